/*
 * Draws the text itself, following the line breaks TextView's layout already made. Each line is
 * drawn at its own baseline: paragraph ends and very short lines as they are, and every other line
 * one character at a time with equal extra gaps so it fills the content width.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that spreads each wrapped line (all but a paragraph's last) across the full width.
 */
public class JustifyTextView extends TextView {

	public JustifyTextView(Context context) {
		super(context);
	}

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Layout layout = getLayout();
		// Before the first layout there are no line breaks to follow, so the normal drawing is
		// used.
		if (layout == null) {
			super.onDraw(canvas);
			return;
		}
		TextPaint paint = getPaint();
		// The paint takes the current text colour and drawable state on each draw, because the
		// text is drawn directly with this paint.
		paint.setColor(getCurrentTextColor());
		paint.drawableState = getDrawableState();
		String text = getText().toString();
		int viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		for (int i = 0; i < layout.getLineCount(); i++) {
			int start = layout.getLineStart(i);
			int end = layout.getLineEnd(i);
			String line = text.substring(start, end);
			float baseline = getPaddingTop() + layout.getLineBaseline(i);
			boolean lastOfParagraph = line.endsWith("\n") || i == layout.getLineCount() - 1;
			// A line ending in a newline closes its paragraph. A line of one character has no gap
			// to widen, and would divide by zero below.
			if (lastOfParagraph || line.length() < 2) {
				canvas.drawText(line.replace("\n", ""), getPaddingLeft(), baseline, paint);
			} else {
				// Spreads the remaining width evenly between the characters.
				float lineWidth = paint.measureText(line);
				// For example, a 300-pixel width, a 280-pixel line and 5 characters give (300 -
				// 280) / 4 = 5 pixels per gap, so the last character ends at about the right edge.
				float gap = (viewWidth - lineWidth) / (line.length() - 1);
				float x = getPaddingLeft();
				for (int c = 0; c < line.length(); c++) {
					String ch = String.valueOf(line.charAt(c));
					canvas.drawText(ch, x, baseline, paint);
					x += paint.measureText(ch) + gap;
				}
			}
		}
	}

}
