/*
 * Top-level clip of the scene. Its constructor publishes itself as the static _root and builds a
 * background bitmap, a button, a touch-effect clip and a move clip. Each logic tick runs the frame
 * script, advances the 20-frame timeline and passes the new frame to the four children. paint
 * draws the children, maps the button's touch rectangle into screen space, draws the background
 * and then lets the touch manager draw. Touch events pass through the button rectangle checks,
 * then the children, then the touch manager and follower, while touchLeft and touchRight step two
 * frame counters inside the move clip with wraparound.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;
import cn.zg.graph.libs.zTouchFollow;
import cn.zg.graph.libs.zTouchManager;

public class root extends zMovieClip
{
	ButtonClip button;
	TouchEffectClip touch_effect;
	MoveClip move;
	/**
	 * Set in the constructor before any child is created; MainClip reads it in a field
	 * initialiser.
	 */
	public static root _root;
	public zTouchManager touchManager = new zTouchManager();//触屏管理
	public zTouchFollow touchFollow = new zTouchFollow();//触屏跟随
	/**
	 * Created during field initialisation, before the constructor body runs, so createBackground
	 * can format it directly.
	 */
	zBitmap background = new zBitmap("bi0");
	public root()
	{

		_totalframes = 20;
		CID = 98605;
		// Must come before the create calls so that children built here already see root._root.
		_root = this;
		createBackground();
		createButton();
		createTouchEffect();
		// move must exist before init, since zInit reaches into move.layer1 and move.layer2.
		createMove();
		init();

	}

	public void createBackground()
	{
		// Twenty entries of 1, one per frame, so the setting is the same on every frame of the
		// root timeline; the matrix below only translates, by 369.15 and 605.15.
		int _data[] = 
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	   369.15f, 
			0.0f, 1.0f	,	   605.15f, 
			0.0f, 0.0f	,	      1.0f, 
			}
		};
		int _alpha[] = 
		{ 255 };
		background.FormatFrame(_data, _matrix, _alpha);
	}
	public void createButton()
	{
		int _data[] = 
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		float _matrix[][] = 
		{
			{ 
			0.9427f, 0.0f	,	  362.85f, 
			0.0f, 1.94635f	,	   582.9f, 
			0.0f, 0.0f	,	      1.0f, 
			}
		};
		int _alpha[] = 
		{ 0 };
		button=new ButtonClip();
		button.FormatFrame(_data, _matrix, _alpha);
		button._parent = this;
		// paint resets this rectangle and remaps it through the canvas matrix on every frame, so
		// touch tests use the latest drawn position.
		button.touchRect = new TouchRect(0,108,0,45);
	}
	public void createTouchEffect()
	{
		int touch_effect_d[] = 
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		float touch_effect_m[][] = 
		{
			{ 
			1.0f,   0.0f,        -252.199f ,
			0.0f,   1.0f,          55.9f	,
			0.0f,   0.0f,	      1.0f	, 
			}
		};
		int touch_effect_a[] = 
		{ 255 };
		touch_effect = new TouchEffectClip();
		touch_effect.FormatFrame(touch_effect_d, touch_effect_m, touch_effect_a);
		touch_effect._parent = this;
	}
	public void createMove()
	{
		int move_d[] = 
		{ 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		float move_m[][] = 
		{
			{ 
			1.00018f           ,   0.0f	,	      0.0f	, 
			0.0f	,   1.0f	,	      0.0f	, 
			0.0f	,   0.0f	,	      1.0f	, 
			}
		};
		int move_a[] = 
		{ 255 };
		move = new MoveClip();
		move.FormatFrame(move_d, move_m, move_a);
		move._parent = this;
	}
	public void init()
	{
		background.defFlag = 3;
		background.init();
		button.defFlag = 3;
		button.init();
		touch_effect.defFlag = 0;
		touch_effect.init();
		move.defFlag = 0;
		move.init();
		// Set before zInit, because the RegisterTouch calls there go through touchManager.
		touchManager.root = this;//初始化触屏管理器
		zInit();
		super.init();
	}
	public void setFlag(int value)
	{
		super.setFlag(value);
	}
	public void script()
	{
		switch(_currentframe)
		{
			case 1:
				frame1Action();
				break; 

			// Frame 20 is the last of _totalframes, and its action stops the timeline there.
			case 20:
				frame20Action();
				break; 

		}
	}
	public int logic(int tFrame, float RATIO)
	{
		script();
		int re = super.logic(tFrame, RATIO);
		background.logic(_currentframe, RATIO);
		button.logic(_currentframe, RATIO);
		touch_effect.logic(_currentframe, RATIO);
		move.logic(_currentframe, RATIO);
		return re;
	}
	public int logicG(int tFrame, float RATIO)
	{
		int re = super.logicG(tFrame, RATIO);
		background.logic(_currentframe, RATIO);
		button.logic(_currentframe, RATIO);
		touch_effect.logic(_currentframe, RATIO);
		move.logic(_currentframe, RATIO);
		return re;
	}
	public void paint(Canvas Can, int al)
	{
		if (visible)
		{
			initPaint(Can);
			Can.save();
			move.paint(Can, alpha * al / 255);
			Can.save();
			touch_effect.paint(Can, alpha * al / 255);
			Can.save();
			button.paint(Can, alpha * al / 255);
			Can.save();
			// Reapplies the button's own transform inside a save/restore pair, so mapRect converts
			// the rectangle with the same matrix the button is drawn with. The restore that
			// follows then drops that transform.
			button.initPaint(Can);
			button.touchRect.resetRect();
			Can.getMatrix().mapRect(button.touchRect.RectF);
			Can.restore();
			if (background.visible)
			{
				// The bitmap is looked up by name just before each paint, and only while the
				// background is visible.
				background.bitmap=StaticBitmap.getBitmap(background.mName);
			}
			Can.save();
			background.paint(Can, alpha * al / 255);
			// The touch manager draws last and receives the parent alpha al rather than the
			// combined value.
			touchManager.Step(Can, al);//绘制触屏
		}
		super.paint(Can, al);
	}
	public void initPaint(Canvas Can)
	{
		super.initPaint(Can);
	}
	public void maskPaint(Canvas Can, Matrix m)
	{
		super.maskPaint(Can, m);
		if (visible)
		{
			button.maskPaint(Can, maskMx);
			touch_effect.maskPaint(Can, maskMx);
			move.maskPaint(Can, maskMx);
		}
	}
	public void frame1Action()
	{
	}
	public void frame20Action()
	{
		stop();
	}

	public void moveScreen()
	{
	}
	public void moveScreenLeft()
	{
	}
	public void moveScreenRight()
	{
	}
	public void touchLeft()
	{			
			move.layer1.gotoAndPlay(1);
			move.layer2.gotoAndPlay(1);
		
			/** 如果是第1帧 **/
			if(move.layer2.m_c._currentframe==1){
				move.layer1.m_c.gotoAndStop(1);
				move.layer2.m_c.gotoAndStop(move.layer2.m_c._totalframes);
			}else{
			  // layer1 must read layer2's frame before layer2 changes it. With 5 frames on frame
			  // 3, layer1 goes to 3 and layer2 to 2.
			  move.layer1.m_c.gotoAndStop(move.layer2.m_c._currentframe);
			  move.layer2.m_c.gotoAndStop(move.layer2.m_c._currentframe-1);
			}
	}
	public void touchRight()
	{		
			// Both layers play from frame 24, unlike touchLeft, which plays from 1; zInit leaves
			// them stopped on 23.
			move.layer1.gotoAndPlay(24);
			move.layer2.gotoAndPlay(24);
		
			// Steps forward and wraps. With 5 frames on frame 3, layer1 goes to 3 and layer2 to 4;
			// on frame 5, layer1 goes to 5 and layer2 to 1.
			if(move.layer2.m_c._currentframe>=move.layer2.m_c._totalframes){
				move.layer1.m_c.gotoAndStop(move.layer2.m_c._totalframes);
				move.layer2.m_c.gotoAndStop(1);
			}else{
			  move.layer1.m_c.gotoAndStop(move.layer2.m_c._currentframe);
			  move.layer2.m_c.gotoAndStop(move.layer2.m_c._currentframe+1);
			}
	}
	public void zInit()
	{
		// The four-argument overload supplies a range of 0.0. Both registrations use time 10 and
		// max 30 and differ only in mode, 0 and 2.
		RegisterTouch(touch_effect,0,10,30);
		RegisterTouch(touch_effect,2,10,30);

		move.layer1.gotoAndStop(23);
		move.layer2.gotoAndStop(23);
	}
	public void onTouch()
	{
	}
	public void RegisterTouch(zMovieClip mc,int tmode,int time,int max,int range)
	{
		touchManager.RegisterTouch(mc,time,max,tmode,range,1.0f);
	}
	/**
	 * Arguments are reordered for the manager: time and max come before tmode.
	 */
	public void RegisterTouch(zMovieClip mc,int tmode,int time,int max)
	{
		touchManager.RegisterTouch(mc,time,max,tmode,0.0f,1.0f);
	}
	/**
	 * Passes a fixed 1.0 followed by Utils.ratio as the last two arguments.
	 */
	public void RegisterTouchFollow(zMovieClip mc,boolean tmode)
	{
		touchFollow.RegisterTouch(mc,tmode,1.0f,Utils.ratio);
	}
	public void onTouchEvent(MotionEvent event)
	{
		if (visible)
		{
			if(button.touchRect.onPress(event)){
				switch(button.display){
					
				}
				
			}
			// A release counts only as judged against Utils.touch_interval; when button.display is
			// 0, it calls skipSelfSetting with this clip's name.
			if(button.touchRect.onRelease(event,Utils.touch_interval)){
				switch(button.display){
					case 0:{
						skipSelfSetting(getName(this));
						break;
					}
				}
			}
			// The button rectangle checks run before the children see the event. Then
			// touchManager.onTouchEvent runs before addTouchToScreen is called on the manager and
			// the follower.
			button.touchRect.onAction(event,button);
			touch_effect.onTouchEvent(event);
			move.onTouchEvent(event);
			button.onTouchEvent(event);
			touchManager.onTouchEvent(event);//触屏管理
			touchManager.addTouchToScreen(event);//引发事件
			touchFollow.addTouchToScreen(event);//触屏跟随
		}
		super.onTouchEvent(event);
	}
	
}
