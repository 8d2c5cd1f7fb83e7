/*
 * Hands bi8 to ShapeLayer0 as the bitmap to load.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer6 extends ShapeLayer0 {
	public ShapeLayer6() {
		super("bi8");
	}
}
