/*
 * Holds the wheel position as currentItem plus a pixel shift, scrollingOffset, that grows as
 * content moves down. doScroll folds whole item heights of that shift into currentItem. onDraw
 * paints the items around currentItem moved by the shift. justify starts a scroller run that
 * removes the leftover shift. The package-private fields and methods are shared with
 * WheelScrollHandler and WheelGestureListener, which receive this view when they are built. Every
 * change of currentItem, direct or through scrolling, goes through setCurrentItem and so reaches
 * the changing listeners.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items in a column, the current one in the middle. It is
 * dragged and flung by touch (WheelGestureListener), moved by WheelScrollHandler while the
 * scroller runs, and always comes to rest with an item centred (justify).
 */
public class WheelView extends View {

	/** Handler message that scrolls on and then justifies. */
	private static final int MESSAGE_SCROLL = 0;
	/** Handler message that scrolls on and then finishes. */
	private static final int MESSAGE_JUSTIFY = 1;
	/**
	 * Length in milliseconds of a justify scroll.
	 */
	private static final int SCROLLING_DURATION = 400;
	/**
	 * Offsets of at most this many pixels count as already centred; justify also overshoots a
	 * whole item by this much.
	 */
	private static final int MIN_DELTA_FOR_SCROLLING = 1;
	/**
	 * The measured height makes room for this many rows. Drawing covers one extra row on each
	 * side, seven in all, so rows entering at the edges are painted.
	 */
	private static final int VISIBLE_ITEMS = 5;

	WheelAdapter adapter;
	int currentItem = 0;
	boolean isCyclic = false;

