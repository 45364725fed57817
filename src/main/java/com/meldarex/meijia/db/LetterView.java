/*
 * Draws the letters A to Z in equal-height rows down a vertical strip and reports which row is
 * being touched. onDraw derives the row height from the view size, and onTouchEvent divides the
 * touch y by that same height to pick a row, notifies the listener and redraws with that letter
 * highlighted. The background turns grey while a finger is down and is reset to the transparent
 * color on release.
 */
package com.meldarex.meijia.db;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母导航
 */
public class LetterView extends View {

	public static final int COLOR_TOUCH_DOWN = 0xcccccccc;
	
	/**
	 * This literal equals 0, a fully transparent color.
	 */
	public static final int COLOR_TOUCH_UP = 0x000000000;
	
	public static final int COLOR_HIGHLIGHT = 0xffff67b3;
	
	public static final int COLOR_TEXT = 0xff000000;
	
	public static final int TEXT_SIZE = 22;
	
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	private int selectedIndex = 0;
	private int letterHeight;
	private OnLetterChangedListener listener;
	private Paint paint;
	private int width;
	private int height;
	
	public LetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}
	
	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(TEXT_SIZE);
		paint.setFakeBoldText(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Sizes are read only while a cached width or height is still 0, so letterHeight keeps its
		// first non-zero value afterwards.
		if (width == 0 || height == 0) {
			width = getWidth();
			height = getHeight();
			letterHeight = height / LETTERS.length();
		}
		for (int i = 0; i < LETTERS.length(); i++) {
			if (selectedIndex == i) {
				paint.setColor(COLOR_HIGHLIGHT);
			} else {
				paint.setColor(COLOR_TEXT);
			}
			// x centers each glyph; y is the baseline at the bottom of row i, e.g. a 520 px high
			// view gives letterHeight 20, so 'C' at i = 2 sits on y = 60.
			float x = (width - paint.measureText(LETTERS.charAt(i) + "")) / 2;
			float y = letterHeight * i + letterHeight;
			canvas.drawText(LETTERS.charAt(i) + "", x, y, paint); 
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With letterHeight 20 a touch at y = 65 gives index 3 ('D'); the clamps keep drags above
		// or below the view inside 0..25.
		selectedIndex = (int) (event.getY() / letterHeight);
		if (selectedIndex < 0) {
			selectedIndex = 0;
		}
		if (selectedIndex > LETTERS.length() - 1) {
			selectedIndex = LETTERS.length() - 1;
		}
		// The listener fires on every event, each move included, even when the index did not
		// change.
		if (listener != null) {
			listener.onLetterChanged(selectedIndex);
		}
		invalidate();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.setBackgroundColor(COLOR_TOUCH_DOWN);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			this.setBackgroundColor(COLOR_TOUCH_UP);
			break;
		}
		// Consuming the event keeps the move and up events of the gesture coming to this view.
		return true;
	}

	public void setOnLetterChangedListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * No range check is done; an index outside 0..25 leaves every letter in the plain text color.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		invalidate();
	}
	
	public interface OnLetterChangedListener {
		
		void onLetterChanged(int selectedIndex);
		
	}

}
