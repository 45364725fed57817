/*
 * Draws a ring-shaped progress indicator with four parts: an inner filled circle, a finished arc
 * starting at the top and running clockwise, an unfinished arc over the rest of the ring, and
 * prefix + progress + suffix centred as text. The constructor reads styled attributes into fields
 * for colours, widths, max, progress and text, then builds the paints from those fields. Each
 * setter stores its value and calls invalidate. invalidate is overridden to rebuild all four
 * paints before it requests a redraw, so paints are never edited in place. State is saved into a
 * Bundle and restored in an order that lets setProgress wrap against the restored max.
 */
package com.meldarex.meijia.activity.order;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meldarex.meijia.util.DisplayUtil;

public class DonutProgress extends View {

	private Paint finishedPaint;// 已完成的圈的画笔
	private Paint unfinishedPaint; // 未完成的圈的画笔
	protected Paint textPaint; // 文字的画笔
	private Paint innerPaint;

	private final int defaultFinishedColor = Color.rgb(66, 145, 241);// 默认的已完成的颜色 蓝色
	private final int defaultUnfinishedColor = Color.rgb(204, 204, 204);// 默认的未完成的颜色 灰色
	private final int defaultTextColor = Color.rgb(66, 145, 241); // 默认的文本颜色 蓝色
	private final float defaultTextSize;// 默认的文本大小
	private final float defaultStrokeWidth;// 默认的圆弧的宽度
	private final int minSize;// 默认的控件尺寸
	private final int minValue = 0;// 默认的进度值
	private final int maxValue = 100;// 默认的最大进度值

	private int textColor;// 文本的颜色
	private float textSize;// 文本的大小

	private float finishedStrokeWidth;// 已完成的圆的宽度
	private float unfinishedStrokeWidth;// 未完成的圆的宽度
	private int max; // 最大进度数
	private int progress = 0;// 当前进度数
	private int finishedStrokeColor;// 已完成的圆的颜色
	private int unfinishedStrokeColor;// 未完成的圆的颜色
	private RectF finishedRect = new RectF();// 代表已完成的圆的正方形对角线上的点的坐标的封装类
	private RectF unfinishedRect = new RectF();// 代表未完成的圆的正方形对角线上的点的坐标的封装类

	private String prefix = "";// 要显示的字符串的前缀
	private String suffix = "%";// 要显示的字符串的后缀

	private int innerBackgroundColor;// 圆环内部的背景色

	// 保存状态时使用的键
	private static final String KEY_TEXT_COLOR = "text_color";
	private static final String KEY_TEXT_SIZE = "text_size";
	private static final String KEY_FINISHED_STROKE_COLOR = "finished_stroke_color";
	private static final String KEY_UNFINISHED_STROKE_COLOR = "unfinished_stroke_color";
	private static final String KEY_MAX = "max";
	private static final String KEY_PROGRESS = "progress";
	private static final String KEY_SUFFIX = "suffix";
	private static final String KEY_PREFIX = "prefix";
	private static final String KEY_FINISHED_STROKE_WIDTH = "finished_stroke_width";
	private static final String KEY_UNFINISHED_STROKE_WIDTH = "unfinished_stroke_width";
	private static final String KEY_INNER_BACKGROUND_COLOR = "inner_background_color";
	private static final String KEY_SAVED_INSTANCE = "saved_instance";

	public DonutProgress(Context context) {
		this(context, null);
	}

	public DonutProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Defaults are computed in pixels from the context's density: 14sp text, 50dp preferred
		// size and 45dp stroke. They feed the attribute reads below, so they must be set before
		// applyAttributes runs.
		defaultTextSize = DisplayUtil.spToPx(context, 14.0F);

		minSize = DisplayUtil.dpToPx(context, 50.0F);// 设置默认的控件尺寸
		defaultStrokeWidth = DisplayUtil.dpToPx(context, 45.0F);// 设置默认的圆弧的宽度

		// 加载配置的属性
		TypedArray attributes = context.getTheme().obtainStyledAttributes(
				attrs, cn.mjbang.enterprise.R.styleable.DonutProgress, defStyleAttr, 0);
		// applyAttributes calls setMax and setProgress, which invalidate and so build paints while
		// some fields are still unset. The explicit initPaints afterwards rebuilds them once every
		// field has its final value.
		this.applyAttributes(attributes);
		// recycle hands the TypedArray back for reuse, so no reads may follow it.
		attributes.recycle();

