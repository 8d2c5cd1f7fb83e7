/*
 * Top-level two-frame clip that owns three WideButtons, a SmallButton, a BottomItem and two
 * bitmaps, and publishes itself through the static _root. Each tick runs script, advances the clip
 * and steps every child with the current frame, re-placing bottomItem at Utils.bottom. paint draws
 * the children back to front, maps each button's touch rectangle into screen coordinates and runs
 * the touch manager. onTouchEvent hit-tests those mapped rectangles, so touches line up only after
 * a paint. The next button moves to frame 2 and BottomItem's home button back to frame 1.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;
import cn.zg.graph.libs.zTouchFollow;
import cn.zg.graph.libs.zTouchManager;

public class root extends zMovieClip{
	/**
	 * Holds the last root built; it is set before any child is laid out because BottomItem copies
	 * it in its own constructor.
	 */
	public static root _root;
	zBitmap overlayBitmap=new zBitmap("bi0");
	zBitmap backgroundBitmap=new zBitmap("bi1");
	BottomItem bottomItem;
	SmallButton nextButton;
	WideButton qqButton;
	WideButton shareButton;
	WideButton mailButton;
	public zTouchManager touchManager=new zTouchManager();
	public zTouchFollow touchFollow=new zTouchFollow();
	public root(){
		_totalframes=2;
		CID=98601;
		_root=this;
		layoutQqButton();
		layoutShareButton();
		layoutMailButton();
		layoutNextButton();
		layoutBottomItem();
		layoutOverlayBitmap();
		layoutBackgroundBitmap();
		init();
	}
	public void layoutQqButton(){
		// Frame arrays carry one entry per root frame, two here, while the matrix and alpha arrays
		// carry a single entry.
		int[] qqButtonFrames={1,0};
		// y scale 1.07976 makes the 44-tall shape about 47.5 high, so it spans y 339 to about
		// 386.5, right under the mail button.
		float[][] qqButtonMatrix={{1F,0F,0F
				,0F,1.07976F,339F
				,0F,0F,1F}};
		int[] qqButtonAlpha={255};
		qqButton =new WideButton();
		qqButton.FormatFrame(qqButtonFrames,qqButtonMatrix,qqButtonAlpha);
		qqButton._parent=this;
		qqButton.touchRect=new TouchRect(0,480,0,44);
	}
	public void layoutShareButton(){
		int[] shareButtonFrames={1,0};
		// 44 x 1.18182 = 52, so this button spans y 232 to 284 and the mail button 287 to 339.
		float[][] shareButtonMatrix={{1F,0F,0F
				,0F,1.18182F,232F
				,0F,0F,1F}};
		int[] shareButtonAlpha={255};
		shareButton =new WideButton();
		shareButton.FormatFrame(shareButtonFrames,shareButtonMatrix,shareButtonAlpha);
		shareButton._parent=this;
		shareButton.touchRect=new TouchRect(0,480,0,44);
	}
	public void layoutMailButton(){
		int[] mailButtonFrames={1,0};
		float[][] mailButtonMatrix={{1F,0F,0F
				,0F,1.18182F,287F
				,0F,0F,1F}};
		int[] mailButtonAlpha={255};
		mailButton =new WideButton();
		mailButton.FormatFrame(mailButtonFrames,mailButtonMatrix,mailButtonAlpha);
		mailButton._parent=this;
		mailButton.touchRect=new TouchRect(0,480,0,44);
	}
	public void layoutNextButton(){
		int[] nextButtonFrames={1,0};
		// x scale 1.99994 stretches the 240-wide shape to about 480 and y scale 0.86665 gives
		// about 52 in height, starting at y 130.
		float[][] nextButtonMatrix={{1.99994F,0F,0F
				,0F,0.86665F,130F
				,0F,0F,1F}};
		// The alpha entry is 0, yet paint still maps this button's touch rectangle and
		// onTouchEvent still tests it.
		int[] nextButtonAlpha={0};
		nextButton =new SmallButton();
		nextButton.FormatFrame(nextButtonFrames,nextButtonMatrix,nextButtonAlpha);
		nextButton._parent=this;
		nextButton.touchRect=new TouchRect(0,240,0,60);
	}
	public void layoutBottomItem(){
		int[] bottomItemFrames={0,1};
		// The y offset of 776 is only a starting value; logic and logicG call _y with Utils.bottom
		// on every tick after stepping bottomItem.
		float[][] bottomItemMatrix={{1F,0F,240F
				,0F,1F,776F
				,0F,0F,1F}};
		int[] bottomItemAlpha={255};
		bottomItem =new BottomItem();
		bottomItem.FormatFrame(bottomItemFrames,bottomItemMatrix,bottomItemAlpha);
		bottomItem._parent=this;
	}
	public void layoutOverlayBitmap(){
		int[] overlayBitmapFrames={0,1};
		float[][] overlayBitmapMatrix={{1F,0F,0F
				,0F,1F,0F
				,0F,0F,1F}};
		int[] overlayBitmapAlpha={255};
		overlayBitmap.FormatFrame(overlayBitmapFrames,overlayBitmapMatrix,overlayBitmapAlpha);
	}
	public void layoutBackgroundBitmap(){
		int[] backgroundBitmapFrames={1,1};
		float[][] backgroundBitmapMatrix={{1F,0F,0F
				,0F,1F,0F
				,0F,0F,1F}};
		int[] backgroundBitmapAlpha={255};
		backgroundBitmap.FormatFrame(backgroundBitmapFrames,backgroundBitmapMatrix,backgroundBitmapAlpha);
	}
	public void init() {
		qqButton.defFlag=3;
		qqButton.init();
		shareButton.defFlag=3;
		shareButton.init();
		mailButton.defFlag=3;
		mailButton.init();
		nextButton.defFlag=3;
		nextButton.init();
		bottomItem.defFlag=0;
		bottomItem.init();
		overlayBitmap.defFlag=3;
		overlayBitmap.init();
		backgroundBitmap.defFlag=3;
		backgroundBitmap.init();
		// Gives the touch manager a back-reference before zInit and the superclass init run.
		touchManager.root=this;
		zInit();
		super.init();
	}
	public void setFlag(int flag) {
		super.setFlag(flag);
	}
	/**
	 * Only frame 1 has a script; frame 2 does nothing here.
	 */
	public void script() {
		switch(_currentframe){
		case 1:
		expandAndStop();
		break;
		}
	}
	public int logic(int tFrame, float RATIO){
		// script runs before super.logic, so on frame 1 the height change and stop are requested
		// before this tick's frame step.
		script();
		int re=super.logic(tFrame,RATIO);
		qqButton.logic(_currentframe,RATIO);
		shareButton.logic(_currentframe,RATIO);
		mailButton.logic(_currentframe,RATIO);
		nextButton.logic(_currentframe,RATIO);
		bottomItem.logic(_currentframe,RATIO);
		bottomItem._y(Utils.bottom,RATIO);
		overlayBitmap.logic(_currentframe,RATIO);
		backgroundBitmap.logic(_currentframe,RATIO);
		return re;
	}
	/**
	 * Same child stepping as logic but without script, so frame 1's expandAndStop does not run on
	 * this path.
	 */
	public int logicG(int tFrame, float RATIO){
		int re=super.logicG(tFrame,RATIO);
		qqButton.logic(_currentframe,RATIO);
		shareButton.logic(_currentframe,RATIO);
		mailButton.logic(_currentframe,RATIO);
		nextButton.logic(_currentframe,RATIO);
		bottomItem.logic(_currentframe,RATIO);
		bottomItem._y(Utils.bottom,RATIO);
		overlayBitmap.logic(_currentframe,RATIO);
		backgroundBitmap.logic(_currentframe,RATIO);
		return re;
	}
	public void paint(Canvas Can , int al){
		if(visible==true){
			// Children are drawn back to front: background, overlay, bottomItem, the next button,
			// then mail, share and qq, with the touch manager drawn last on top.
			initPaint(Can);
			if(backgroundBitmap.visible==true){
				backgroundBitmap.bitmap= StaticBitmap.getBitmap(backgroundBitmap.mName);
			}
			Can.save();
			backgroundBitmap.paint(Can,alpha*al/255);
			if(overlayBitmap.visible==true){
				overlayBitmap.bitmap= StaticBitmap.getBitmap(overlayBitmap.mName);
			}
			Can.save();
			overlayBitmap.paint(Can,alpha*al/255);
			Can.save();
			bottomItem.paint(Can,alpha*al/255);
			Can.save();
			nextButton.paint(Can,alpha*al/255);
			Can.save();
			// Each button's touch rectangle is reset to its local box and mapped through the
			// matrix its initPaint sets, giving the rectangle onTouchEvent later tests; restore
			// then drops that matrix.
			nextButton.initPaint(Can);
			nextButton.touchRect.resetRect();
			Can.getMatrix().mapRect(nextButton.touchRect.RectF);
			Can.restore();
			Can.save();
			mailButton.paint(Can,alpha*al/255);
			Can.save();
			mailButton.initPaint(Can);
			mailButton.touchRect.resetRect();
			Can.getMatrix().mapRect(mailButton.touchRect.RectF);
			Can.restore();
			Can.save();
			shareButton.paint(Can,alpha*al/255);
			Can.save();
			shareButton.initPaint(Can);
			shareButton.touchRect.resetRect();
			Can.getMatrix().mapRect(shareButton.touchRect.RectF);
			Can.restore();
			Can.save();
			qqButton.paint(Can,alpha*al/255);
			Can.save();
			qqButton.initPaint(Can);
			qqButton.touchRect.resetRect();
			Can.getMatrix().mapRect(qqButton.touchRect.RectF);
			Can.restore();
			//touch
			touchManager.Step(Can,al);
		}

		// super.paint runs whether or not this clip is visible.
		super.paint(Can,al);
	}
	public void initPaint( Canvas Can) {
		super.initPaint(Can);
	}
	public void maskPaint(Canvas Can, Matrix m){
		super.maskPaint(Can,m);
		if(visible==true){
			// Children receive maskMx rather than m, and the two bitmaps get no maskPaint call.
			qqButton.maskPaint(Can,maskMx);
			shareButton.maskPaint(Can,maskMx);
			mailButton.maskPaint(Can,maskMx);
			nextButton.maskPaint(Can,maskMx);
			bottomItem.maskPaint(Can,maskMx);
		}
	}
	//////////初始化
	public void zInit(){}
	//////////初始化touch事件
	public void onTouch(){}

	/**
	 * Called from script on frame 1: sets the clip height to 700 and stops playback there.
	 */
	public void expandAndStop() {
		setHeight(700F);
		stop();
	}
	public void moveScreen() {}
	public void moveScreenLeft() {}
	public void moveScreenRight() {}

	//触摸判定 左
	public void touchLeft(){}
	//触摸判定 右
	public void touchRight(){}
	public void RegisterTouch(zMovieClip mc,int tmode,int time,int max,int range){
		// Arguments are reordered for zTouchManager: time and max come before tmode, followed by
		// range and a scale of 1; the shorter overload passes a range of 0.
		touchManager.RegisterTouch(mc, time, max,tmode, range,1F);
	}
	public void RegisterTouch(zMovieClip mc,int tmode,int time,int max){
		touchManager.RegisterTouch(mc, time, max,tmode, 0,1F);
	}
	public void RegisterTouchFollow(zMovieClip mc,boolean tmode){
		touchFollow.RegisterTouch(mc,tmode,1,Utils.ratio);
	}

	public void onTouchEvent(MotionEvent event) {
		if(visible==true){
			// Buttons are checked in the order qq, share, mail, next; each acts only on release
			// and only while its display value is 0, and the press branches do nothing.
			if(qqButton.touchRect.onPress(event)==true){
				switch(qqButton.display){
				case 0:
				break;
				}
			}
			if(qqButton.touchRect.onRelease(event,Utils.touch_interval)==true){
				switch(qqButton.display){
				case 0:
				// Opens a fixed web address through getURL.
				getURL("http://group.example/join?k=placeholder");
				break;
				}
			}
			qqButton.touchRect.onAction(event,qqButton);
			if(shareButton.touchRect.onPress(event)==true){
				switch(shareButton.display){
				case 0:
				break;
				}
			}
			if(shareButton.touchRect.onRelease(event,Utils.touch_interval)==true){
				switch(shareButton.display){
				case 0:
				// Sends a fixed share message that includes a download address.
				sendShareText("萌宠动态壁纸APP,分享给好友吧！\n下载地址：http://downloads.example/download.php?id=placeholder");
				break;
				}
			}
			shareButton.touchRect.onAction(event,shareButton);
			if(mailButton.touchRect.onPress(event)==true){
				switch(mailButton.display){
				case 0:
				break;
				}
			}
			if(mailButton.touchRect.onRelease(event,Utils.touch_interval)==true){
				switch(mailButton.display){
				case 0:
				// Passes a fixed address, title and opening body text to sendMail.
				sendMail("info@app.example","萌宠动态壁纸","内容：");
				break;
				}
			}
			mailButton.touchRect.onAction(event,mailButton);
			if(nextButton.touchRect.onPress(event)==true){
				switch(nextButton.display){
				case 0:
				break;
				}
			}
			if(nextButton.touchRect.onRelease(event,Utils.touch_interval)==true){
				switch(nextButton.display){
				case 0:
				// Moves root to frame 2, where no script runs.
				_root.gotoAndStop(2);
				break;
				}
			}
			nextButton.touchRect.onAction(event,nextButton);
			// After the root's own hit tests, each child handles the event itself, and the touch
			// manager and touchFollow record it last.
			bottomItem.onTouchEvent(event);
			qqButton.onTouchEvent(event);
			shareButton.onTouchEvent(event);
			mailButton.onTouchEvent(event);
			nextButton.onTouchEvent(event);
			touchManager.onTouchEvent(event);
			touchManager.addTouchToScreen(event);
			touchFollow.addTouchToScreen(event);
		}
		super.onTouchEvent(event);
	}
}
