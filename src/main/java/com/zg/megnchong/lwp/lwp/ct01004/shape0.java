/*
 * Defines one closed 240 by 60 outline with a single colour and hands it to zContour at a ratio of
 * 1.0. The other methods only pass calls through to the base class.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class shape0 extends zContour
{
	public shape0()
	{
		// Five vertices, the last repeating the first, trace the corners (240,0), (0,0), (0,60)
		// and (240,60).
		float[][] _vx = 
		{
			{ 
				240.0f, 0.0f, 0.0f, 240.0f, 240.0f 
			}
		};
		float[][] _vy = 
		{
			{ 
				0.0f, 0.0f, 60.0f, 60.0f, 0.0f 
			}
		};
		boolean[][] _li = 
		{
			{ 
				true, true, true, true, true 
			}
		};
		// Each triple runs from its own vertex, through the midpoint, to the previous vertex;
		// entry 1 is (0,0), (120,0), (240,0), so every edge is straight.
		float[][][] _cx = 
		{
			{ 
				{ 240.0f, 240.0f, 240.0f }	,
				{ 0.0f, 120.0f, 240.0f }	,
				{ 0.0f, 0.0f, 0.0f }	,
				{ 240.0f, 120.0f, 0.0f }	,
				{ 240.0f, 240.0f, 240.0f }
			}
		};
		float[][][] _cy = 
		{
			{ 
				{ 0.0f, 30.0f, 60.0f }	,
				{ 0.0f, 0.0f, 0.0f }	,
				{ 60.0f, 30.0f, 0.0f }	,
				{ 60.0f, 60.0f, 60.0f }	,
				{ 0.0f, 30.0f, 60.0f }
			}
		};
		int[] _co = 
		{
			-4685824 
		};
		// Width and height are passed as 0.0 and RATIO as 1.0.
		FormatSharp(_vx, _vy, _li, _cx, _cy, 0.0f, 0.0f, _co, 1.0f);
	}
	public void init()
	{
	}
	public void FormatSharp(float[][] vx, float[][] vy, boolean[][] il, float[][][] cx, float[][][] cy, float width, float height, int[] color, float RATIO)
	{
		super.FormatSharp(vx, vy, il, cx, cy, width, height, color, RATIO);
	}
	public void setFlag(int value)
	{ 
		super.setFlag(value);
	}
	public void onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event); 
	}
	public void initPaint(Canvas Can)
	{
		super.initPaint(Can);
	}
	public int logic(int tFrame, float RATIO)
	{
		return super.logic(tFrame, RATIO);
	}
	public void paint(Canvas Can, int al)
	{
		super.paint(Can, al);
	}
}
