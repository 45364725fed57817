// Stand-in for the MPAndroidChart (1.7.x) library's LineChart: a View that holds its data (x labels,
// data sets of entries) and draws it plainly in onDraw: background, optional grid and border, for
// each data set the fill under the line, lines between the points and circles on them, then the x
// labels (drawXLabels(float)) and the values (drawValues()). A tap reports the nearest entry to the
// value-selected listener. The fields and methods the app's subclass and callers use carry the
// library's names, except five setters that keep the first commit's names, w(boolean), a(int),
// d(int), h(int) and h(float): which 1.7.x setters they are is not known.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.Transformer;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;

public class LineChart extends View {

	/** The data (null until set). */
	protected LineData mData;
	/** Whether values are drawn. */
	protected boolean mDrawYValues = true;
	/** Values are drawn only while there are fewer entries than this (times the zoom). */
	protected int mMaxVisibleCount = 100;
	/** Maps x index and value to pixels. */
	protected Transformer mTrans = new Transformer();
	/** Animation phases (always complete here). */
	protected float mPhaseY = 1f;
	protected float mPhaseX = 1f;
	/** Formats values. */
	protected ValueFormatter mValueFormatter = new ValueFormatter() {
		@Override
		public String getFormattedValue(float value) {
			return String.valueOf(Math.round(value));
		}
	};
	/** Whether the unit mUnit is appended to drawn values. */
	protected boolean mDrawUnitInChart;
	protected String mUnit = "";
	/** The canvas being drawn on (set during onDraw). */
	protected Canvas mDrawCanvas;
	/** The x labels. */
	protected XLabels mXLabels;
	/** Left and right offsets of the content area (px). */
	protected float mOffsetLeft;
	protected float mOffsetRight;
	/** Paint of the x labels. */
	protected Paint mXLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final YLabels yLabels = new YLabels();
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float offsetTop;
	private float offsetBottom;
	private float density = 1f;
	private boolean drawDescription = true;
	private String description = "";
	private String noDataText = "No chart data available.";
	private boolean drawVerticalGrid = true;
	private boolean drawHorizontalGrid = true;
	private boolean drawBorder = true;
	private boolean drawXLabels = true;
	private boolean touchEnabled = true;
	private boolean scaleEnabled = true;
	private int backgroundColor = Color.TRANSPARENT;
	private int legendTextColor = Color.BLACK;
	private float legendTextSize = 9f;
	private int highlightColor = Color.rgb(255, 187, 115);
	private OnChartValueSelectedListener selectionListener;

