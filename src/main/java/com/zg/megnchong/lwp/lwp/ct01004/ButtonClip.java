/*
 * Defines a four-frame clip whose only child is a vector shape, scaled by one matrix and parented
 * to this clip. The constructor builds the shape and then initialises it. Each logic or logicG
 * call advances the base first and then passes the resulting frame to the shape. Painting and mask
 * painting reach the shape only while this clip is visible.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class ButtonClip extends zMovieClip {
	public root _root;
	
	shape0 shape;
	
	public ButtonClip()
	{
		_root = root._root;
		_totalframes = 4;
		CID = 98606;

		buildShape();
		
		init();
	}
	public void buildShape() {
		// There is one entry per frame: only frame 4 holds depth 1, and the other three hold 0.
		int[] depths = {0,0,0,1};
		// The matrix scales x by about 0.435 and y by 0.61, then shifts by (56, 26.65).
		float[][] Matrix = {
				{0.43536f , 0.000000f , 56.000000f, 
					0.000000f , 0.610050f , 26.650000f, 
					0.000000f , 0.000000f , 1.000000f }
				};
		int[] alpha = {255 };
		shape = new shape0();
		shape.FormatFrame(depths, Matrix, alpha);
		// The parent link is set here, before the constructor calls init.
		shape._parent = this;
	}
	
	@Override
	public void init() {
		shape.defFlag = 0x0003;
		 
		shape.init();
		super.init();
	}

	@Override
	public void setFlag(int f) {
		
		super.setFlag(f);
	}
	
	@Override
	public void script()
	{
	}
	
	@Override
	public int logic(int tFrame, float RATIO) {
		script();
		int re = super.logic(tFrame, RATIO);
		shape.logic(_currentframe, RATIO);
		return re;
	}
	
	@Override
	public int logicG(int tFrame, float RATIO) {
		int re = super.logicG(tFrame, RATIO);
		shape.logic(_currentframe, RATIO);
		return re;
	}
	
	@Override
	public void paint(Canvas Can, int pAlpha) {
		if (visible) {
			initPaint(Can);
			Can.save();
			shape.paint(Can, alpha * pAlpha / 255);
		}
		super.paint(Can, pAlpha);
	}
	
	@Override
	public void initPaint(Canvas Can) {
		super.initPaint(Can);
	}
	
	@Override
	public void maskPaint(Canvas Can, Matrix m) {
		super.maskPaint(Can, m);
		if (visible) {
			// This passes the base class's maskMx rather than m, after super.maskPaint has run
			// above.
			shape.maskPaint(Can, maskMx);
		}
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		if (visible) {

		}
		super.onTouchEvent(event);
	}
}
