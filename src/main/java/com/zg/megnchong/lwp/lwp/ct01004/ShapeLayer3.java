/*
 * Passes bi5 to ShapeLayer0, which builds and paints the picture.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer3 extends ShapeLayer0 {
	public ShapeLayer3() {
		super("bi5");
	}
}
