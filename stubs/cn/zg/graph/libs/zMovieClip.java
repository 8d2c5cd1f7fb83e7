/*
 * Replacement of the maker's drawing library cn.zg.graph.libs, which can't be had: written from
 * its callers in this project, with only the members that they use.
 */
package cn.zg.graph.libs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * Base of every clip: a Flash-style timeline of _totalframes frames. FormatFrame gives the clip's
 * place (matrix, alpha) in each frame of its parent; logic takes it from the parent's frame and
 * then moves the clip's own timeline while it plays.
 */
public class zMovieClip {
	/** Context that getURL, sendShareText, sendMail and skipSelfSetting start their intents from. */
	public static Context context;
	/** Page height in stage units, set by setHeight. */
	public static float stageHeight;

	public int _totalframes = 1;
	public int _currentframe = 1;
	public int CID;
	public boolean visible = true;
	public int alpha = 255;
	public int defFlag;
	public int display;
	public zMovieClip _parent;
	public TouchRect touchRect;
	public Matrix maskMx = new Matrix();

	private final Matrix matrix = new Matrix();
	private int[] frameData;
	private float[][] frameMatrix;
	private int[] frameAlpha;
	private boolean playing = true;
	private boolean followed;
	private float followX, followY;

	/** data: one entry per parent frame, 0 = absent, k = matrix[k-1] and alpha[k-1] (-1 = full). */
	public void FormatFrame(int[] data, float[][] matrix, int[] alpha) {
		frameData = data;
		frameMatrix = matrix;
		frameAlpha = alpha;
	}

	public void init() {
		setFlag(defFlag);
		_currentframe = 1;
	}

	/** Flag 0 plays the timeline; a flag with its low bit set (3 for bitmaps, shapes, buttons) holds it. */
	public void setFlag(int value) {
		playing = (value & 1) == 0;
	}

	public void script() {
	}

	public int logic(int tFrame, float RATIO) {
		return step(tFrame);
	}

	/** The same as logic, without the script that subclasses run in theirs. */
	public int logicG(int tFrame, float RATIO) {
		return step(tFrame);
	}

	private int step(int tFrame) {
		if (frameData != null) {
			int k = tFrame >= 1 && tFrame <= frameData.length ? frameData[tFrame - 1] : 0;
			visible = k > 0;
			if (visible) {
				matrix.setValues(frameMatrix[k - 1]);
				alpha = frameAlpha[k - 1] < 0 ? 255 : frameAlpha[k - 1];
			}
		}
		if (followed) {
			follow(followX, followY);
		}
		if (playing) {
			_currentframe = _currentframe >= _totalframes ? 1 : _currentframe + 1;
		}
		return _currentframe;
	}

	public void initPaint(Canvas Can) {
		Can.concat(matrix);
	}

	/** Every parent calls Can.save() before a child's paint; the base paint ends it. */
	public void paint(Canvas Can, int al) {
		Can.restore();
	}

	public void maskPaint(Canvas Can, Matrix m) {
		maskMx.set(m);
		maskMx.preConcat(matrix);
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void stop() {
		playing = false;
	}

	public void gotoAndStop(int frame) {
		_currentframe = frame;
		playing = false;
	}

	public void gotoAndPlay(int frame) {
		_currentframe = frame;
		playing = true;
	}

	/** The current y becomes y / RATIO: y is in pixels. */
	public void _y(float y, float RATIO) {
		place(Matrix.MTRANS_Y, y / RATIO);
	}

	/** Holds the clip at (x, y) of its parent, whatever its frame data says. */
	void follow(float x, float y) {
		followed = true;
		followX = x;
		followY = y;
		place(Matrix.MTRANS_X, x);
		place(Matrix.MTRANS_Y, y);
	}

	private void place(int index, float value) {
		float[] v = new float[9];
		matrix.getValues(v);
		v[index] = value;
		matrix.setValues(v);
	}

	public void setHeight(float height) {
		stageHeight = height;
	}

	public void getURL(String url) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void sendShareText(String text) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		start(Intent.createChooser(send, null));
	}

	public void sendMail(String to, String subject, String body) {
		start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to))
				.putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body));
	}

	/** Opens the settings screen that answers the action "name.SETTING". */
	public void skipSelfSetting(String name) {
		start(new Intent(name + ".SETTING").setPackage(context.getPackageName()));
	}

	/** The clip's package name. */
	public String getName(zMovieClip clip) {
		return clip.getClass().getPackage().getName();
	}

	private void start(Intent intent) {
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** Hooks the touch manager calls on a root for a swipe. */
	public void touchLeft() {
	}

	public void touchRight() {
	}
}
