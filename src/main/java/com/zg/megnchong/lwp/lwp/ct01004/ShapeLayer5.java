/*
 * Picture clip for bi7, with all behaviour inherited from ShapeLayer0.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer5 extends ShapeLayer0 {
	public ShapeLayer5() {
		super("bi7");
	}
}
