package com.zg.megnchong.lwp.lwp.st01004;

/**
 * Screen state that SettingActivity writes and the settings clips read.
 */
public class Utils {
	// The FLA stage is 480 wide.
	public static float FLA_Width = 480f;
	// Screen pixels per stage unit.
	public static float ratio = 1f;
	// The screen's bottom, in pixels.
	public static float bottom;
	// Longest press, in milliseconds, that still counts as a tap.
	public static long touch_interval = 500;
}
