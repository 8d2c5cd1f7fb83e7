/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Keeps the resources that bitmaps are decoded from. */
public class BitmapManager {
	public static Resources res;

	public static void init(Resources resources) {
		res = resources;
	}

	/** Decodes the asset at path. */
	public static Bitmap decode(String path) {
		try (InputStream in = res.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new UncheckedIOException(path, e);
		}
	}
}
