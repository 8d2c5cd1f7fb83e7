/*
 * Builds one BitmapClip child that stays in place while its alpha falls frame by frame. Each step
 * checks for the last frame, advances, then places the child by the new frame. paint draws the
 * child with this clip's alpha folded in.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;

import cn.zg.graph.libs.zMovieClip;

/**
 * Twelve-frame clip: the BitmapClip sparkle fading out. It stops on its last frame, where it is
 * fully transparent.
 */
public class TouchEffectClip extends zMovieClip {
	public root _root;
	BitmapClip sparkle;

	public TouchEffectClip() {
		_root = root._root;
		_totalframes = 12;
		CID = 98607;
		buildSparkle();
		init();
	}

	public void buildSparkle() {
		int[] depths = new int[12];
		float[][] Matrix = new float[12][];
		int[] alpha = new int[12];
		for (int i = 0; i < 12; i++) {
			depths[i] = i + 1;
			Matrix[i] = new float[] {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
			// A linear fade over frames 1 to 12: i = 0 gives 255, i = 5 gives 255 - 115 = 140, and
			// i = 11 gives 0.
			alpha[i] = 255 - i * 255 / 11;
		}
		sparkle = new BitmapClip();
		sparkle.FormatFrame(depths, Matrix, alpha);
		sparkle._parent = this;
	}

	@Override
	public void init() {
		sparkle.defFlag = 0;
		sparkle.init();
		super.init();
	}

	@Override
	public void script() {
		if (_currentframe == 12) {
			stop();
		}
	}

	@Override
	public int logic(int tFrame, float RATIO) {
		script();
		int re = super.logic(tFrame, RATIO);
		sparkle.logic(_currentframe, RATIO);
		return re;
	}

	@Override
	public void paint(Canvas Can, int pAlpha) {
		if (visible) {
			initPaint(Can);
			Can.save();
			sparkle.paint(Can, alpha * pAlpha / 255);
		}
		super.paint(Can, pAlpha);
	}
}
