/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** Moves registered clips to the finger: on a down, and on moves too where tmode is true. */
public class zTouchFollow {
	private final List<Follower> followers = new ArrayList<>();

	private static class Follower {
		zMovieClip mc;
		boolean tmode;
		float scale, ratio;
	}

	public void RegisterTouch(zMovieClip mc, boolean tmode, float scale, float ratio) {
		Follower f = new Follower();
		f.mc = mc;
		f.tmode = tmode;
		f.scale = scale;
		f.ratio = ratio;
		followers.add(f);
	}

	/** Holds each clip at the touch point times scale, divided by ratio. */
	public void addTouchToScreen(MotionEvent event) {
		int action = event.getActionMasked();
		for (Follower f : followers) {
			if (action == MotionEvent.ACTION_DOWN || (f.tmode && action == MotionEvent.ACTION_MOVE)) {
				f.mc.follow(event.getX() * f.scale / f.ratio, event.getY() * f.scale / f.ratio);
			}
		}
	}
}
