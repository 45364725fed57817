package com.meldarex.meijia.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a short vibration when the switch is touched; the touch itself goes on to the switch.
 */
class SwitchTouchListener implements View.OnTouchListener {

	final SwitchButton_s switchButton;

	SwitchTouchListener(SwitchButton_s switchButton) {
		this.switchButton = switchButton;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switchButton.vibrate();
		}
		return false;
	}

}
