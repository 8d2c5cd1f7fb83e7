/*
 * ShapeLayer0 showing bi9; only the asset name differs.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

public class ShapeLayer7 extends ShapeLayer0 {
	public ShapeLayer7() {
		super("bi9");
	}
}