	/**
	 * Set between startScrolling and finishScrolling. While it is set, doScroll lets the offset
	 * run past the first and last items instead of folding it away.
	 */
	boolean scrollingPerformed;
	/**
	 * After doScroll, this stays within one item height of zero, except for over-scroll at the
	 * ends of a non-cyclic wheel.
	 */
	int scrollingOffset;
	int lastScrollY;
	Scroller scroller;
	final WheelScrollHandler animationHandler = new WheelScrollHandler(this);
	private GestureDetector gestureDetector;

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Worked out from the font on first use; 0 means not yet computed.
	 */
	private int itemHeight = 0;
	private final List<WheelChangeListener> changingListeners = new LinkedList<WheelChangeListener>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context, new DecelerateInterpolator());
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				context.getResources().getDisplayMetrics());
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setCyclic(boolean cyclic) {
		isCyclic = cyclic;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves to index (wrapped when cyclic, ignored when out of range) and tells the listeners.
	 */
	public void setCurrentItem(int index) {
		// With no items there is nothing to select, so the call does nothing.
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		if (index < 0 || index >= adapter.getItemsCount()) {
			if (!isCyclic) {
				return;
			}
			// For example, with 10 items and cyclic on, -3 becomes 7 and 12 becomes 2.
			while (index < 0) {
				index += adapter.getItemsCount();
			}
			index %= adapter.getItemsCount();
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// The offset is cleared because it was measured against the old item; doScroll saves
			// its own value and reapplies it.
			scrollingOffset = 0;
			for (WheelChangeListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	int getItemHeight() {
		if (itemHeight == 0) {
			Paint.FontMetrics fm = itemPaint.getFontMetrics();
			// The row height is 1.8 times the font's ascent-to-descent height, rounded up; for
			// example, a 40-pixel font height gives 72.
			itemHeight = (int) Math.ceil((fm.descent - fm.ascent) * 1.8f);
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for five rows plus padding, which resolveSize lets the parent's spec cap or
		// replace; the width follows the parent's spec.
		int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int h = getItemHeight();
		float centerX = getWidth() / 2f;
		// A positive offset pushes every row down, so the item above currentItem moves towards the
		// centre as the offset grows.
		float centerY = getHeight() / 2f + scrollingOffset;
		Paint.FontMetrics fm = itemPaint.getFontMetrics();
		// Moving the baseline by half of ascent plus descent centres each text vertically on its
		// row.
		float baselineShift = -(fm.ascent + fm.descent) / 2f;
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				int count = adapter.getItemsCount();
				// The double modulo keeps negative indexes in range: with 10 items, -2 gives (-2 %
				// 10 + 10) % 10 = 8.
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text != null) {
				canvas.drawText(text, centerX, centerY + i * h + baselineShift, i == 0 ? currentPaint : itemPaint);
			}
		}
		// These two lines frame the centre row, one item height apart.
		canvas.drawLine(0, getHeight() / 2f - h / 2f, getWidth(), getHeight() / 2f - h / 2f, itemPaint);
		canvas.drawLine(0, getHeight() / 2f + h / 2f, getWidth(), getHeight() / 2f + h / 2f, itemPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed even without an adapter, so the gesture stays with this view.
		if (adapter == null) {
			return true;
		}
		// When the gesture detector does not handle the finger lifting, justify centres whichever
		// item the drag left nearest.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		return true;
	}

	/**
	 * Moves the content by delta pixels, changing the current item each time a full item height
	 * has been passed.
	 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		// Integer division counts the whole items passed. With an item height of 72 and an offset
		// of 150, count is 2, so currentItem moves back two and 150 - 144 = 6 pixels remain.
		int count = scrollingOffset / getItemHeight();
		int pos = currentItem - count;
		int itemsCount = adapter.getItemsCount();
		if (isCyclic && itemsCount > 0) {
			while (pos < 0) {
				pos += itemsCount;
			}
			pos %= itemsCount;
		} else if (scrollingPerformed) {
			// At the ends the item stops at the first or last index, and count shrinks to the
			// items actually passed. For example, with currentItem 1 and offset 150, it stops at 0
			// with 150 - 72 = 78 pixels of over-scroll left.
			if (pos < 0) {
				count = currentItem;
				pos = 0;
			} else if (pos >= itemsCount) {
				count = currentItem - itemsCount + 1;
				pos = itemsCount - 1;
			}
		} else {
			pos = Math.min(Math.max(pos, 0), itemsCount - 1);
		}
		// setCurrentItem clears scrollingOffset, so the value is saved first and reduced
		// afterwards.
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * getItemHeight();
		// Once the leftover offset passes the view's height, it is brought back to between one and
		// two heights. This is skipped before layout, while the height is 0.
		if (scrollingOffset > getHeight() && getHeight() > 0) {
			scrollingOffset = scrollingOffset % getHeight() + getHeight();
		}
	}

	void setNextMessage(int message) {
		// Removing both message types first leaves only the new message queued.
		clearMessages();
		animationHandler.sendEmptyMessage(message);
	}

	void clearMessages() {
		animationHandler.removeMessages(MESSAGE_SCROLL);
		animationHandler.removeMessages(MESSAGE_JUSTIFY);
	}

	/**
	 * Scrolls the rest of the way so the nearest item is centred.
	 */
	void justify() {
		if (adapter == null) {
			return;
		}
		lastScrollY = 0;
		int offset = scrollingOffset;
		int h = getItemHeight();
		// Whether a neighbour exists in the offset's direction: a positive offset leads to an
		// earlier item, a negative one to a later item.
		boolean canMove = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;
		// Past half an item, the wheel goes on to the neighbour instead of back. With a height of
		// 72, an offset of 40 becomes 40 - 73 = -33, which becomes the scroll distance.
		if ((isCyclic || canMove) && Math.abs((float) offset) > (float) h / 2) {
			if (offset < 0) {
				offset += h + MIN_DELTA_FOR_SCROLLING;
			} else {
				offset -= h + MIN_DELTA_FOR_SCROLLING;
			}
		}
		// Tiny offsets skip the animation and finish at once.
		if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
			scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
			setNextMessage(MESSAGE_JUSTIFY);
		} else {
			finishScrolling();
		}
	}

	void startScrolling() {
		if (!scrollingPerformed) {
			scrollingPerformed = true;
		}
	}

	void finishScrolling() {
		if (scrollingPerformed) {
			scrollingPerformed = false;
		}
		// Any offset left is dropped, snapping the wheel onto currentItem.
		scrollingOffset = 0;
		invalidate();
	}

}
