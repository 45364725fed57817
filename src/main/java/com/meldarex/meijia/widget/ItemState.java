/*
 * Plain mutable pair of a text label and a checked flag, with a getter and a setter for each;
 * checked starts false.
 */
package com.meldarex.meijia.widget;

public class ItemState {

	private String text;
	
	private boolean checked;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
}
