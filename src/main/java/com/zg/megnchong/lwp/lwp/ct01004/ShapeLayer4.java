/*
 * The bi6 picture; building, stepping and painting all come from ShapeLayer0.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer4 extends ShapeLayer0 {
	public ShapeLayer4() {
		super("bi6");
	}
}
