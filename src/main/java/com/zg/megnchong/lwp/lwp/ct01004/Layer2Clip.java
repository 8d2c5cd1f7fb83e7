/*
 * Layer1Clip's timeline with slide() at 0, so m_c never moves on any frame.
 */
package com.zg.megnchong.lwp.lwp.ct01004;

/**
 * Drawn under Layer1Clip, with the same runs, it shows the new picture in place.
 */
public class Layer2Clip extends Layer1Clip {
	public Layer2Clip() {
		CID = 98611;
	}

	@Override
	float slide() {
		return 0f;
	}
}
