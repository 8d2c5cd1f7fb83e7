/*
 * Defines a fourteen-frame clip that drives two layer clips. Each layer is given the same identity
 * matrix and depth 1 for every frame. Its script stops playback when the current frame is 14.
 * logic runs that script before it advances the base, then passes the frame to layer1 and then
 * layer2. Painting draws layer2 first and layer1 over it, while mask painting and touch events go
 * to layer1 and then layer2, and only while the clip is visible.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class MoveClip extends zMovieClip {
	public root _root;
	
	Layer1Clip layer1;
	Layer2Clip layer2;
	
	public MoveClip()
	{
		_root = root._root;
		_totalframes = 14;
		CID = 98608;

		buildLayer1();
		buildLayer2();
		
		init();
	}
	public void buildLayer1() {
		// There are fourteen entries, one per frame, all set to 1, so no frame changes the layer's
		// depth.
		int[] depths = {1,1,1,1,1,1,1,1,1,1,1,1,1,1};
		float[][] Matrix = {
				{1.000000f , 0.000000f , 0.000000f , 
					0.000000f , 1.000000f , 0.000000f, 
					0.000000f , 0.000000f , 1.000000f }
				};
		int[] alpha = {255 };
		layer1 = new Layer1Clip();
		layer1.FormatFrame(depths, Matrix, alpha);
		layer1._parent = this;
	}
	public void buildLayer2() {
		int[] depths = {1,1,1,1,1,1,1,1,1,1,1,1,1,1};
		float[][] Matrix = {
				{1.000000f , 0.000000f , 0.000000f , 
					0.000000f , 1.000000f , 0.000000f, 
					0.000000f , 0.000000f , 1.000000f }
				};
		int[] alpha = {255 };
		layer2 = new Layer2Clip();
		layer2.FormatFrame(depths, Matrix, alpha);
		layer2._parent = this;
	}
	
	@Override
	public void init() {
		// Both layers get defFlag 0, where the sibling clips give their children 0x0003.
		layer1.defFlag = 0;
		 
		layer1.init();
		layer2.defFlag = 0;
		 
		layer2.init();
		super.init();
	}

	@Override
	public void setFlag(int f) {
		
		super.setFlag(f);
	}
	
	@Override
	public void script()
	{
		// This runs before super.logic, so it sees the frame from the end of the previous tick;
		// when that frame is 14 the clip stops.
		switch (_currentframe){
		case 14: 
			stopAtFrame14();
			break;
		}
	}
	
	@Override
	public int logic(int tFrame, float RATIO) {
		script();
		int re = super.logic(tFrame, RATIO);
		layer1.logic(_currentframe, RATIO);
		layer2.logic(_currentframe, RATIO);
		return re;
	}
	
	@Override
	public int logicG(int tFrame, float RATIO) {
		int re = super.logicG(tFrame, RATIO);
		layer1.logic(_currentframe, RATIO);
		layer2.logic(_currentframe, RATIO);
		return re;
	}
	
	@Override
	public void paint(Canvas Can, int pAlpha) {
		if (visible) {
			initPaint(Can);
			Can.save();
			// layer2 is painted first, so layer1 is drawn on top of it.
			layer2.paint(Can, alpha * pAlpha / 255);
			Can.save();
			layer1.paint(Can, alpha * pAlpha / 255);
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
			layer1.maskPaint(Can, maskMx);
			layer2.maskPaint(Can, maskMx);
		}
	}
	/**
	 * This is called from script when the current frame is 14.
	 */
	public void stopAtFrame14()
	{
		stop();
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		if (visible) {
			layer1.onTouchEvent(event);
			layer2.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
