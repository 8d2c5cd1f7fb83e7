/*
 * Shows one bitmap with a SmallButton over it as a one-frame clip. Each tick, logic or logicG
 * advances the clip and then steps both children with its current frame. paint draws the bitmap,
 * then the button, then maps the button's touch rectangle into screen space. onTouchEvent tests
 * that mapped rectangle, so the button responds where it was last painted, and a release sends the
 * root clip back to frame 1.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class BottomItem extends zMovieClip {
	/**
	 * Copied from the static field when this object is built, so root must assign it first; root's
	 * constructor does so before it creates this item.
	 */
	public root _root=root._root;
	zBitmap bottomBitmap=new zBitmap("bi2");
	SmallButton homeButton;
	public BottomItem(){
		_totalframes=1;
		CID=98604;
		layoutButton();
		layoutBitmap();
		init();
	}
	public void layoutButton(){
		int[] homeButtonFrames={1};
		// x scale 0.53329 turns the 240-wide shape into about 128 units and y scale 0.98334 keeps
		// it about 59 tall, shifted by about -64 and -132.
		float[][] homeButtonMatrix={{0.53329F,0F,-63.999F
				,0F,0.98334F,-131.999F
				,0F,0F,1F}};
		int[] homeButtonAlpha={255};
		homeButton =new SmallButton();
		homeButton.FormatFrame(homeButtonFrames,homeButtonMatrix,homeButtonAlpha);
		homeButton._parent=this;
		homeButton.touchRect=new TouchRect(0,240,0,60);
	}
	public void layoutBitmap(){
		int[] bottomBitmapFrames={1};
		float[][] bottomBitmapMatrix={{1F,0F,-59.999F
				,0F,1F,-128.899F
				,0F,0F,1F}};
		int[] bottomBitmapAlpha={255};
		bottomBitmap.FormatFrame(bottomBitmapFrames,bottomBitmapMatrix,bottomBitmapAlpha);
	}
	public void init() {
		homeButton.defFlag=3;
		homeButton.init();
		bottomBitmap.defFlag=3;
		bottomBitmap.init();
		super.init();
	}
	public void setFlag(int flag) {
		super.setFlag(flag);
	}
	public void script() {
	}
	public int logic(int tFrame , float RATIO){
		script();
		int re=super.logic(tFrame,RATIO);
		homeButton.logic(_currentframe,RATIO);
		bottomBitmap.logic(_currentframe,RATIO);
		return re;
	}
	public int logicG(int tFrame , float RATIO){
		int re=super.logicG(tFrame,RATIO);
		homeButton.logic(_currentframe,RATIO);
		bottomBitmap.logic(_currentframe,RATIO);
		return re;
	}
	public void paint(Canvas Can , int al){
		if(visible==true){
			initPaint(Can);
			if(bottomBitmap.visible==true){
				bottomBitmap.bitmap= StaticBitmap.getBitmap(bottomBitmap.mName);
			}
			Can.save();
			bottomBitmap.paint(Can,alpha*al/255);
			Can.save();
			homeButton.paint(Can,alpha*al/255);
			Can.save();
			homeButton.initPaint(Can);
			// The rectangle is reset to its local box and mapped through the matrix the button's
			// initPaint just set; restore then drops that matrix.
			homeButton.touchRect.resetRect();
			Can.getMatrix().mapRect(homeButton.touchRect.RectF);
			Can.restore();
		}
		super.paint(Can,al);
	}
	public void initPaint( Canvas Can) {
		super.initPaint(Can);
	}
	public void maskPaint(Canvas Can, Matrix m){
		super.maskPaint(Can,m);
		if(visible==true){
			homeButton.maskPaint(Can,maskMx);
		}
	}
	public void onTouchEvent(MotionEvent event) {
		if(visible==true){
			if(homeButton.touchRect.onPress(event)==true){
				switch(homeButton.display){
				case 0:
				break;
				}
			}
			if(homeButton.touchRect.onRelease(event,Utils.touch_interval)==true){
				switch(homeButton.display){
				case 0:
				// Sends root to frame 1, whose script stretches it to height 700 and stops.
				_root.gotoAndStop(1);
				break;
				}
			}
			homeButton.touchRect.onAction(event,homeButton);
			homeButton.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}
}
