/*
 * SmallButton's frames and painting with a wide shape; CID is overwritten after super.
 */
package com.zg.megnchong.lwp.lwp.st01004;

/**
 * Four-frame button clip like SmallButton, holding a WideButtonShape.
 */
public class WideButton extends SmallButton {
	public WideButton() {
		super(new WideButtonShape());
		CID = 98603;
	}
}
