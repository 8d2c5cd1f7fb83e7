/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A clip that draws one line of white text on its baseline at y 0. */
public class zTextBox extends zMovieClip {
	private String text = "";
	private float width;
	private int align;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** align 1 centres the text across width; other values start it at x 0. */
	public void Format(String text, float size, int align, float width, float spacing, float lineHeight, boolean bold) {
		this.text = text;
		this.align = align;
		this.width = width;
		paint.setTextSize(size);
		paint.setColor(Color.WHITE);
		paint.setFakeBoldText(bold);
		paint.setTextAlign(align == 1 ? Paint.Align.CENTER : Paint.Align.LEFT);
	}

	public int logic(int tFrame) {
		return logic(tFrame, 1f);
	}

	@Override
	public void paint(Canvas Can, int al) {
		if (visible) {
			initPaint(Can);
			paint.setAlpha(alpha * al / 255);
			Can.drawText(text, align == 1 ? width / 2 : 0, 0, paint);
		}
		super.paint(Can, al);
	}
}
