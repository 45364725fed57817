/*
 * Callback given the wheel and its old and new values when the wheel's current position changes.
 */
package com.meldarex.meijia.widget;

public interface WheelChangeListener {
	
	/**
	 * 当前位置发生变化时的接口回调方法
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
	
}
