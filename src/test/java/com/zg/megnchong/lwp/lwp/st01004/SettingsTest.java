/*
 * Opens SettingActivity, draws it after three frames, and works in page units: every x and y is
 * multiplied by Utils.ratio into pixels before dispatch or pixel reads. Each button test taps a
 * page row and checks the Intent the activity starts, or the screen that results.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.zg.megnchong.lwp.SystemHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	// Placeholder colours: page 1's background, page 2's overlay and the home button.
	static final int PAGE1 = 0xff1e325a, PAGE2 = 0xff1e5a3c, HOME = 0xffe6e6e6;
	SettingActivity activity;
	Bitmap screen;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		screen = SystemHost.draw(activity, 3);
	}

	void touch(int action, float x, float y, long time) {
		// Page coordinates times ratio give screen pixels, so the same numbers hit the same button
		// on any screen size.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x * Utils.ratio, y * Utils.ratio, 0));
	}

	/** A press and release at (x, y) of the page, held for held ms. */
	Intent tap(float x, float y, long held) {
		touch(ACTION_DOWN, x, y, 0);
		touch(ACTION_UP, x, y, held);
		screen = SystemHost.draw(activity, 3);
		// Returns null when the tap started no activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void pageOneShowsTheBackgroundWithTheButtonWords() {
		assertEquals(PAGE1, screen.getPixel(5, 5));
		int words = 0;
		for (int x = 0; x < screen.getWidth(); x++) {
			// Row 362 is the row the qq tap hits; white pixels there are the button's words.
			words += screen.getPixel(x, (int) (362 * Utils.ratio)) == 0xffffffff ? 1 : 0;
		}
		assertTrue(words > 0);
	}

	@Test
	public void qqOpensItsUrl() {
		Intent intent = tap(240, 362, 100);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://group.example/join?k=placeholder", intent.getDataString());
	}

	@Test
	public void shareOffersTheTextToSend() {
		// The button at row 258 wraps its ACTION_SEND in a chooser, which is read back through
		// EXTRA_INTENT.
		Intent chooser = tap(240, 258, 100);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://downloads.example/download.php?id=placeholder"));
	}

	@Test
	public void mailWritesToTheAddressWithSubjectAndBody() {
		Intent intent = tap(240, 313, 100);
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto:info@app.example", intent.getDataString());
		assertEquals("萌宠动态壁纸", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("内容：", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void nextShowsPageTwoWithTheBarAtTheBottomAndHomeGoesBack() {
		tap(240, 156, 100);
		assertEquals(PAGE2, screen.getPixel(5, 5));
		// The page's bottom in page units; the home button sits about 90 above it.
		float bottom = screen.getHeight() / Utils.ratio;
		assertEquals(HOME, screen.getPixel((int) (240 * Utils.ratio), (int) ((bottom - 90) * Utils.ratio)));
		// Tapping 100 above the bottom hits the home button and returns to page one.
		tap(240, bottom - 100, 100);
		assertEquals(PAGE1, screen.getPixel(5, 5));
	}

	@Test
	public void aPressHeldPastTheIntervalFiresNothing() {
		// Held one millisecond past touch_interval, the tap starts nothing.
		assertNull(tap(240, 362, Utils.touch_interval + 1));
	}

	@Test
	public void aRegisteredClipFollowsTheFinger() {
		activity.mRoot.RegisterTouchFollow(activity.mRoot.qqButton, true);
		touch(ACTION_DOWN, 50, 60, 0);
		touch(ACTION_MOVE, 100, 120, 10);
		SystemHost.draw(activity, 1);
		// After one frame, the followed clip's touch rectangle starts at the finger's last
		// position in pixels, within half a pixel.
		assertEquals(100 * Utils.ratio, activity.mRoot.qqButton.touchRect.RectF.left, 0.5f);
		assertEquals(120 * Utils.ratio, activity.mRoot.qqButton.touchRect.RectF.top, 0.5f);
	}
}
