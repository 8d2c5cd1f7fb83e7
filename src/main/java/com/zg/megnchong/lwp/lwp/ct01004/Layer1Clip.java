/*
 * Gives its one child, m_c, a sideways translation for each frame, taken from slide(), and holds
 * the timeline at the end of each run. Each step runs script, advances this clip's own frame, then
 * places m_c by that new frame. Painting applies this clip's transform, saves the canvas, and lets
 * m_c draw with both alphas combined. Layer2Clip reuses all of it, with slide() at 0.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;

import cn.zg.graph.libs.zMovieClip;

/**
 * Forty-six-frame clip holding the pictures' MainClip m_c. It is drawn over Layer2Clip with the old
 * picture: frames 1-23 are the left run, which slides m_c out of view to the left, and frames 24-46
 * the right run, which slides it out to the right. Each run stops on its last frame.
 */
public class Layer1Clip extends zMovieClip {
	public root _root;
	MainClip m_c;

	public Layer1Clip() {
		_root = root._root;
		_totalframes = 46;
		CID = 98610;
		// buildMainClip calls slide(), which a subclass overrides, while this constructor is still
		// running. An override must not read its own class's fields, because they are still unset
		// at that point.
		buildMainClip();
		init();
	}

	public void buildMainClip() {
		int[] depths = new int[46];
		float[][] Matrix = new float[46][];
		int[] alpha = new int[46];
		for (int i = 0; i < 46; i++) {
			// Entry i is used on frame i+1. With slide() at 720: frame 12 gives x = -360, frame 23
			// gives -720, frame 24 starts again at 0, and frame 46 gives +720.
			depths[i] = i + 1;
			// Each run starts in place and moves one stage width over its 23 frames.
			float x = slide() * (i < 23 ? -i : i - 23) / 22f;
			Matrix[i] = new float[] {1f, 0f, x, 0f, 1f, 0f, 0f, 0f, 1f};
			alpha[i] = 255;
		}
		m_c = new MainClip();
		m_c.FormatFrame(depths, Matrix, alpha);
		m_c._parent = this;
	}

	/** How far a run moves m_c, in stage units. */
	float slide() {
		return Utils.FLA_Width;
	}

	@Override
	public void init() {
		m_c.defFlag = 0;
		m_c.init();
		super.init();
	}

	@Override
	public void script() {
		// script runs before super.logic. Reaching frame 23 or 46 is therefore noticed on the next
		// step, and the frame is held there from then on.
		switch (_currentframe) {
		case 23:
		case 46:
			stop();
			break;
		}
	}

	@Override
	public int logic(int tFrame, float RATIO) {
		script();
		int re = super.logic(tFrame, RATIO);
		// m_c is placed by the frame just reached, after stepping.
		m_c.logic(_currentframe, RATIO);
		return re;
	}

	@Override
	public void paint(Canvas Can, int pAlpha) {
		if (visible) {
			initPaint(Can);
			Can.save();
			// This save is undone by the restore that ends m_c's paint. The alpha product combines
			// both levels: 128 under a parent alpha of 128 gives 64.
			m_c.paint(Can, alpha * pAlpha / 255);
		}
		super.paint(Can, pAlpha);
	}
}
