/*
 * Robolectric tests of the LivePicker activity. Each test builds the activity with setup(), which
 * runs it through create, start and resume, so the assertions see what it did on launch. When the
 * package manager resolves the live wallpaper chooser action, the activity must start that action,
 * show a toast and finish. When nothing resolves the action, it must start nothing, show no toast
 * and still finish.
 */
package com.zg.megnchong.lwp.sht.st01005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.zg.megnchong.lwp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LivePickerTest {
	static final String CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";

	@Test
	public void withAChooserItStartsItToastsAndFinishes() {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "example.chooser";
		info.activityInfo.name = "example.chooser.Chooser";
		// Without this match the chooser action resolves to nothing, which is the case the second
		// test relies on.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(CHOOSER), info);
		LivePicker picker = Robolectric.buildActivity(LivePicker.class).setup().get();
		assertEquals(CHOOSER, shadowOf(picker).getNextStartedActivity().getAction());
		// The expected toast is the three strings joined with nothing between them.
		assertEquals(picker.getString(R.string.ToastFront) + picker.getString(R.string.content_name_1004)
				+ picker.getString(R.string.ToastAfter), ShadowToast.getTextOfLatestToast());
		assertTrue(picker.isFinishing());
	}

	@Test
	public void withoutAChooserItOnlyFinishes() {
		LivePicker picker = Robolectric.buildActivity(LivePicker.class).setup().get();
		assertNull(shadowOf(picker).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(picker.isFinishing());
	}
}
