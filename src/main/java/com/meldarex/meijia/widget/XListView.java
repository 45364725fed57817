/*
 * Handles both pulls in onTouchEvent. A move changes the header's height or the footer's bottom
 * margin by the finger travel divided by 1.8. Lifting the finger starts a refresh or a load if the
 * pull went far enough, then springs the view back with the shared Scroller, which computeScroll
 * steps each frame. Callers end the work with stopRefresh and stopLoadMore; until then
 * pullRefreshing and pullLoading keep another one from starting. The list is its own scroll
 * listener, to learn totalItemCount, and forwards those calls to a listener given through
 * setOnScrollListener.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

/**
 * ListView with pull-to-refresh (a header that grows while the list is pulled down at its top)
 * and load-more (a footer that is clicked or pulled up at the bottom). The header is the first
 * header view, so list positions are one ahead of the adapter's.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private static final int SCROLL_BACK_HEADER = 0;
	private static final int SCROLL_BACK_FOOTER = 1;
	private static final int SCROLL_DURATION = 400;
	/**
	 * Footer margin in pixels beyond which a released pull loads more.
	 */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * Finger travel is divided by this, so 90 pixels of travel move the header or footer by 50.
	 */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * Header and footer states: idle, pulled far enough to act on release, and working.
	 */
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_LOADING = 2;

	/**
	 * Raw Y of the previous touch event; -1 when no gesture is being tracked.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * Which value the running Scroller animation drives: the header's height or the footer's
	 * margin.
	 */
	private int scrollBack;
	private OnScrollListener userScrollListener;
	private RefreshLoadListener refreshLoadListener;

	private LinearLayout headerView;
	/**
	 * The part of the header that holds its texts; its height, read once after layout by the
	 * layout listener, is how far the list must be pulled to refresh.
	 */
	View headerViewContent;
	/**
	 * While this is still 0, any pull at all counts as far enough to refresh.
	 */
	int headerViewHeight;
	private View headerArrow;
	private View headerProgress;
	private TextView headerHint;
	private TextView headerTime;
	private int headerState = STATE_NORMAL;
	/**
	 * When false, pulling still changes the header's height but never its state, and no refresh
	 * starts.
	 */
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private LinearLayout footerView;
	private View footerContent;
	private View footerProgress;
	private TextView footerHint;
	private int footerState = STATE_NORMAL;
	/**
	 * Off until setPullLoadEnable(true); the footer content stays hidden meanwhile.
	 */
	private boolean enablePullLoad;
	private boolean pullLoading;
	/**
	 * Keeps the footer from being added again when setAdapter is called more than once.
	 */
	private boolean footerAdded = false;
	/**
	 * Row count from the last onScroll, headers and footer included; the bottom checks compare the
	 * last visible position with it.
	 */
	private int totalItemCount;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// super is called because this class overrides setOnScrollListener to store the caller's
		// listener instead.
		super.setOnScrollListener(this);

		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
		// The header starts 0 pixels tall and is shown only by changing this height.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		headerViewContent = headerView.findViewById(R.id.xlistview_header_content);
		headerArrow = headerView.findViewById(R.id.xlistview_header_arrow);
		headerProgress = headerView.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) headerView.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		// Added in the constructor, so it comes before any header the caller adds.
		addHeaderView(headerView, null, false);

		footerView = (LinearLayout) inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgress = footerView.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footerView.findViewById(R.id.xlistview_footer_hint_textview);
		// The footer content stays hidden until load-more is enabled.
		footerContent.setVisibility(View.GONE);

		getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener());
	}

	ViewTreeObserver.OnGlobalLayoutListener createLayoutListener() {
		return new XListViewLayoutListener(this);
	}

	View.OnClickListener createFooterClickListener() {
		return new XListViewClickListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, before the adapter, so it is always the last row.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// INVISIBLE keeps the content's space in the layout, so it is still measured while refresh
		// is off.
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enablePullLoad) {
			footerContent.setVisibility(View.GONE);
			footerView.setOnClickListener(null);
		} else {
			// Enabling again clears any unfinished load, so the footer can start a new one.
			pullLoading = false;
			footerContent.setVisibility(View.VISIBLE);
			setFooterState(STATE_NORMAL);
			footerView.setOnClickListener(createFooterClickListener());
		}
	}

	public void setLoadMoreEnabled(boolean enable) {
		setPullLoadEnable(enable);
	}

	public void stopRefresh() {
		// Only an active refresh springs the header back; the header state returns to normal
		// either way.
		if (pullRefreshing) {
			pullRefreshing = false;
			resetHeaderHeight();
		}
		setHeaderState(STATE_NORMAL);
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	public void setListViewListener(RefreshLoadListener listener) {
		refreshLoadListener = listener;
	}

	/**
	 * Shows the footer as loading and asks the listener for the next page.
	 */
	void startLoadMore() {
		// Ignored while a load runs or load-more is off, so a click and a pull cannot ask twice.
		if (pullLoading || !enablePullLoad) {
			return;
		}
		pullLoading = true;
		setFooterState(STATE_LOADING);
		if (refreshLoadListener != null) {
			refreshLoadListener.onLoadMore();
		}
	}

	private void setHeaderState(int state) {
		// Unchanged states are skipped, so a move does not reset the hint.
		if (state == headerState) {
			return;
		}
		headerArrow.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		headerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		switch (state) {
		case STATE_READY:
			headerHint.setText("松开刷新数据");
			break;
		case STATE_LOADING:
			headerHint.setText("正在加载...");
			break;
		default:
			headerHint.setText("下拉刷新");
			break;
		}
		headerState = state;
	}

	private void setFooterState(int state) {
		footerState = state;
		footerProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.INVISIBLE);
		footerHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		// Idle and loading both set the normal text; the hint is hidden while loading anyway.
		footerHint.setText(state == STATE_READY ? "松开载入更多" : "查看更多");
	}

	private int getHeaderVisibleHeight() {
		return headerView.getLayoutParams().height;
	}

	private void setHeaderVisibleHeight(int height) {
		// Negative heights from an upward drag are clamped to 0, which hides the header.
		if (height < 0) {
			height = 0;
		}
		android.view.ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

	private int getFooterBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
		return lp.bottomMargin;
	}

	private void setFooterBottomMargin(int margin) {
		// Negative margins are ignored rather than clamped, so the margin keeps its last value.
		if (margin < 0) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
		lp.bottomMargin = margin;
		footerContent.setLayoutParams(lp);
	}

	private void updateHeaderHeight(float delta) {
		setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
		if (enablePullRefresh && !pullRefreshing) {
			// The header turns ready once it is taller than its content.
			setHeaderState(getHeaderVisibleHeight() > headerViewHeight ? STATE_READY : STATE_NORMAL);
		}
		// Keeps the list at its top row while the header grows.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = getHeaderVisibleHeight();
		if (height == 0) {
			return;
		}
		// While refreshing, a pull that does not reach the full header height is left as it is.
		if (pullRefreshing && height <= headerViewHeight) {
			return;
		}
		// When not refreshing, the header scrolls back to 0. When refreshing and pulled further,
		// it scrolls back to exactly the content height, so the loading hint stays in view; height
		// 180 with content 120 scrolls by -60.
		int finalHeight = 0;
		if (pullRefreshing && height > headerViewHeight) {
			finalHeight = headerViewHeight;
		}
		scrollBack = SCROLL_BACK_HEADER;
		// The Scroller only produces values; computeScroll applies them.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// delta is positive for an upward pull, since onTouchEvent passes the negated travel.
		int height = getFooterBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			setFooterState(height > PULL_LOAD_MORE_DELTA ? STATE_READY : STATE_NORMAL);
		}
		setFooterBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = getFooterBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLL_BACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A gesture whose down event was not seen starts measuring from its first event.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Header pulls come first. At the top row, a downward move, or any move while the
			// header is open, resizes it, so an upward move there closes it again.
			if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (getFooterBottomMargin() > 0 || deltaY < 0)) {
				// Footer pulls need the last row, the footer, on screen, together with an upward
				// move or a footer already stretched.
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		// Every other action, up and cancel among them, ends the gesture.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only on release, and only once the header is taller than its
				// content.
				if (enablePullRefresh && !pullRefreshing && getHeaderVisibleHeight() > headerViewHeight) {
					pullRefreshing = true;
					setHeaderState(STATE_LOADING);
					if (refreshLoadListener != null) {
						refreshLoadListener.onRefresh();
					}
				}
				// Called after the refresh starts, so resetHeaderHeight sees pullRefreshing and
				// stops at the content height.
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == totalItemCount - 1) {
				if (enablePullLoad && getFooterBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// The event always reaches ListView as well, so the list keeps its normal scrolling.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// While the Scroller runs, its current value goes to whichever view scrollBack names, and
		// postInvalidate asks for the next frame.
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLL_BACK_HEADER) {
				setHeaderVisibleHeight(scroller.getCurrY());
			} else {
				setFooterBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// The caller's listener is kept here because the list itself occupies ListView's own
		// listener slot.
		userScrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (userScrollListener != null) {
			userScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stored before forwarding, so the bottom checks in onTouchEvent use the latest count.
		this.totalItemCount = totalItemCount;
		if (userScrollListener != null) {
			userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

}
