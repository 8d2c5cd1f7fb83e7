/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Spawns copies of registered clips where the screen is touched, and turns a horizontal swipe into
 * root.touchLeft() or root.touchRight().
 */
public class zTouchManager {
	/** Pixels a swipe must cover, more across than down. */
	static final float SWIPE = 60f;

	public zMovieClip root;
	private final List<Spawner> spawners = new ArrayList<>();
	private final Random random = new Random();
	private float downX, downY;

	private static class Spawner {
		zMovieClip mc;
		int time, max, tmode, wait;
		float range, scale;
		final List<float[]> points = new ArrayList<>();
		final List<Copy> live = new ArrayList<>();
	}

	private static class Copy {
		final zMovieClip clip;
		final float x, y;

		Copy(zMovieClip clip, float x, float y) {
			this.clip = clip;
			this.x = x;
			this.y = y;
		}
	}

	/**
	 * For touches of action tmode, a copy of mc at the touch, scattered by up to range, at most one
	 * each time frames and at most max live at once.
	 */
	public void RegisterTouch(zMovieClip mc, int time, int max, int tmode, float range, float scale) {
		Spawner s = new Spawner();
		s.mc = mc;
		s.time = time;
		s.max = max;
		s.tmode = tmode;
		s.range = range;
		s.scale = scale;
		spawners.add(s);
	}

	public void addTouchToScreen(MotionEvent event) {
		for (Spawner s : spawners) {
			if (s.tmode == event.getActionMasked() && s.wait == 0) {
				s.points.add(new float[] {event.getX(), event.getY()});
				s.wait = s.time;
			}
		}
	}

	/** Places the queued touches, steps and paints the live copies, and drops those on their last frame. */
	public void Step(Canvas Can, int al) {
		Matrix inverse = new Matrix();
		Can.getMatrix().invert(inverse);
		for (Spawner s : spawners) {
			for (float[] p : s.points) {
				if (s.live.size() < s.max) {
					inverse.mapPoints(p);
					s.live.add(new Copy(newCopy(s.mc), p[0] + scatter(s.range), p[1] + scatter(s.range)));
				}
			}
			s.points.clear();
			if (s.wait > 0) {
				s.wait--;
			}
			for (Iterator<Copy> it = s.live.iterator(); it.hasNext();) {
				Copy c = it.next();
				c.clip.logic(1, 1f);
				Can.save();
				Can.translate(c.x, c.y);
				Can.scale(s.scale, s.scale);
				c.clip.paint(Can, al);
				if (c.clip._currentframe >= c.clip._totalframes) {
					it.remove();
				}
			}
		}
	}

	private float scatter(float range) {
		return (random.nextFloat() * 2 - 1) * range;
	}

	private static zMovieClip newCopy(zMovieClip mc) {
		try {
			return mc.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > SWIPE && Math.abs(dx) > Math.abs(event.getY() - downY)) {
				if (dx < 0) {
					root.touchLeft();
				} else {
					root.touchRight();
				}
			}
		}
	}
}
