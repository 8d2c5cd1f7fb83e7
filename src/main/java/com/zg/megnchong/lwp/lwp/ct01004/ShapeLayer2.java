/*
 * ShapeLayer0's picture clip, with bi4 as its bitmap name.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer2 extends ShapeLayer0 {
	public ShapeLayer2() {
		super("bi4");
	}
}
