/*
 * Pins down zMovieClip, TouchRect and zTouchManager behaviour on a shared 720x1280 canvas. It
 * covers per-frame placement and looping, balanced canvas saves through the real clip tree, tap
 * recognition by position and time, and the cap and lifetime of touch-spawned copies.
 */
package cn.zg.graph.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.zg.megnchong.lwp.lwp.ct01004.root;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library's rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	final Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));

	static MotionEvent event(int action, float x, float y, long time) {
		// Down time is always 0; only the event time varies between calls.
		return MotionEvent.obtain(0, time, action, x, y, 0);
	}

	@Test
	public void frameDataPlacesTheClipAndTheTimelinePlaysLoopsOrHolds() {
		zMovieClip clip = new zMovieClip();
		clip._totalframes = 3;
		// Depths pick an entry for each frame of the parent. 0 hides the clip (frame 1), 2 uses
		// the translation by (5, 7) with alpha 128 (frame 2), and 1 uses the identity entry (frame
		// 3).
		clip.FormatFrame(new int[] {0, 2, 1}, new float[][] {{1, 0, 0, 0, 1, 0, 0, 0, 1}, {1, 0, 5, 0, 1, 7, 0, 0, 1}},
				new int[] {-1, 128});
		clip.init();
		// The frame passed in decides placement, while _currentframe steps on its own: 1 to 2
		// here, then 3, then wrapping back to 1.
		clip.logic(1, 1f);
		assertFalse(clip.visible);
		assertEquals(2, clip._currentframe);
		clip.logic(2, 1f);
		assertTrue(clip.visible);
		assertEquals(128, clip.alpha);
		clip.initPaint(canvas);
		float[] values = new float[9];
		canvas.getMatrix().getValues(values);
		assertEquals(5f, values[Matrix.MTRANS_X], 0f);
		assertEquals(7f, values[Matrix.MTRANS_Y], 0f);
		clip.logic(3, 1f);
		assertEquals(255, clip.alpha);
		assertEquals(1, clip._currentframe);
		// defFlag 3 holds the frame after init. gotoAndPlay(2) then steps on to 3, while
		// gotoAndStop(2) stays at 2.
		clip.defFlag = 3;
		clip.init();
		clip.logic(1, 1f);
		assertEquals(1, clip._currentframe);
		clip.gotoAndPlay(2);
		clip.logic(1, 1f);
		assertEquals(3, clip._currentframe);
		clip.gotoAndStop(2);
		clip.logic(1, 1f);
		assertEquals(2, clip._currentframe);
	}

	@Test
	public void paintRestoresWhatEachParentSaved() {
		BitmapManager.init(RuntimeEnvironment.getApplication().getResources());
		root tree = new root();
		tree.touchRight();
		for (int i = 0; i < 30; i++) {
			// Every tenth step hides the tree, so the hidden paint path is checked for balance
			// too.
			tree.visible = i % 10 != 9;
			tree.logic(1, 1f);
			int saves = canvas.getSaveCount();
			canvas.save();
			tree.paint(canvas, 255);
			assertEquals(saves, canvas.getSaveCount());
		}
	}

	@Test
	public void touchRectFiresOnAReleaseInsideAfterAPressInside() {
		TouchRect rect = new TouchRect(0, 100, 0, 50);
		rect.resetRect();
		zMovieClip button = new zMovieClip();
		assertTrue(rect.onPress(event(MotionEvent.ACTION_DOWN, 10, 10, 0)));
		rect.onAction(event(MotionEvent.ACTION_MOVE, 20, 20, 50), button);
		assertEquals(3, button._currentframe);
		rect.onAction(event(MotionEvent.ACTION_MOVE, 200, 20, 60), button);
		assertEquals(1, button._currentframe);
		// A release 500 ms after the press, with an interval of 500, still counts, so the interval
		// is inclusive.
		assertTrue(rect.onRelease(event(MotionEvent.ACTION_UP, 20, 20, 500), 500));
		rect.onPress(event(MotionEvent.ACTION_DOWN, 10, 10, 1000));
		assertFalse(rect.onRelease(event(MotionEvent.ACTION_UP, 200, 20, 1100), 500));
		// A press outside is refused, and the release that follows it fires nothing, even inside
		// the rectangle.
		assertFalse(rect.onPress(event(MotionEvent.ACTION_DOWN, 200, 10, 2000)));
		assertFalse(rect.onRelease(event(MotionEvent.ACTION_UP, 20, 20, 2100), 500));
	}

	/** A three-frame clip that counts its paints. */
	public static class Dot extends zMovieClip {
		static int painted;

		public Dot() {
			_totalframes = 3;
		}

		@Override
		public void paint(Canvas Can, int al) {
			painted++;
			super.paint(Can, al);
		}
	}

	@Test
	public void touchManagerKeepsAtMostMaxCopiesAndDropsThemOnTheirLastFrame() {
		zTouchManager manager = new zTouchManager();
		manager.RegisterTouch(new Dot(), 0, 2, MotionEvent.ACTION_DOWN, 0f, 1f);
		for (int i = 0; i < 3; i++) {
			manager.addTouchToScreen(event(MotionEvent.ACTION_DOWN, 10 * i, 0, 0));
		}
		Dot.painted = 0;
		// Three downs, but only two copies are painted each step. By the third step both have
		// reached the Dot's last frame and are gone.
		manager.Step(canvas, 255);
		assertEquals(2, Dot.painted);
		manager.Step(canvas, 255);
		assertEquals(4, Dot.painted);
		manager.Step(canvas, 255);
		assertEquals(4, Dot.painted);
	}
}
