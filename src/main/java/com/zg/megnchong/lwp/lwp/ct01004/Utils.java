/*
 * Plain static fields with no logic, so any engine or clip can read the latest screen size, scroll
 * offsets and scale. Whoever writes last wins.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.os.Build;

/**
 * Screen state that the wallpaper's engines write and its clips read.
 */
public class Utils {
	/**
	 * Copied into zMovieClip.context by RootMovieClip's constructor.
	 */
	public static android.content.Context context;
	public static int index;
	public static int Width;
	public static int Height;
	// Portrait order: screenWidth is the short side.
	public static int screenWidth;
	public static int screenHeight;
	public static boolean isLandscape;
	// Screen pixels per stage unit.
	public static float ratio = 1f;
	// The FLA stage is 720x1280.
	public static float FLA_Width = 720f;
	public static float FLA_Height = 1280f;
	// Milliseconds a frame.
	public static int frameMillis = 40;
	// Longest press, in milliseconds, that still counts as a tap.
	public static long touch_interval = 500;
	/**
	 * Horizontal scroll position from the engine; RootMovieClip compares successive values to pick
	 * a scroll direction.
	 */
	public static float xOffset;
	public static float xOffsetStep;
	public static float yOffset;
	public static float yOffsetStep;
	public static int xPixelOffset;
	public static int yPixelOffset;
	public static float top;
	public static float bottom;

	public static String getModel() {
		return Build.MODEL;
	}
}
