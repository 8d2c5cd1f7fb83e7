/*
 * onCreate prepares bitmap loading and the clip context, builds root, and installs a bare View
 * that paints root and feeds it touches. onResume starts a self-reposting Runnable that recomputes
 * the scale, steps root and invalidates. onPause removes that Runnable, so the page only animates
 * while the activity is resumed.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.zg.graph.libs.BitmapManager;
import cn.zg.graph.libs.zMovieClip;

/**
 * Full-screen host of the settings page: fits the 480-wide page to its view, steps and paints root
 * each frame and hands it the touches.
 */
public class SettingActivity extends Activity {
	// Milliseconds a frame.
	static final int FRAME_TIME = 40;
	root mRoot;
	View view;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			logic();
			view.postDelayed(this, FRAME_TIME);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before root is built, since StaticBitmap decodes through BitmapManager.
		BitmapManager.init(getResources());
		zMovieClip.context = getApplicationContext();
		mRoot = new root();
		view = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				// root's paint ends with the restore of this save.
				canvas.save();
				canvas.scale(Utils.ratio, Utils.ratio);
				mRoot.paint(canvas, 255);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				mRoot.onTouchEvent(event);
				// Returning true claims the gesture, so the view keeps receiving the move and up
				// events that follow a down.
				return true;
			}
		};
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		view.post(frame);
	}

	@Override
	protected void onPause() {
		view.removeCallbacks(frame);
		super.onPause();
	}

	/** Fits 480 x the page height to the view, puts the bottom bar at its bottom and steps root. */
	void logic() {
		// A 720-wide view gives 1.5. Before the first layout the width is 0, so that frame draws
		// at scale 0.
		Utils.ratio = view.getWidth() / Utils.FLA_Width;
		if (zMovieClip.stageHeight > 0) {
			Utils.ratio = Math.min(Utils.ratio, view.getHeight() / zMovieClip.stageHeight);
		}
		// The view's full height in pixels, so the bottom bar lands at the bottom of this view
		// whatever the scale.
		Utils.bottom = view.getHeight();
		mRoot.logic(1, Utils.ratio);
		view.invalidate();
	}
}
