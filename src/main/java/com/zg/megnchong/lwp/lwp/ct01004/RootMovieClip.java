/*
 * Maps each engine call onto root. logic steps root one frame. paint clears to black and scales
 * stage units to pixels by Utils.ratio before root draws. Touches pass straight through, and a
 * scroll is sorted by comparing Utils.xOffset with the value seen last.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

/**
 * Joins the engine to the clip tree: builds root, steps and paints it in screen pixels and hands it
 * touches and page scrolls.
 */
public class RootMovieClip {
	root mRoot;
	private float lastOffset;

	public RootMovieClip() {
		zMovieClip.context = Utils.context;
		mRoot = new root();
		// Starting from the current offset means the first scroll is judged against it, not
		// against 0.
		lastOffset = Utils.xOffset;
	}

	public void logic() {
		mRoot.logic(1, Utils.ratio);
	}

	public void paint(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// root's paint ends with the restore of this save.
		canvas.save();
		canvas.scale(Utils.ratio, Utils.ratio);
		mRoot.paint(canvas, 255);
	}

	public void onTouchEvent(MotionEvent event) {
		mRoot.onTouchEvent(event);
	}

	/** Drops every cached bitmap, so that the next frames decode them anew. */
	public void reload() {
		// Clearing FrameArray first is what makes RecoverBitmap treat every cached name as unused.
		StaticBitmap.FrameArray.clear();
		StaticBitmap.RecoverBitmap();
	}

	/** The engine starts and stops the frame loop; the clip tree keeps its state either way. */
	public void onVisibilityChanged(boolean visible) {
	}

	/** Hands a page scroll to root's hooks, by the direction xOffset moved in. */
	public void onOffsetsChanged() {
		mRoot.moveScreen();
		if (Utils.xOffset < lastOffset) {
			mRoot.moveScreenLeft();
		} else if (Utils.xOffset > lastOffset) {
			mRoot.moveScreenRight();
		}
		lastOffset = Utils.xOffset;
	}
}
