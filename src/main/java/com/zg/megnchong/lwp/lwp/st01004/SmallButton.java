/*
 * The shape child is absent in frames 1 and 2, and placed unchanged in frames 3 and 4, kept on its
 * own first frame. The button's frame therefore decides whether the shape shows; TouchRect moves
 * that frame to 3 while a press stays inside.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import android.graphics.Canvas;

import cn.zg.graph.libs.zContour;
import cn.zg.graph.libs.zMovieClip;

/**
 * Four-frame button clip holding a SmallButtonShape, shown in the down (3) and hit (4) frames.
 */
public class SmallButton extends zMovieClip {
	public root _root;
	zContour shape;

	public SmallButton() {
		this(new SmallButtonShape());
	}

	/**
	 * Takes the shape as a parameter so WideButton can supply its own. FormatFrame runs before
	 * init.
	 */
	SmallButton(zContour shape) {
		_root = root._root;
		_totalframes = 4;
		CID = 98602;
		this.shape = shape;
		buildShape();
		init();
	}

	public void buildShape() {
		int[] depths = {0, 0, 1, 1};
		float[][] Matrix = {{1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F}};
		int[] alpha = {255};
		shape.FormatFrame(depths, Matrix, alpha);
		shape._parent = this;
	}

	public void init() {
		shape.defFlag = 3;
		shape.init();
		super.init();
	}

	public int logic(int tFrame, float RATIO) {
		int re = super.logic(tFrame, RATIO);
		shape.logic(_currentframe, RATIO);
		return re;
	}

	public void paint(Canvas Can, int al) {
		if (visible == true) {
			initPaint(Can);
			Can.save();
			shape.paint(Can, alpha * al / 255);
		}
		super.paint(Can, al);
	}
}
