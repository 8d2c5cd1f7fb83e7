/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/** A clip that fills closed outlines, one colour each. */
public class zContour extends zMovieClip {
	private Path[] paths = new Path[0];
	private int[] colors;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Outline c runs through the vertices (vx[c][i], vy[c][i]); the side that ends at vertex i is
	 * straight where il[c][i], else a curve about the middle control point (cx[c][i][1], cy[c][i][1]).
	 */
	public void FormatSharp(float[][] vx, float[][] vy, boolean[][] il, float[][][] cx, float[][][] cy,
			float width, float height, int[] color, float RATIO) {
		paths = new Path[vx.length];
		for (int c = 0; c < vx.length; c++) {
			Path path = new Path();
			path.moveTo(vx[c][0] * RATIO, vy[c][0] * RATIO);
			for (int i = 1; i < vx[c].length; i++) {
				if (il[c][i]) {
					path.lineTo(vx[c][i] * RATIO, vy[c][i] * RATIO);
				} else {
					path.quadTo(cx[c][i][1] * RATIO, cy[c][i][1] * RATIO, vx[c][i] * RATIO, vy[c][i] * RATIO);
				}
			}
			path.close();
			paths[c] = path;
		}
		colors = color;
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			for (int c = 0; c < paths.length; c++) {
				paint.setColor(colors[c]);
				paint.setAlpha(Color.alpha(colors[c]) * (alpha * al / 255) / 255);
				Can.drawPath(paths[c], paint);
			}
		}
		super.paint(Can, al);
	}
}