		this.initPaints();
	}

	protected void initPaints() {

		// TextPaint draws the label. All paints are anti-aliased; the two arc paints only stroke,
		// and the inner paint fills.
		textPaint = new TextPaint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);

		finishedPaint = new Paint();
		finishedPaint.setColor(finishedStrokeColor);
		finishedPaint.setStyle(Paint.Style.STROKE);
		finishedPaint.setAntiAlias(true);
		finishedPaint.setStrokeWidth(finishedStrokeWidth);

		unfinishedPaint = new Paint();
		unfinishedPaint.setColor(unfinishedStrokeColor);
		unfinishedPaint.setStyle(Paint.Style.STROKE);
		unfinishedPaint.setAntiAlias(true);
		unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);

		innerPaint = new Paint();
		innerPaint.setColor(innerBackgroundColor);
		innerPaint.setAntiAlias(true);
	}

	/**
	 * 利用TypedArray获取布局文件中的属性值并对自定义的控件的属性进行初始化
	 * 
	 * @param attributes
	 */
	protected void applyAttributes(TypedArray attributes) {

		// 并以自定义的值覆盖默认值
		finishedStrokeColor = attributes.getColor(3,
				defaultFinishedColor);
		unfinishedStrokeColor = attributes.getColor(2,
				defaultUnfinishedColor);
		textColor = attributes.getColor(7,defaultTextColor);
		textSize = attributes.getDimension(6,defaultTextSize);
		setMax(attributes.getInt(1, maxValue));
		setProgress(attributes.getInt(0,minValue));
		finishedStrokeWidth = attributes.getDimension(4,defaultStrokeWidth);
		unfinishedStrokeWidth = attributes.getDimension(5,defaultStrokeWidth);

		// The null checks keep "" and "%" when the layout sets no prefix or suffix.
		if (attributes.getString(8) != null) {
			prefix = attributes.getString(8);
		}

		if (attributes.getString(9) != null) {
			suffix = attributes.getString(9);
		}

		// The default 0 is a fully transparent colour, so no inner disc is visible unless one is
		// set.
		innerBackgroundColor = attributes.getColor(10,0);
	}

	/**
	 * 做完画笔设置或是改变画笔属性后都需要调用此方法，调用此方法就会调用重绘方法onDraw()
	 */
	@Override
	public void invalidate() {
		// Rebuilding the paints here lets every setter take effect on the next onDraw without
		// handling paints itself.
		this.initPaints();
		super.invalidate();
	}


	public float getFinishedStrokeWidth() {
		return finishedStrokeWidth;
	}

	public void setFinishedStrokeWidth(float finishedStrokeWidth) {
		this.finishedStrokeWidth = finishedStrokeWidth;
		this.invalidate();
	}

	public float getUnfinishedStrokeWidth() {
		return unfinishedStrokeWidth;
	}

	public void setUnfinishedStrokeWidth(float unfinishedStrokeWidth) {
		this.unfinishedStrokeWidth = unfinishedStrokeWidth;
		this.invalidate();
	}

	private float getProgressAngle() {
		// Fraction of max converted to degrees: progress 25 with max 100 gives 90, and progress 0
		// gives 0.
		return (float) getProgress() / (float) max * 360f;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// Only values above max wrap, by remainder: with max 100, 250 becomes 50, while 100 stays
		// 100 (a full ring) and negative values are kept as they are.
		if (this.progress > getMax()) {
			this.progress %= getMax();
		}
		invalidate();
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// Zero or negative values are ignored, which keeps the previous max and skips the redraw.
		if (max > 0) {
			this.max = max;
			invalidate();
		}
	}

	public float getTextSize() {
		return textSize;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
		this.invalidate();
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		this.invalidate();
	}

	public int getFinishedStrokeColor() {
		return finishedStrokeColor;
	}

	public void setFinishedStrokeColor(int finishedStrokeColor) {
		this.finishedStrokeColor = finishedStrokeColor;
		this.invalidate();
	}

	public int getUnfinishedStrokeColor() {
		return unfinishedStrokeColor;
	}

	public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
		this.unfinishedStrokeColor = unfinishedStrokeColor;
		this.invalidate();
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String text) {
		this.suffix = text;
		this.invalidate();
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String text) {
		this.prefix = text;
		this.invalidate();
	}

	public int getInnerBackgroundColor() {
		return innerBackgroundColor;
	}

	public void setInnerBackgroundColor(int innerBackgroundColor) {
		this.innerBackgroundColor = innerBackgroundColor;
		this.invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width and height use the same rule independently; the rects follow each dimension
		// separately, so unequal sizes turn the ring into an oval.
		final int width = measureSize(widthMeasureSpec);
		final int height = measureSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/**
	 * 获取View的高宽
	 * 
	 * @param measureSpec
	 * @return
	 */
	private int measureSize(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		// EXACTLY:精确值 设置为一个具体的值 或者设置为fill_parent
		// AT_MOST:一个上限值 和 wrap_content
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// 未指定确切尺寸时使用默认尺寸
			result = minSize;
			// With minSize 150px: AT_MOST 100 gives 100, AT_MOST 300 gives 150, and UNSPECIFIED
			// gives 150.
			if (specMode == MeasureSpec.AT_MOST) {
				// 不超过父控件给出的上限
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Each rect is inset by half its own stroke so the stroke stays inside the view. The
		// thinner ring's right and bottom edges are pulled in by half the width difference.
		// Example: width 200, finished 10, unfinished 6 gives finishedRect from 5 to 195, a
		// correction of 2, and unfinishedRect from 3 to 195.
		if (finishedStrokeWidth > unfinishedStrokeWidth) {
			finishedRect.set(finishedStrokeWidth / 2f, finishedStrokeWidth / 2f,getWidth() - finishedStrokeWidth / 2f,getHeight()- finishedStrokeWidth / 2f);
			float correctionValue = (finishedStrokeWidth - unfinishedStrokeWidth) / 2f;
			unfinishedRect.set(unfinishedStrokeWidth / 2f , unfinishedStrokeWidth / 2f,getWidth() - unfinishedStrokeWidth / 2f - correctionValue,getHeight() - unfinishedStrokeWidth / 2f - correctionValue);

		} else {
			float correctionValue = (unfinishedStrokeWidth - finishedStrokeWidth) / 2f;
			finishedRect.set(finishedStrokeWidth / 2f, finishedStrokeWidth / 2f,getWidth() - finishedStrokeWidth / 2f - correctionValue,getHeight() - finishedStrokeWidth / 2f - correctionValue);
			unfinishedRect.set(unfinishedStrokeWidth / 2f, unfinishedStrokeWidth / 2f,getWidth() - unfinishedStrokeWidth / 2f,getHeight() - unfinishedStrokeWidth / 2f);
		}

		
		//算出圆圈内部背景应该占用的半径r
		float radiusValue = (getWidth() - Math.min(finishedStrokeWidth, unfinishedStrokeWidth) + Math.abs(finishedStrokeWidth - unfinishedStrokeWidth)) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radiusValue,innerPaint);
		// Angle 270 is the top, and Canvas angles grow clockwise. The unfinished arc starts at
		// progressAngle - 90, where the finished arc ends, and covers the remaining 360 -
		// progressAngle. At 25 of 100 the finished arc runs from 270 for 90 and the unfinished arc
		// from 0 for 270.
		canvas.drawArc(finishedRect, 270, getProgressAngle(), false,finishedPaint);
		canvas.drawArc(unfinishedRect, getProgressAngle() - 90,360 - getProgressAngle(), false, unfinishedPaint);


		// With the default prefix and suffix, progress 25 reads "25%".
		String text = prefix + progress + suffix;
		if (!TextUtils.isEmpty(text)) {
			float textHeight = textPaint.descent() + textPaint.ascent();
			// ascent is negative, so subtracting ascent + descent moves the baseline down by half
			// the glyph height; e.g. ascent -40 and descent 10 on height 200 give 115.
			float textBaseline = (getHeight() - textHeight) / 2.0f;// 文字基线，使文字垂直居中
			// Centres the text horizontally by measuring it at textPaint's size: a 60px string in
			// a 200px view starts at 70.
			float textStart = (getWidth() - textPaint.measureText(text))/ 2.0f;
			canvas.drawText(text, textStart, textBaseline, textPaint);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// The superclass state is nested under its own key, so View's state survives alongside the
		// custom fields.
		bundle.putParcelable(KEY_SAVED_INSTANCE, super.onSaveInstanceState());
		bundle.putInt(KEY_TEXT_COLOR, getTextColor());
		bundle.putFloat(KEY_TEXT_SIZE, getTextSize());
		bundle.putInt(KEY_FINISHED_STROKE_COLOR, getFinishedStrokeColor());
		bundle.putInt(KEY_UNFINISHED_STROKE_COLOR, getUnfinishedStrokeColor());
		bundle.putInt(KEY_MAX, getMax());
		bundle.putInt(KEY_PROGRESS, getProgress());
		bundle.putString(KEY_SUFFIX, getSuffix());
		bundle.putString(KEY_PREFIX, getPrefix());
		bundle.putFloat(KEY_FINISHED_STROKE_WIDTH, getFinishedStrokeWidth());
		bundle.putFloat(KEY_UNFINISHED_STROKE_WIDTH, getUnfinishedStrokeWidth());
		bundle.putInt(KEY_INNER_BACKGROUND_COLOR, getInnerBackgroundColor());
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			// Paint fields are restored first and initPaints is called on them. setMax then runs
			// before setProgress so the wrap uses the restored max. prefix and suffix are assigned
			// directly, without a redraw, and are read at the next onDraw.
			textColor = bundle.getInt(KEY_TEXT_COLOR);
			textSize = bundle.getFloat(KEY_TEXT_SIZE);
			finishedStrokeColor = bundle.getInt(KEY_FINISHED_STROKE_COLOR);
			unfinishedStrokeColor = bundle.getInt(KEY_UNFINISHED_STROKE_COLOR);
			finishedStrokeWidth = bundle.getFloat(KEY_FINISHED_STROKE_WIDTH);
			unfinishedStrokeWidth = bundle.getFloat(KEY_UNFINISHED_STROKE_WIDTH);
			innerBackgroundColor = bundle.getInt(KEY_INNER_BACKGROUND_COLOR);
			this.initPaints();
			setMax(bundle.getInt(KEY_MAX));
			setProgress(bundle.getInt(KEY_PROGRESS));
			prefix = bundle.getString(KEY_PREFIX);
			suffix = bundle.getString(KEY_SUFFIX);
			super.onRestoreInstanceState(bundle.getParcelable(KEY_SAVED_INSTANCE));
			return;
		}
		// Any state that is not a Bundle goes to the superclass unchanged.
		super.onRestoreInstanceState(state);
	}
}
