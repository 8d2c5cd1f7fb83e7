/*
 * getBitmap serves every picture: it notes the name in FrameArray, then returns the cached bitmap
 * or decodes it from assets. RecoverBitmap recycles and forgets whatever FrameArray does not list.
 * Calling it right after clearing FrameArray therefore drops every bitmap.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import cn.zg.graph.libs.BitmapManager;

/**
 * Bitmaps of assets/ct01004, decoded once and cached. FrameArray names those fetched since the
 * frame loop last cleared it.
 */
public class StaticBitmap {
	public static ArrayList<String> FrameArray = new ArrayList<String>();
	private static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	public static Bitmap getBitmap(String name) {
		if (!FrameArray.contains(name)) {
			FrameArray.add(name);
		}
		Bitmap bitmap = cache.get(name);
		if (bitmap == null) {
			// A null decode is stored, but reads back as a miss, so the next call decodes again.
			bitmap = BitmapManager.decode("ct01004/" + name + ".png");
			cache.put(name, bitmap);
		}
		return bitmap;
	}

	/** Recycles the cached bitmaps that FrameArray does not name. */
	public static void RecoverBitmap() {
		for (Iterator<Map.Entry<String, Bitmap>> it = cache.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Bitmap> entry = it.next();
			if (!FrameArray.contains(entry.getKey())) {
				entry.getValue().recycle();
				// Removing through the iterator keeps the walk over the map valid; recycling
				// happens first, while the bitmap is still reachable.
				it.remove();
			}
		}
	}
}
