/*
 * Each test starts from a fresh 720x1280 wallpaper shown for two frames, then drives it only
 * through SystemHost: touches, looper frames, offsets, visibility and surface sizes. It checks the
 * screen bitmap's pixels or the Utils fields the engine wrote. Several tests build extra
 * SystemHosts, whose writes to the shared static Utils overwrite the first host's.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zg.megnchong.lwp.SystemHost;
import com.zg.megnchong.lwp.lwp.st01004.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	// Placeholder colours: the first, second and last pictures, and the settings icon.
	static final int BI2 = 0xffc83c3c, BI3 = 0xffe68c28, BI10 = 0xff826446, ICON = 0xff282830;
	SystemHost host;
	long time;

	@Before
	public void show() throws Exception {
		host = new SystemHost(false, 720, 1280);
		host.show();
		// Two frames, so at least one has been painted before any pixel is read.
		SystemHost.frames(2);
	}

	int pixel(int x, int y) {
		return host.screen.getPixel(x, y);
	}

	void touch(float fromX, float toX, float y, long held) throws Exception {
		host.touch(ACTION_DOWN, fromX, y, time);
		host.touch(ACTION_UP, toX, y, time + held);
		// 10000 ms between gestures keeps each one separate from the last.
		time += 10000;
	}

	@Test
	public void drawsThePictureAndTheSettingsIcon() {
		assertEquals(BI2, pixel(100, 100));
		assertEquals(ICON, pixel(400, 630));
	}

	@Test
	public void swipesStepThroughTheNinePicturesWrappingAtBothEnds() throws Exception {
		// A right-to-left swipe from bi2 goes back to bi10, wrapping; 25 frames outlast the
		// 23-frame run.
		touch(600, 100, 1000, 100);
		SystemHost.frames(25);
		assertEquals(BI10, pixel(100, 100));
		touch(100, 600, 1000, 100);
		SystemHost.frames(11);
		// Halfway through the right run: the old picture slides out over the new one.
		assertEquals(BI2, pixel(100, 100));
		assertEquals(BI10, pixel(600, 100));
		SystemHost.frames(14);
		assertEquals(BI2, pixel(600, 100));
		// From bi2, another left-to-right swipe moves forward to bi3.
		touch(100, 600, 1000, 100);
		SystemHost.frames(25);
		assertEquals(BI3, pixel(100, 100));
	}

	@Test
	public void aTouchSpawnsASparkleThatPlaysOnceAndGoes() throws Exception {
		host.touch(ACTION_DOWN, 300, 300, 0);
		// After two frames the sparkle covers (300, 300); 14 frames in all outlast its 12.
		SystemHost.frames(2);
		assertNotEquals(BI2, pixel(300, 300));
		SystemHost.frames(12);
		assertEquals(BI2, pixel(300, 300));
	}

	@Test
	public void aTapOnTheButtonOpensTheSettingsAndALongPressDoesNot() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Held one millisecond past touch_interval, the press starts no activity; a 100 ms tap on
		// the same point opens SettingActivity.
		touch(400, 400, 630, Utils.touch_interval + 1);
		assertNull(shadowOf(app).getNextStartedActivity());
		touch(400, 400, 630, 100);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(),
				started.resolveActivity(app.getPackageManager()).getClassName());
	}

	@Test
	public void offsetsLandInUtilsAndPreviewPinsTheCentre() throws Exception {
		// The expected values are the engine's. A step of -1 is stored as 0.25, and the preview
		// engine stores 0.5 whatever offset it is given.
		host.engine.onOffsetsChanged(0.75f, 0f, -1f, 0f, -540, 0);
		assertEquals(0.75f, Utils.xOffset, 0f);
		assertEquals(0.25f, Utils.xOffsetStep, 0f);
		SystemHost preview = new SystemHost(true, 720, 1280);
		preview.show();
		preview.engine.onOffsetsChanged(0.25f, 0f, 0.5f, 0f, -180, 0);
		assertEquals(0.5f, Utils.xOffset, 0f);
		assertEquals(0.25f, Utils.xOffsetStep, 0f);
	}

	@Test
	public void surfaceSizesAreStoredInPortraitOrder() throws Exception {
		// A 1280x720 surface is stored short side first and flagged as landscape. Its ratio stays
		// 1, since the short side is 720.
		new SystemHost(false, 1280, 720).show();
		assertEquals(720, Utils.screenWidth);
		assertEquals(1280, Utils.screenHeight);
		assertTrue(Utils.isLandscape);
		assertEquals(1f, Utils.ratio, 0f);
		// Resizing an 800x480 host to 1280x720 is expected to end at 480 by 854, with ratio
		// 480/720.
		new SystemHost(false, 800, 480).resize(1280, 720);
		assertEquals(480, Utils.screenWidth);
		assertEquals(854, Utils.screenHeight);
		assertEquals(480f / 720f, Utils.ratio, 1e-6f);
		// With no canvas to lock, the surface's own size stands in.
		SystemHost lost = new SystemHost(false, 720, 1280);
		lost.canvasLost = true;
		lost.resize(1280, 720);
		assertEquals(720, Utils.screenWidth);
		assertEquals(1280, Utils.screenHeight);
	}

	@Test
	public void topAndBottomComeFromTheModelThenTheSizeElseTheDefaults() throws Exception {
		// Defaults for 720x1280 under the test model are bottom 994 and top 50. A known model
		// switches them within one frame, and a 480x854 surface gets its own pair.
		assertEquals(994f, Utils.bottom, 0.01f);
		assertEquals(50f, Utils.top, 0.01f);
		ShadowBuild.setModel("sc-06d");
		SystemHost.frames(1);
		assertEquals(1100f, Utils.bottom, 0.01f);
		assertEquals(60f, Utils.top, 0.01f);
		ShadowBuild.setModel("robolectric");
		new SystemHost(false, 480, 854).show();
		assertEquals(760f, Utils.bottom, 0.01f);
		assertEquals(40f, Utils.top, 0.01f);
	}

	@Test
	public void hidingStopsTheLoopAndShowingAgainRunsOneLoop() throws Exception {
		host.setVisibility(false);
		SystemHost.frames(5);
		assertEquals(0xff000000, pixel(100, 100));
		host.setVisibility(true);
		// Showing twice must not start a second frame loop.
		host.setVisibility(true);
		assertEquals(BI2, pixel(100, 100));
		touch(100, 600, 1000, 100);
		SystemHost.frames(11);
		// A second loop would have finished the run by now.
		assertEquals(BI2, pixel(600, 100));
		assertEquals(BI3, pixel(100, 100));
	}

	@Test
	public void paintErrorDrawsBothTextsOnBlack() {
		((mainService.MyEngine) host.engine).paintError();
		assertEquals(0xff000000, pixel(100, 100));
		assertTrue(whiteIn(540, 580));
		assertTrue(whiteIn(610, 640));
	}

	boolean whiteIn(int top, int bottom) {
		// Scans rows from top to bottom - 1 across the full width for one pure white pixel.
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < 720; x++) {
				if (pixel(x, y) == 0xffffffff) {
					return true;
				}
			}
		}
		return false;
	}
}
