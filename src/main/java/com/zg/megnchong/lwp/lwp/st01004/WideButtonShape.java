/*
 * Describes a 480 by 44 closed rectangle filled opaque white and passes it to zContour.FormatSharp
 * at ratio 1; the other methods only forward to zContour.
 */
package com.zg.megnchong.lwp.lwp.st01004;

import android.graphics.Canvas;
import android.view.MotionEvent;

import cn.zg.graph.libs.zContour;

public class WideButtonShape extends zContour{

	public WideButtonShape(){
		// Corners (480,0), (0,0), (0,44), (480,44), with the first repeated to close the outline.
		float[][]_vx={{480F ,0F ,0F ,480F ,480F}};
		float[][]_vy={{0F ,0F ,44F ,44F ,0F}};
		boolean[][]_li={{true , true , true , true , true}};
		// Every row holds three points along one side, such as (480,0), (480,22), (480,44) down
		// the right edge, so no side bends.
		float[][][]_cx={{{480F ,480F ,480F }
			 ,{0F ,240F ,480F }
			 ,{0F ,0F ,0F }
			 ,{480F ,240F ,0F }
			 ,{480F ,480F ,480F }}};
		float[][][]_cy={{{0F ,22F ,44F }
			 ,{0F ,0F ,0F }
			 ,{44F ,22F ,0F }
			 ,{44F ,44F ,44F }
			 ,{0F ,22F ,44F }}};
		int[]_co={0xffffffff};
		FormatSharp(_vx,_vy,_li,_cx,_cy,0,0,_co,1F);
	}
		/**
		 * Empty override, so zContour's own init is not run through this class.
		 */
		public void init(){}	

	// -----overrides-----
	public void FormatSharp(float[][]vx,float[][]vy,boolean[][]il,float[][][]cx,float[][][]cy,float width,float height,int[]color,float RATIO){
		super.FormatSharp(vx,vy,il,cx,cy,width,height,color,RATIO);
	}
	public void setFlag(int flag){
		super.setFlag(flag);
	}
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
	}
	public void initPaint( Canvas Can) {
		super.initPaint(Can);
	}
	public int logic(int tFrame , float RATIO){
		return super.logic(tFrame,RATIO);
	}
	public void paint(Canvas Can , int al){
		super.paint(Can,al);
	}

}