	public LineChart(Context context) {
		super(context);
		init();
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		density = getResources().getDisplayMetrics().density;
		mXLabels = new XLabels(10f * density);
		mOffsetLeft = 15f * density;
		mOffsetRight = 15f * density;
		offsetTop = 40f * density;
		offsetBottom = 25f * density;
		mXLabelPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.LTGRAY);
		textPaint.setTextSize(10f * density);
	}

	// ---- setters the callers use -------------------------------------------------------------

	/** Sets the data and redraws. */
	public void setData(LineData data) {
		this.mData = data;
		invalidate();
	}

	public LineData getData() {
		return mData;
	}

	/** Whether the description is drawn. */
	public void w(boolean enabled) {
		drawDescription = enabled;
	}

	/** The description text. */
	public void setDescription(String text) {
		description = text == null ? "" : text;
	}

	/** The text shown while there is no data. */
	public void setNoDataText(String text) {
		noDataText = text == null ? "" : text;
	}

	/** Whether vertical grid lines are drawn. */
	public void setDrawVerticalGrid(boolean enabled) {
		drawVerticalGrid = enabled;
	}

	/** Whether horizontal grid lines are drawn. */
	public void setDrawHorizontalGrid(boolean enabled) {
		drawHorizontalGrid = enabled;
	}

	/** Whether the x labels are drawn. */
	public void setDrawXLabels(boolean enabled) {
		drawXLabels = enabled;
	}

	/** Whether the border is drawn. */
	public void setDrawBorder(boolean enabled) {
		drawBorder = enabled;
	}

	/** Whether taps are handled. */
	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	/** Whether the chart may be scaled (it never is here). */
	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	/** The value formatter. */
	public void setValueFormatter(ValueFormatter formatter) {
		if (formatter != null) {
			mValueFormatter = formatter;
		}
	}

	/** The listener told about taps on entries. */
	public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
		selectionListener = listener;
	}

	/** The background color. */
	public void h(int color) {
		backgroundColor = color;
	}

	/** The legend text color. */
	public void a(int color) {
		legendTextColor = color;
	}

	/** The legend text size. */
	public void h(float size) {
		legendTextSize = size;
	}

	/** The highlight color. */
	public void d(int color) {
		highlightColor = color;
	}

	/** The x labels. */
	public XLabels getXLabels() {
		return mXLabels;
	}

	/** The y labels. */
	public YLabels getYLabels() {
		return yLabels;
	}

	// ---- geometry the subclass uses ------------------------------------------------------------

	/** The right offset of the content area. */
	protected float getOffsetRight() {
		return mOffsetRight;
	}

	/** Whether x is right of the content area. */
	protected boolean isOffContentRight(float px) {
		return px > getWidth() - mOffsetRight + 0.5f;
	}

	/** Whether x is left of the content area. */
	protected boolean isOffContentLeft(float px) {
		return px < mOffsetLeft - 0.5f;
	}

	/** Whether y is above the content area (room for value labels included). */
	protected boolean isOffContentTop(float py) {
		return py < 0;
	}

	/** Whether y is below the content area. */
	protected boolean isOffContentBottom(float py) {
		return py > getHeight() - offsetBottom + 0.5f;
	}

	// ---- drawing -------------------------------------------------------------------------------

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mDrawCanvas = canvas;
		if (backgroundColor != Color.TRANSPARENT) {
			canvas.drawColor(backgroundColor);
		}
		if (mData == null || mData.getYValCount() == 0) {
			textPaint.setColor(legendTextColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
			return;
		}
		prepare();
		drawGrid(canvas);
		for (LineDataSet set : mData.getDataSets()) {
			drawDataSet(canvas, set);
		}
		if (drawXLabels) {
			mXLabelPaint.setTextSize(mXLabels.getTextSize());
			mXLabelPaint.setColor(mXLabels.getTextColor());
			drawXLabels(getHeight() - 8f * density);
		}
		drawValues();
		if (drawDescription && description.length() > 0) {
			textPaint.setColor(legendTextColor);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, getWidth() - mOffsetRight, getHeight() - 2f * density, textPaint);
		}
	}

	/** Sets the content area and the value range. */
	protected void prepare() {
		float yMin = 0f;
		float yMax = 0f;
		boolean first = true;
		for (LineDataSet set : mData.getDataSets()) {
			for (Entry e : set.getYVals()) {
				if (first) {
					yMin = Math.min(0f, e.getVal());
					yMax = e.getVal();
					first = false;
				}
				yMin = Math.min(yMin, e.getVal());
				yMax = Math.max(yMax, e.getVal());
			}
		}
		float span = yMax - yMin;
		yMax += span == 0 ? 1f : span * 0.15f;
		mTrans.setContent(mOffsetLeft, offsetTop, getWidth() - mOffsetRight, getHeight() - offsetBottom);
		mTrans.setRanges(Math.max(1, mData.getXValCount() - 1), yMin, yMax);
	}

	private void drawGrid(Canvas canvas) {
		float left = mOffsetLeft;
		float right = getWidth() - mOffsetRight;
		float top = offsetTop;
		float bottom = getHeight() - offsetBottom;
		gridPaint.setColor(yLabels.getTextColor());
		if (drawVerticalGrid) {
			float[] pt = new float[2];
			for (int i = 0; i < mData.getXValCount(); i += Math.max(1, mXLabels.mXAxisLabelModulus)) {
				pt[0] = i;
				pt[1] = 0;
				mTrans.pointValuesToPixel(pt);
				canvas.drawLine(pt[0], top, pt[0], bottom, gridPaint);
			}
		}
		if (drawHorizontalGrid) {
			int count = Math.max(2, yLabels.getCount());
			for (int i = 0; i < count; i++) {
				float py = top + (bottom - top) * i / (count - 1);
				canvas.drawLine(left, py, right, py, gridPaint);
			}
		}
		if (drawBorder) {
			canvas.drawRect(left, top, right, bottom, gridPaint);
		}
	}

	private void drawDataSet(Canvas canvas, LineDataSet set) {
		ArrayList<Entry> entries = set.getYVals();
		if (entries.isEmpty()) {
			return;
		}
		float[] pts = mTrans.generateTransformedValuesLineScatter(entries, mPhaseY);
		if (set.getFillColor() != 0 && pts.length >= 4) {
			Path fill = new Path();
			float bottom = getHeight() - offsetBottom;
			fill.moveTo(pts[0], bottom);
			for (int i = 0; i < pts.length; i += 2) {
				fill.lineTo(pts[i], pts[i + 1]);
			}
			fill.lineTo(pts[pts.length - 2], bottom);
			fill.close();
			Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(set.getFillColor());
			canvas.drawPath(fill, fillPaint);
		}
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(set.getColor());
		linePaint.setStrokeWidth(set.getLineWidth() * density);
		for (int i = 0; i + 3 < pts.length; i += 2) {
			canvas.drawLine(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], linePaint);
		}
		if (set.isDrawCirclesEnabled()) {
			linePaint.setStyle(Paint.Style.FILL);
			for (int i = 0; i + 1 < pts.length; i += 2) {
				canvas.drawCircle(pts[i], pts[i + 1], set.getCircleSize() * density / 2f, linePaint);
			}
		}
	}

	/** Draws the x labels at the baseline yPos. */
	protected void drawXLabels(float yPos) {
		float[] pt = new float[2];
		for (int j = 0; j < mData.getXValCount(); j += Math.max(1, mXLabels.mXAxisLabelModulus)) {
			pt[0] = mXLabels.isCenterXLabelsEnabled() ? j + 0.5f : j;
			pt[1] = 0;
			mTrans.pointValuesToPixel(pt);
			if (pt[0] >= mOffsetLeft && pt[0] <= getWidth() - mOffsetRight) {
				mDrawCanvas.drawText(mData.getXVals().get(j), pt[0], yPos, mXLabelPaint);
			}
		}
	}

	/** Draws the values above the points. */
	protected void drawValues() {
		if (!mDrawYValues || mData.getYValCount() >= mMaxVisibleCount * mTrans.getScaleX()) {
			return;
		}
		textPaint.setColor(highlightColor);
		textPaint.setTextSize(mXLabels.getTextSize());
		textPaint.setTextAlign(Paint.Align.CENTER);
		for (LineDataSet set : mData.getDataSets()) {
			float[] pts = mTrans.generateTransformedValuesLineScatter(set.getYVals(), mPhaseY);
			for (int i = 0; i + 1 < pts.length; i += 2) {
				if (isOffContentRight(pts[i]) || isOffContentLeft(pts[i]) || isOffContentTop(pts[i + 1]) || isOffContentBottom(pts[i + 1])) {
					continue;
				}
				String text = mValueFormatter.getFormattedValue(set.getYVals().get(i / 2).getVal()) + (mDrawUnitInChart ? mUnit : "");
				mDrawCanvas.drawText(text, pts[i], pts[i + 1] - 6f * density, textPaint);
			}
		}
	}

	// ---- taps ----------------------------------------------------------------------------------

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchEnabled || mData == null) {
			return super.onTouchEvent(event);
		}
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			tapAt(event.getX(), event.getY());
		}
		return true;
	}

	/** Reports the entry nearest to (px, py) within 40dp, or no entry. */
	protected void tapAt(float px, float py) {
		if (selectionListener == null) {
			return;
		}
		prepare();
		Entry best = null;
		int bestSet = -1;
		float bestDist = 40f * density;
		for (int s = 0; s < mData.getDataSets().size(); s++) {
			ArrayList<Entry> entries = mData.getDataSets().get(s).getYVals();
			float[] pts = mTrans.generateTransformedValuesLineScatter(entries, mPhaseY);
			for (int i = 0; i + 1 < pts.length; i += 2) {
				float dist = (float) Math.hypot(pts[i] - px, pts[i + 1] - py);
				if (dist <= bestDist) {
					bestDist = dist;
					best = entries.get(i / 2);
					bestSet = s;
				}
			}
		}
		if (best != null) {
			selectionListener.onValueSelected(best, bestSet);
		} else {
			selectionListener.onNothingSelected();
		}
	}
}
