package com.meldarex.meijia.widget;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter {

	int getItemsCount();

	String getItem(int index);

}
