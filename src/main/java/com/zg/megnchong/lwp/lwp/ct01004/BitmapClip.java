/*
 * Defines a six-frame clip that holds one bitmap child placed by three affine matrices. The
 * constructor builds the child and then calls init, which sets the child's defFlag before it
 * initialises the child and then the base. On each tick, logic runs the empty script and advances
 * the base, then passes _currentframe to the bitmap; logicG does the same without the script.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class BitmapClip extends zMovieClip {
	public root _root;
	zBitmap picture;
	public BitmapClip()
	{
		_root = root._root;
		_totalframes = 6;
		CID = 98609;
		picture = new zBitmap("bi1");
		buildPicture();
		
		init();
	}

	public void buildPicture() {
		// There is one entry per frame, matching _totalframes; the values run from 1 to 3, as many
		// as there are matrix rows.
		int[] depths = {1,1,2,2,3,3};
		// Each row is a row-major 3x3 affine matrix: the first only translates, the second rotates
		// by about 30 degrees (0.866, 0.5), and the third by about 45 degrees (0.707).
		float[][] Matrix = {
				{1.000000f , 0.000000f , -59.999000f, 
					0.000000f , 1.000000f , -47.949000f, 
					0.000000f , 0.000000f , 1.000000f },
				{0.866030f , -0.499980f , -28.849000f, 
					0.499980f , 0.866030f , -70.199000f, 
					0.000000f , 0.000000f , 1.000000f },
				{0.707090f , 0.707090f , -76.499000f, 
					-0.707090f , 0.707090f , 6.050000f, 
					0.000000f , 0.000000f , 1.000000f }
				};
		int[] alpha = {255,255,255 };
		picture.FormatFrame(depths, Matrix, alpha);
	}
	
	@Override
	public void init() {
		picture.defFlag = 0x0003;
		 
		picture.init();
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
		// The bitmap gets _currentframe as it stands after super.logic has run.
		picture.logic(_currentframe, RATIO);
		return re;
	}
	
	@Override
	public int logicG(int tFrame, float RATIO) {
		int re = super.logicG(tFrame, RATIO);
		picture.logic(_currentframe, RATIO);
		return re;
	}
	
	@Override
	public void paint(Canvas Can, int pAlpha) {
		if (visible) {
			initPaint(Can);
			if(picture.visible)
				picture.bitmap =  StaticBitmap.getBitmap(picture.mName);
			Can.save();
			// The alphas multiply: an alpha of 128 under a pAlpha of 255 gives 128 * 255 / 255 =
			// 128.
			picture.paint(Can, alpha * pAlpha / 255);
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
		}
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		if (visible) {

		}
		super.onTouchEvent(event);
	}
}
