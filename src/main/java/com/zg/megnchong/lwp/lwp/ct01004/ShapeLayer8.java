/*
 * The last picture, bi10, built by ShapeLayer0 like the rest.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer8 extends ShapeLayer0 {
	public ShapeLayer8() {
		super("bi10");
	}
}
