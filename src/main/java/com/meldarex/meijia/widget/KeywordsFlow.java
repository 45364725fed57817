/*
 * Scatters up to ten keyword strings across the frame as TextViews with random colors and sizes,
 * giving each word its own column slice and row slice, and animates the old words out and the new
 * ones in. Callers add words with addKeyword and then call refresh or showKeywords. refresh picks
 * the enter and leave animations, starts the leave animation on the current children and calls
 * layoutKeywords. Layout needs a measured size, so a request made before measuring stays pending
 * and onGlobalLayout completes it once the size changes. Each TextView carries an int[4] tag of
 * left, top, text width and distance from the center line, which the placing and animation code
 * share.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import java.util.LinkedList;
import java.util.Random;
import java.util.Vector;

public class KeywordsFlow extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Modes accepted by refresh. Only MODE_FADE_IN and MODE_FADE_OUT change the chosen animations.
	 * Any other value keeps the previous ones, which start at 0, and createAnimation adds no
	 * animation for 0.
	 */
	public static final int MODE_NONE = 0;
	public static final int MODE_FADE_IN = 1;
	public static final int MODE_FADE_OUT = 2;
	public static final int MODE_SCALE_UP = 3;

	/**
	 * Codes read by createAnimation. ANIM_SCALE_UP and ANIM_SCALE_DOWN carry the same numbers as
	 * ANIM_FADE_IN_SCALE and ANIM_FADE_OUT_SCALE, so createAnimation treats each pair alike.
	 */
	public static final int ANIM_FADE_IN_SCALE = 1;
	public static final int ANIM_FADE_OUT_SCALE = 2;
	public static final int ANIM_SCALE_UP = 1;
	public static final int ANIM_SCALE_DOWN = 2;
	public static final int ANIM_SHRINK_OUT = 3;
	public static final int ANIM_ZOOM_OUT = 4;

	/**
	 * The duration is both the animation length and the minimum gap between two accepted
	 * refreshes.
	 */
	public static final long DEFAULT_DURATION = 800L;
	public static final int MAX_KEYWORDS = 10;
	public static final int DEFAULT_TEXT_SIZE = 25;
	public static final int MIN_TEXT_SIZE = 15;

	/**
	 * These are static, so every instance shares them, and each instance's init creates them
	 * again.
	 */
	private static Interpolator interpolator;

	private static AlphaAnimation fadeIn;
	private static AlphaAnimation fadeOut;
	private static ScaleAnimation shrinkIn;
	private static ScaleAnimation growOut;
	private static ScaleAnimation growIn;
	private static ScaleAnimation shrinkOut;

	private long duration;
	private int layoutWidth;
	private int layoutHeight;
	/**
	 * Time of the last successful layout, which refresh uses to drop calls that come too soon
	 * after it.
	 */
	private long lastLayoutTime;
	private Vector<String> keywords;
	private Random random;
	/**
	 * Set by refresh and cleared by layoutKeywords, so a layout requested before the view has a
	 * size is carried out later from onGlobalLayout.
	 */
	private boolean pendingLayout;
	private int enterAnimation;
	private int leaveAnimation;
	private OnClickListener keywordClickListener;

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public KeywordsFlow(Context context) {
		super(context);
		init();
	}
	private void init() {
		lastLayoutTime = 0;
		duration = DEFAULT_DURATION;
		random = new Random();
		keywords = new Vector<String>(MAX_KEYWORDS);

		// Registers for layout passes so the first measured size, and any later change, triggers a
		// pending layout.
		getViewTreeObserver().addOnGlobalLayoutListener(this);

		interpolator = AnimationUtils.loadInterpolator(getContext(), android.R.anim.decelerate_interpolator);

		fadeIn = new AlphaAnimation(0F, 1F);
		fadeOut = new AlphaAnimation(1F, 0F);
		shrinkIn = new ScaleAnimation(2F, 1F, 2F, 1F);
		growOut = new ScaleAnimation(1F, 2F, 1F, 2F);
		growIn = new ScaleAnimation(0F, 1F, 0F, 1F);
		shrinkOut = new ScaleAnimation(1F, 0F, 1F, 0F);
	}
	public long getDuration() {
		return duration;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public boolean addKeyword(String keyword) {
		// Caps the list at MAX_KEYWORDS, so an eleventh call returns false and drops the word.
		// Duplicate words are kept.
		if (keywords.size() < MAX_KEYWORDS) {
			return keywords.add(keyword);
		}
		return false;
	}
	public boolean refresh(int mode) {
		// Calls within duration ms of the last layout return false and change nothing. For
		// example, with 800 ms, a second call 500 ms later is ignored.
		if ((System.currentTimeMillis() - lastLayoutTime) > duration) {
			pendingLayout = true;
			if (mode == KeywordsFlow.MODE_FADE_IN) {
				enterAnimation = ANIM_FADE_IN_SCALE;
				leaveAnimation = ANIM_ZOOM_OUT;
			} else if (mode == KeywordsFlow.MODE_FADE_OUT) {
				enterAnimation = ANIM_SHRINK_OUT;
				leaveAnimation = ANIM_FADE_OUT_SCALE;
			}
			// Old children start their leave animation before new ones are added, so both sets
			// animate together.
			animateChildrenOut();
			// Returns false without laying out when the size is unknown or there are no keywords.
			// pendingLayout then stays set.
			return layoutKeywords();
		} else {
			return false;
		}
	}
	/**
	 * refresh(mode) under the name the search screen calls.
	 */
	public boolean showKeywords(int mode) {
		return refresh(mode);
	}
	private void animateChildrenOut() {
		// Walks backwards so that removing a child does not shift the indices still to be visited.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			final TextView child = (TextView) getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				removeView(child);
				continue;
			} else {
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				// The leave animation is built from the child's margins and current width and
				// aimed at the frame's center.
				AnimationSet animSet = createAnimation(new int[] { params.leftMargin, params.topMargin,
						child.getWidth() }, layoutWidth >> 1, layoutHeight >> 1, leaveAnimation);
				child.startAnimation(animSet);
				animSet.setAnimationListener(new KeywordAnimationListener(this, child));
			}
		}
	}
	private boolean layoutKeywords() {
		if ((layoutWidth > 0) && (layoutHeight > 0) && (null != keywords) && (keywords.size() > 0) && pendingLayout) {
			pendingLayout = false;
			lastLayoutTime = System.currentTimeMillis();
			final int centerX = layoutWidth >> 1;
			final int centerY = layoutHeight >> 1;
			final int num = keywords.size();
			// Splits width and height into num equal slices. With a 600×400 frame and four words,
			// widthPiece is 150 and heightPiece is 100, giving x slots 0, 150, 300 and 450 and y
			// slots 25, 125, 225 and 325, each row starting a quarter slice down.
			int widthPiece = layoutWidth / num;
			int heightPiece = layoutHeight / num;
			LinkedList<Integer> xRange = new LinkedList<Integer>();
			LinkedList<Integer> yRange = new LinkedList<Integer>();
			for (int i = 0; i < num; i++) {
				xRange.add(i * widthPiece);
				yRange.add(i * heightPiece + (heightPiece >> 2));
			}
			LinkedList<TextView> topTextViewList = new LinkedList<TextView>();
			LinkedList<TextView> bottomTextViewList = new LinkedList<TextView>();
			for (int i = 0; i < num; i++) {
				final String keyword = keywords.get(i);
				TextView keywordTextView = null;
				// Picks one of ten color resources, each equally likely.
				int colorId = random.nextInt(10);
				switch (colorId) {
				case 0:
					colorId = R.color.keyword1;
					break;
				case 1:
					colorId = R.color.keyword2;
					break;
				case 2:
					colorId = R.color.keyword3;
					break;
				case 3:
					colorId = R.color.keyword4;
					break;
				case 4:
					colorId = R.color.keyword5;
					break;
				case 5:
					colorId = R.color.keyword6;
					break;
				case 6:
					colorId = R.color.keyword7;
					break;
				case 7:
					colorId = R.color.keyword8;
					break;
				case 8:
					colorId = R.color.keyword9;
					break;
				case 9:
					colorId = R.color.keyword10;
					break;
				}
				// Slots are drawn without replacement, so no two words share a column slot or a
				// row slot.
				final int[] position = pickPosition(random, xRange, yRange, widthPiece);
				// nextInt(11) + 15 gives a size from 15 to 25 sp inclusive.
				final int textSize = (random.nextInt(DEFAULT_TEXT_SIZE - MIN_TEXT_SIZE + 1)) + MIN_TEXT_SIZE;

				keywordTextView = new TextView(getContext());
				keywordTextView.setOnClickListener(keywordClickListener);
				keywordTextView.setText(keyword);
				keywordTextView.setTextColor(getResources().getColor(colorId));
				keywordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				keywordTextView.setShadowLayer(1F, 1F, 1F, 0xDD696969);
				keywordTextView.setGravity(Gravity.CENTER);
				// Measures the text with the view's paint at the chosen size, before the view has
				// been laid out.
				final int w = (int) Math.ceil(keywordTextView.getPaint().measureText(keyword));
				position[2] = w;

				// A word that would end within half a slice of the right edge is pulled left. With
				// width 600, slice 150, x 450 and w 120, the word ends at 570, past 525, so x
				// becomes 330 plus 0 to 74.
				if ((position[0] + w) > layoutWidth - (widthPiece >> 1)) {
					position[0] = layoutWidth - w - widthPiece + random.nextInt(widthPiece >> 1);
				} else if (position[0] == 0) {
					position[0] = Math.max(random.nextInt(widthPiece), widthPiece / 3);
				}

				// Distance to the central line
				position[3] = Math.abs(position[1] - centerY);

				keywordTextView.setTag(position);
				// A word lying exactly on the center line counts as top.
				if (position[1] > centerY) {
					bottomTextViewList.add(keywordTextView);
				} else {
					topTextViewList.add(keywordTextView);
				}
			}
			// Each half is placed on its own, and placeKeywords adds the views and starts their
			// enter animations.
			placeKeywords(topTextViewList, centerX, centerY, heightPiece);
			placeKeywords(bottomTextViewList, centerX, centerY, heightPiece);
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Adds one half's words nearest-to-center first. Each word is pulled toward the center line
	 * when it has more than minHeightDiff of room, measured either to the center or to an earlier
	 * word it overlaps horizontally.
	 */
	private void placeKeywords(LinkedList<TextView> targetList, int centerX, int centerY, int minHeightDiff) {
		final int size = targetList.size();
		sortByDistance(targetList, size);
		for (int i = 0; i < size; i++) {
			TextView textView = targetList.get(i);
			int[] currPos = (int[]) textView.getTag();
			final int dy = currPos[1] - centerY;
			int heightDiff = Math.abs(dy);
			// Scans the earlier words from the most recent back and stops at the first one on the
			// same side whose span overlaps. The vertical gap to that word becomes the room to
			// move, and a gap of minHeightDiff or less means no move.
			for (int j = i - 1; j >= 0; j--) {
				int[] prevPos = (int[]) targetList.get(j).getTag();
				final int start = prevPos[0];
				final int end = start + prevPos[2];
				// A positive product means both words lie on the same side of centerY. A zero
				// product means one of them sits on the line, and that word is skipped.
				if ((prevPos[1] - centerY) * dy > 0) {
					if (overlaps(start, end, currPos[0], currPos[0] + currPos[2])) {
						heightDiff = Math.abs(currPos[1] - prevPos[1]);
						if (heightDiff > minHeightDiff) {
							break;
						}
						heightDiff = 0;
						break;
					}
				}
			}

			// Moves the word toward the center by r, from half of delta up to delta. With centerY
			// 200, top 325, slice 100 and no overlap, heightDiff is 125 and delta is 25, so r is
			// 12 to 24 and the new top is 301 to 313.
			if (heightDiff > minHeightDiff) {
				final int delta = heightDiff - minHeightDiff;
				final int r = Math.max(random.nextInt(delta), delta >> 1);
				currPos[1] -= (dy) * r / Math.abs(dy);
				currPos[3] = Math.abs(currPos[1] - centerY);
				// Keeps the entries up to i ordered by their new distance, so later overlap scans
				// see them in order.
				sortByDistance(targetList, i + 1);
			}
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Places the word absolutely through top-left margins inside the frame.
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			lp.leftMargin = currPos[0];
			lp.topMargin = currPos[1];
			addView(textView, lp);
			textView.startAnimation(createAnimation(currPos, centerX, centerY, enterAnimation));
		}
	}

	/**
	 * Every variant lasts duration ms and uses the decelerate interpolator, and the scale
	 * animations pivot at the view's top-left corner. For ANIM_FADE_IN_SCALE, a word at left 100
	 * and width 80 with centerX 300 starts at an x offset of (100 + 40 - 300) × 2 = -320 and
	 * slides into place. Codes other than 1 to 4 give a set with no animations.
	 */
	public AnimationSet createAnimation(int[] pos, int centerX, int centerY, int mMode) {
		AnimationSet as = new AnimationSet(true);
		as.setInterpolator(interpolator);
		if (mMode == KeywordsFlow.ANIM_FADE_IN_SCALE) {
			as.addAnimation(fadeIn);
			as.addAnimation(shrinkIn);
			as.addAnimation(new TranslateAnimation((pos[0] + (pos[2] >> 1) - centerX) << 1, 0, (pos[1] - centerY) << 1,
					0));
		} else if (mMode == KeywordsFlow.ANIM_FADE_OUT_SCALE) {
			as.addAnimation(fadeOut);
			as.addAnimation(growOut);
			as.addAnimation(new TranslateAnimation(0, (pos[0] + (pos[2] >> 1) - centerX) << 1, 0, (pos[1] - centerY) << 1));
		} else if (mMode == KeywordsFlow.ANIM_ZOOM_OUT) {
			as.addAnimation(fadeOut);
			as.addAnimation(shrinkOut);
			as.addAnimation(new TranslateAnimation(0, -pos[0] + centerX, 0, -pos[1] + centerY));
		} else if (mMode == KeywordsFlow.ANIM_SHRINK_OUT) {
			as.addAnimation(fadeIn);
			as.addAnimation(growIn);
			as.addAnimation(new TranslateAnimation(-pos[0] + centerX, 0, -pos[1] + centerY, 0));
		}
		as.setDuration(duration);
		return as;
	}
	/**
	 * Exchange sort of the first size entries by tag[3], ascending. Entries past size are left as
	 * they are.
	 */
	private void sortByDistance(LinkedList<TextView> list, int size) {
		for (int i = 0; i < size; i++) {
			for (int j = i + 1; j < size; j++) {
				if (((int[]) list.get(j).getTag())[3] < ((int[]) list.get(i).getTag())[3]) {
					TextView textView = list.get(i);
					list.set(i, list.get(j));
					list.set(j, textView);
				}
			}
		}
	}
	/**
	 * Treats the spans as closed intervals, so spans that only touch at an end count as
	 * overlapping.
	 */
	private boolean overlaps(int start, int end, int text2Start, int text2End) {
		return ((text2Start) >= start && (text2Start) <= end) || ((text2End) >= start && (text2End) <= end)
				|| (start >= text2Start && start <= text2End) || (end >= text2Start && end <= text2End);
	}
	private int[] pickPosition(Random r, LinkedList<Integer> xRange, LinkedList<Integer> yRange, int widthPiece) {
		int[] result = new int[4];
		// Removing the chosen slot keeps each list a pool of slots not yet taken.
		result[0] = xRange.remove(r.nextInt(xRange.size()));
		result[1] = yRange.remove(r.nextInt(yRange.size()));
		return result;
	}

	@Override
	public void onGlobalLayout() {
		int w = getWidth();
		int h = getHeight();
		// Lays out only when the size actually changes, and layoutKeywords does nothing unless a
		// refresh is pending.
		if (layoutWidth != w || layoutHeight != h) {
			layoutWidth = w;
			layoutHeight = h;
			layoutKeywords();
		}
	}
	public Vector<String> getKeywords() {
		// Returns the live list, so changes made through it affect the next layout.
		return keywords;
	}
	public void clearKeywords() {
		// Clears only the strings. Views already on screen stay until removeAllKeywordViews.
		keywords.clear();
	}
	public void removeAllKeywordViews() {
		removeAllViews();
	}
	public void setKeywordClickListener(OnClickListener listener) {
		// Applies only to views created by later layouts. Views already shown keep the previous
		// listener.
		this.keywordClickListener = listener;
	}
}
