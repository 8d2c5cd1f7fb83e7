/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.view.MotionEvent;

/** A button's hit area: set in the clip's units by resetRect, then mapped to the screen by the paint code. */
public class TouchRect {
	public android.graphics.RectF RectF = new android.graphics.RectF();
	private final float left, right, top, bottom;
	private boolean pressed;
	private long pressTime;

	public TouchRect(float left, float right, float top, float bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public void resetRect() {
		RectF.set(left, top, right, bottom);
	}

	/** True for a down inside the rect, which starts a press. */
	public boolean onPress(MotionEvent e) {
		if (e.getActionMasked() != MotionEvent.ACTION_DOWN || !RectF.contains(e.getX(), e.getY())) {
			return false;
		}
		pressed = true;
		pressTime = e.getEventTime();
		return true;
	}

	/** True for an up inside the rect that ends a press within interval ms. */
	public boolean onRelease(MotionEvent e, long interval) {
		int action = e.getActionMasked();
		if (!pressed || (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) {
			return false;
		}
		pressed = false;
		return action == MotionEvent.ACTION_UP && RectF.contains(e.getX(), e.getY())
				&& e.getEventTime() - pressTime <= interval;
	}

	/** Shows the button's down frame 3 while it is pressed with the finger inside, frame 1 otherwise. */
	public void onAction(MotionEvent e, zMovieClip clip) {
		clip.gotoAndStop(pressed && RectF.contains(e.getX(), e.getY()) ? 3 : 1);
	}
}
