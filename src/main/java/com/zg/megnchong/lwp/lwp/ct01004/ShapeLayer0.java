/*
 * Wraps one named bitmap in a zBitmap child at the stage origin, kept on its single frame. On each
 * visible paint it fetches the bitmap again from StaticBitmap, which decodes it if needed and
 * records the name as in use.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

/**
 * One pet picture: a one-frame clip holding a 720x1280 bitmap, bi2 here and bi3 to bi10 in
 * ShapeLayer1 to ShapeLayer8.
 */
public class ShapeLayer0 extends zMovieClip {
	public root _root;
	zBitmap picture;

	public ShapeLayer0() {
		this("bi2");
	}

	ShapeLayer0(String name) {
		_root = root._root;
		_totalframes = 1;
		CID = 98613;
		picture = new zBitmap(name);
		buildPicture();
		init();
	}

	public void buildPicture() {
		int[] depths = {1};
		float[][] Matrix = {
				{1.000000f , 0.000000f , 0.000000f ,
					0.000000f , 1.000000f , 0.000000f ,
					0.000000f , 0.000000f , 1.000000f }
				};
		int[] alpha = {255 };
		picture.FormatFrame(depths, Matrix, alpha);
	}

	@Override
	public void init() {
		picture.defFlag = 3;
		picture.init();
		super.init();
	}

	@Override
	public int logic(int tFrame, float RATIO) {
		int re = super.logic(tFrame, RATIO);
		picture.logic(_currentframe, RATIO);
		return re;
	}

	@Override
	public void paint(Canvas Can, int pAlpha) {
		if (visible) {
			initPaint(Can);
			if (picture.visible)
				picture.bitmap = StaticBitmap.getBitmap(picture.mName);
			Can.save();
			picture.paint(Can, alpha * pAlpha / 255);
		}
		super.paint(Can, pAlpha);
	}
}
