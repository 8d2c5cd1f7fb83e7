/*
 * Looks a name up in a static map and decodes st01004/<name>.png on a miss. Nothing is ever
 * removed, so each bitmap stays cached for the life of the process.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import android.graphics.Bitmap;

import java.util.HashMap;

import cn.zg.graph.libs.BitmapManager;

/**
 * Bitmaps of assets/st01004, decoded once and cached.
 */
public class StaticBitmap {
	private static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static Bitmap getBitmap(String name) {
		Bitmap bitmap = cache.get(name);
		if (bitmap == null) {
			bitmap = BitmapManager.decode("st01004/" + name + ".png");
			cache.put(name, bitmap);
		}
		return bitmap;
	}
}
