package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

/**
 * Title bar shared by most screens. Positions reported to the listener: 0 the back area on the
 * left, 1 the title, 2 the text beside the title (and its arrow), 3 the first right button, 4 the
 * second right button.
 */
public class CustomHeadLayout extends RelativeLayout {

	OnHeadClickListener clickListener;

	private View leftLayout;
	/** Set by hideLeftLayout: the tab screens keep their back area hidden whatever they enable. */
	private boolean leftHidden;
	private TextView leftText;
	private View midLayout;
	private TextView midLeftText;
	private TextView midRightText;
	private View midArrow;
	private View rightFirst;
	private ImageView rightFirstIcon;
	private TextView rightFirstText;
	private View rightSecond;
	private TextView rightSecondText;

	public CustomHeadLayout(Context context) {
		super(context);
		init(context);
	}

	public CustomHeadLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomHeadLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_custom_head, this, true);
		if (getBackground() == null) {
			setBackgroundColor(Color.WHITE);
		}
		setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
				getResources().getDisplayMetrics()));
		leftLayout = findViewById(R.id.head_left);
		leftText = (TextView) findViewById(R.id.head_left_text);
		midLayout = findViewById(R.id.head_mid);
		midLeftText = (TextView) findViewById(R.id.head_mid_left);
		midRightText = (TextView) findViewById(R.id.head_mid_right);
		midArrow = findViewById(R.id.head_mid_arrow);
		rightFirst = findViewById(R.id.head_right_first);
		rightFirstIcon = (ImageView) findViewById(R.id.head_right_first_icon);
		rightFirstText = (TextView) findViewById(R.id.head_right_first_text);
		rightSecond = findViewById(R.id.head_right_second);
		rightSecondText = (TextView) findViewById(R.id.head_right_second_text);
	}

	/**
	 * Clicks on the enabled positions reach this listener as onHeadItemClick(position).
	 */
	public void setOnHeadClickListener(OnHeadClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Enables positions 0 to 4. The back area and the right buttons are shown only when enabled;
	 * the title texts keep their visibility and only gain or lose the click.
	 */
	public void setClickListeners(boolean left, boolean midLeft, boolean midRight, boolean rightFirstOn,
			boolean rightSecondOn) {
		leftLayout.setVisibility(left && !leftHidden ? View.VISIBLE : View.GONE);
		leftLayout.setOnClickListener(left ? new CustomHeadTabZeroClickListener(this) : null);
		midLeftText.setOnClickListener(midLeft ? new CustomHeadTabOneClickListener(this) : null);
		midRightText.setOnClickListener(midRight ? new CustomHeadTabTwoClickListener(this) : null);
		midArrow.setOnClickListener(midRight ? new CustomHeadTabTwoAltClickListener(this) : null);
		rightFirst.setVisibility(rightFirstOn ? View.VISIBLE : View.GONE);
		rightFirst.setOnClickListener(rightFirstOn ? new CustomHeadTabThreeClickListener(this) : null);
		rightSecond.setVisibility(rightSecondOn ? View.VISIBLE : View.GONE);
		rightSecond.setOnClickListener(rightSecondOn ? new CustomHeadTabFourClickListener(this) : null);
	}

	public void setButtonsVisible(boolean left, boolean midLeft, boolean midRight, boolean rightFirstOn,
			boolean rightSecondOn) {
		setClickListeners(left, midLeft, midRight, rightFirstOn, rightSecondOn);
	}

	public void setItemsVisible(boolean left, boolean midLeft, boolean midRight, boolean rightFirstOn,
			boolean rightSecondOn) {
		setClickListeners(left, midLeft, midRight, rightFirstOn, rightSecondOn);
	}

	/**
	 * Sets the title. showArrow shows the small arrow beside the title texts.
	 */
	public void setMidLeftText(String text, boolean showArrow) {
		midLayout.setVisibility(View.VISIBLE);
		midLeftText.setText(text);
		midArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
	}

	public void setTitle(String text, boolean showArrow) {
		setMidLeftText(text, showArrow);
	}

	public void setTitleText(String text, boolean showArrow) {
		setMidLeftText(text, showArrow);
	}

	public void setMidRightText(String text) {
		midRightText.setText(text);
		midRightText.setVisibility(View.VISIBLE);
	}

	public void setMidRightTextStyled(String text, boolean showArrow, int colorRes) {
		setMidRightText(text);
		midRightText.setTextColor(getResources().getColor(colorRes));
		midArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
	}

	public void setLeftText(String text) {
		leftText.setText(text);
	}

	public void setRightFirstText(String text) {
		rightFirst.setVisibility(View.VISIBLE);
		rightFirstText.setText(text);
		rightFirstText.setVisibility(View.VISIBLE);
		rightFirstIcon.setVisibility(View.GONE);
	}

	public void setRightText(String text) {
		setRightFirstText(text);
	}

	public void setRightFirstIcon(int resId) {
		rightFirst.setVisibility(View.VISIBLE);
		rightFirstIcon.setImageResource(resId);
		rightFirstIcon.setVisibility(View.VISIBLE);
		rightFirstText.setVisibility(View.GONE);
	}

	public void hideLeftLayout() {
		leftHidden = true;
		leftLayout.setVisibility(View.GONE);
	}

	public void hideTitle() {
		midLayout.setVisibility(View.GONE);
	}

	/**
	 * isColor tells whether resId names a color (true) or a drawable (false).
	 */
	public void setBackgroundColorRes(int resId, boolean isColor) {
		if (isColor) {
			setBackgroundColor(getResources().getColor(resId));
		} else {
			setBackgroundResource(resId);
		}
	}

	public void setHeadBackground(int resId, boolean isColor) {
		setBackgroundColorRes(resId, isColor);
	}

	/**
	 * Receives the position of the clicked head item.
	 */
	public interface OnHeadClickListener {
		void onHeadItemClick(int position);
	}

	/**
	 * The same callback under the name some screens implement.
	 */
	public interface OnHeadItemClickListener extends OnHeadClickListener {
	}

}
