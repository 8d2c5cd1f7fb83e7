/*
 * ShapeLayer0's one-frame picture clip, showing the asset named bi3.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer1 extends ShapeLayer0 {
	public ShapeLayer1() {
		super("bi3");
	}
}
