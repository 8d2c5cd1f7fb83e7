/*
 * Runs everything in one Robolectric test, so any exception during wallpaper, settings or shortcut
 * setup fails it; there are no assertions. The PNG paths are relative to the working directory.
 */
package com.zg.megnchong.lwp;

import com.zg.megnchong.lwp.lwp.st01004.SettingActivity;
import com.zg.megnchong.lwp.sht.st01005.LivePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the wallpaper as the system does, writing target/wallpaper.png, opens the
 * settings screen, writing target/settings.png, and runs the launcher shortcut.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		SystemHost wallpaper = new SystemHost(false, 720, 1280);
		wallpaper.show();
		SystemHost.frames(25);
		SystemHost.save(wallpaper.screen, "target/wallpaper.png");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		SystemHost.save(SystemHost.draw(settings, 3), "target/settings.png");
		Robolectric.buildActivity(LivePicker.class).setup();
	}
}
