/*
 * Builds a nine-frame clip out of nine shape layers and drives them as one unit. The constructor
 * creates each layer with its own frame table and links it back through _parent, then init sets up
 * every layer before the base clip. Each call to logic, logicG, paint, maskPaint or onTouchEvent
 * is passed on to all nine layers. logic and logicG pass the clip's updated _currentframe, so
 * every layer follows the parent timeline. Painting runs from layer8 down to layer0, so later
 * layers are drawn over earlier ones.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.zMovieClip;

public class MainClip extends zMovieClip
{
	ShapeLayer0 layer0;
	ShapeLayer1 layer1;
	ShapeLayer2 layer2;
	ShapeLayer3 layer3;
	ShapeLayer4 layer4;
	ShapeLayer5 layer5;
	ShapeLayer6 layer6;
	ShapeLayer7 layer7;
	ShapeLayer8 layer8;
	/**
	 * Copied from the static root._root when this clip is constructed, so a root must already
	 * exist; a MainClip built earlier keeps null here.
	 */
	public root _root = root._root;
	public MainClip()
	{
		// Matches the nine-entry _data array given to each layer.
		_totalframes = 9;
		CID = 98612;

		createLayer0();
		createLayer1();
		createLayer2();
		createLayer3();
		createLayer4();
		createLayer5();
		createLayer6();
		createLayer7();
		createLayer8();
		// init must come last because it dereferences layer0 to layer8, which the create calls
		// above assign.
		init();
	}
	public void createLayer0()
	{
		// One entry per frame of this clip's nine; each layer marks a different frame, layer N
		// having a 1 at index N and 0 elsewhere.
		int _data[] = 
		{ 1, 0, 0, 0, 0, 0, 0, 0, 0 };
		// A single identity 3x3 matrix, so the layer is neither moved nor scaled relative to this
		// clip.
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer0 = new ShapeLayer0();
		layer0.FormatFrame(_data, _matrix, _alpha);
		// The back link gives the layer a reference to this clip as its parent.
		layer0._parent = this;
	}
	public void createLayer1()
	{
		int _data[] = 
		{ 0, 1, 0, 0, 0, 0, 0, 0, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer1 = new ShapeLayer1();
		layer1.FormatFrame(_data, _matrix, _alpha);
		layer1._parent = this;
	}
	public void createLayer2()
	{
		int _data[] = 
		{ 0, 0, 1, 0, 0, 0, 0, 0, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer2 = new ShapeLayer2();
		layer2.FormatFrame(_data, _matrix, _alpha);
		layer2._parent = this;
	}
	public void createLayer3()
	{
		int _data[] = 
		{ 0, 0, 0, 1, 0, 0, 0, 0, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer3 = new ShapeLayer3();
		layer3.FormatFrame(_data, _matrix, _alpha);
		layer3._parent = this;
	}
	public void createLayer4()
	{
		int _data[] = 
		{ 0, 0, 0, 0, 1, 0, 0, 0, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer4 = new ShapeLayer4();
		layer4.FormatFrame(_data, _matrix, _alpha);
		layer4._parent = this;
	}
	public void createLayer5()
	{
		int _data[] = 
		{ 0, 0, 0, 0, 0, 1, 0, 0, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer5 = new ShapeLayer5();
		layer5.FormatFrame(_data, _matrix, _alpha);
		layer5._parent = this;
	}
	public void createLayer6()
	{
		int _data[] = 
		{ 0, 0, 0, 0, 0, 0, 1, 0, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer6 = new ShapeLayer6();
		layer6.FormatFrame(_data, _matrix, _alpha);
		layer6._parent = this;
	}
	public void createLayer7()
	{
		int _data[] = 
		{ 0, 0, 0, 0, 0, 0, 0, 1, 0 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer7 = new ShapeLayer7();
		layer7.FormatFrame(_data, _matrix, _alpha);
		layer7._parent = this;
	}
	public void createLayer8()
	{
		int _data[] = 
		{ 0, 0, 0, 0, 0, 0, 0, 0, 1 };
		float _matrix[][] = 
		{
			{ 
			1.0f, 0.0f	,	0.0f	, 
			0.0f, 1.0f	,	0.0f	, 
			0.0f, 0.0f	,	1.0f	, 
			}
		};
		int _alpha[] = 
		{ 255 };
		layer8 = new ShapeLayer8();
		layer8.FormatFrame(_data, _matrix, _alpha);
		layer8._parent = this;
	}
	public void init()
	{
		layer0.defFlag = 0;
		layer0.init();
		layer1.defFlag = 0;
		layer1.init();
		layer2.defFlag = 0;
		layer2.init();
		layer3.defFlag = 0;
		layer3.init();
		layer4.defFlag = 0;
		layer4.init();
		layer5.defFlag = 0;
		layer5.init();
		layer6.defFlag = 0;
		layer6.init();
		layer7.defFlag = 0;
		layer7.init();
		layer8.defFlag = 0;
		layer8.init();
		// All nine layers are initialised before the base clip.
		super.init();
	}
	public void setFlag(int value)
	{
		super.setFlag(value);
	}
	public void script()
	{
		// Only frame 1 has an action; other frames pass through with nothing to do.
		switch(_currentframe)
		{
			case 1:
				frame1Action();
				break; 

		}
	}
	public int logic(int tFrame, float RATIO)
	{
		// The frame script runs before super.logic, so a frame's action fires before the base
		// class moves the timeline on.
		script();
		int re = super.logic(tFrame, RATIO);
		// Layers get _currentframe as it stands after super.logic, not the tFrame argument.
		layer0.logic(_currentframe, RATIO);
		layer1.logic(_currentframe, RATIO);
		layer2.logic(_currentframe, RATIO);
		layer3.logic(_currentframe, RATIO);
		layer4.logic(_currentframe, RATIO);
		layer5.logic(_currentframe, RATIO);
		layer6.logic(_currentframe, RATIO);
		layer7.logic(_currentframe, RATIO);
		layer8.logic(_currentframe, RATIO);
		return re;
	}
	public int logicG(int tFrame, float RATIO)
	{
		// Unlike logic, no frame script runs here, so frame1Action is never reached through this
		// path.
		int re = super.logicG(tFrame, RATIO);
		layer0.logic(_currentframe, RATIO);
		layer1.logic(_currentframe, RATIO);
		layer2.logic(_currentframe, RATIO);
		layer3.logic(_currentframe, RATIO);
		layer4.logic(_currentframe, RATIO);
		layer5.logic(_currentframe, RATIO);
		layer6.logic(_currentframe, RATIO);
		layer7.logic(_currentframe, RATIO);
		layer8.logic(_currentframe, RATIO);
		return re;
	}
	public void paint(Canvas Can, int al)
	{
		if (visible)
		{
			initPaint(Can);
			Can.save();
			// The combined alpha is the product scaled back to 0–255 with integer division. For
			// example, alpha 128 with al 255 gives 128, and alpha 200 with al 128 gives 100.
			layer8.paint(Can, alpha * al / 255);
			Can.save();
			layer7.paint(Can, alpha * al / 255);
			Can.save();
			layer6.paint(Can, alpha * al / 255);
			Can.save();
			layer5.paint(Can, alpha * al / 255);
			Can.save();
			layer4.paint(Can, alpha * al / 255);
			Can.save();
			layer3.paint(Can, alpha * al / 255);
			Can.save();
			layer2.paint(Can, alpha * al / 255);
			Can.save();
			layer1.paint(Can, alpha * al / 255);
			Can.save();
			layer0.paint(Can, alpha * al / 255);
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
			// After super.maskPaint runs, the layers receive the maskMx field rather than the m
			// argument.
			layer0.maskPaint(Can, maskMx);
			layer1.maskPaint(Can, maskMx);
			layer2.maskPaint(Can, maskMx);
			layer3.maskPaint(Can, maskMx);
			layer4.maskPaint(Can, maskMx);
			layer5.maskPaint(Can, maskMx);
			layer6.maskPaint(Can, maskMx);
			layer7.maskPaint(Can, maskMx);
			layer8.maskPaint(Can, maskMx);
		}
	}
	public void frame1Action()
	{
		// Halts this clip's timeline; script calls it when the clip is on frame 1.
		stop();
	}
	public void onTouchEvent(MotionEvent event)
	{
		if (visible)
		{
			// Layers see the event first, in order 0 to 8, and then the base class. When the clip
			// is not visible, only the base class gets the event.
			layer0.onTouchEvent(event);
			layer1.onTouchEvent(event);
			layer2.onTouchEvent(event);
			layer3.onTouchEvent(event);
			layer4.onTouchEvent(event);
			layer5.onTouchEvent(event);
			layer6.onTouchEvent(event);
			layer7.onTouchEvent(event);
			layer8.onTouchEvent(event);
		}
		super.onTouchEvent(event);
	}

}
