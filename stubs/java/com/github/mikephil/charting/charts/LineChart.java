// Stand-in for the MPAndroidChart library's LineChart: a View that holds its data (x labels, data
// sets of entries) and draws it plainly in onDraw: background, optional grid and border, for each
// data set the fill under the line, lines between the points and circles on them, then the x labels
// (a(float)) and the values (e()). A tap reports the nearest entry to the value-selected listener.
// The short names (fields and methods) are the ones the app's subclass and callers use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.c.c_2;
import com.github.mikephil.charting.g.Transformer;
import com.github.mikephil.charting.g.YLabels;
import com.github.mikephil.charting.g.o;

import java.util.ArrayList;

public class LineChart extends View {

	/** The data (null until set). */
	protected m D;
	/** Whether values are drawn. */
	protected boolean Z = true;
	/** Values are drawn only while there are fewer entries than this (times the zoom). */
	protected int a = 100;
	/** Maps x index and value to pixels. */
	protected Transformer ae = new Transformer();
	/** Animation phases (always complete here). */
	protected float al = 1f;
	protected float am = 1f;
	/** Formats values. */
	protected com.github.mikephil.charting.g.n y = new com.github.mikephil.charting.g.n() {
		@Override
		public String a(float value) {
			return String.valueOf(Math.round(value));
		}
	};
	/** Whether the unit x is appended to drawn values. */
	protected boolean T;
	protected String x = "";
	/** The canvas being drawn on (set during onDraw). */
	protected Canvas E;
	/** The x labels. */
	protected o t;
	/** Left and right offsets of the content area (px). */
	protected float z;
	protected float B;
	/** Paint of the x labels. */
	protected Paint H = new Paint(Paint.ANTI_ALIAS_FLAG);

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
	private c_2 selectionListener;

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
		t = new o(10f * density);
		z = 15f * density;
		B = 15f * density;
		offsetTop = 40f * density;
		offsetBottom = 25f * density;
		H.setTextAlign(Paint.Align.CENTER);
		linePaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.LTGRAY);
		textPaint.setTextSize(10f * density);
	}

	// ---- setters the callers use -------------------------------------------------------------

	/** Sets the data and redraws. */
	public void a(m data) {
		this.D = data;
		invalidate();
	}

	public m getData() {
		return D;
	}

	/** Whether the description is drawn. */
	public void w(boolean enabled) {
		drawDescription = enabled;
	}

	/** The description text. */
	public void e(String text) {
		description = text == null ? "" : text;
	}

	/** The text shown while there is no data. */
	public void b(String text) {
		noDataText = text == null ? "" : text;
	}

	/** Whether vertical grid lines are drawn. */
	public void k(boolean enabled) {
		drawVerticalGrid = enabled;
	}

	/** Whether horizontal grid lines are drawn. */
	public void i(boolean enabled) {
		drawHorizontalGrid = enabled;
	}

	/** Whether the x labels are drawn. */
	public void j(boolean enabled) {
		drawXLabels = enabled;
	}

	/** Whether the border is drawn. */
	public void q(boolean enabled) {
		drawBorder = enabled;
	}

	/** Whether taps are handled. */
	public void x(boolean enabled) {
		touchEnabled = enabled;
	}

	/** Whether the chart may be scaled (it never is here). */
	public void z(boolean enabled) {
		scaleEnabled = enabled;
	}

	/** The value formatter. */
	public void a(com.github.mikephil.charting.g.n formatter) {
		if (formatter != null) {
			y = formatter;
		}
	}

	/** The listener told about taps on entries. */
	public void a(c_2 listener) {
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
	public o N() {
		return t;
	}

	/** The y labels. */
	public YLabels M() {
		return yLabels;
	}

	// ---- geometry the subclass uses ------------------------------------------------------------

	/** The right offset of the content area. */
	protected float au() {
		return B;
	}

	/** Whether x is right of the content area. */
	protected boolean d(float px) {
		return px > getWidth() - B + 0.5f;
	}

	/** Whether x is left of the content area. */
	protected boolean e(float px) {
		return px < z - 0.5f;
	}

	/** Whether y is above the content area (room for value labels included). */
	protected boolean f(float py) {
		return py < 0;
	}

	/** Whether y is below the content area. */
	protected boolean g(float py) {
		return py > getHeight() - offsetBottom + 0.5f;
	}

	// ---- drawing -------------------------------------------------------------------------------

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		E = canvas;
		if (backgroundColor != Color.TRANSPARENT) {
			canvas.drawColor(backgroundColor);
		}
		if (D == null || D.j() == 0) {
			textPaint.setColor(legendTextColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
			return;
		}
		prepare();
		drawGrid(canvas);
		for (com.github.mikephil.charting.a.n set : D.l()) {
			drawDataSet(canvas, set);
		}
		if (drawXLabels) {
			H.setTextSize(t.a());
			H.setColor(t.getTextColor());
			a(getHeight() - 8f * density);
		}
		e();
		if (drawDescription && description.length() > 0) {
			textPaint.setColor(legendTextColor);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText(description, getWidth() - B, getHeight() - 2f * density, textPaint);
		}
	}

	/** Sets the content area and the value range. */
	protected void prepare() {
		float yMin = 0f;
		float yMax = 0f;
		boolean first = true;
		for (com.github.mikephil.charting.a.n set : D.l()) {
			for (l e : set.l()) {
				if (first) {
					yMin = Math.min(0f, e.d());
					yMax = e.d();
					first = false;
				}
				yMin = Math.min(yMin, e.d());
				yMax = Math.max(yMax, e.d());
			}
		}
		float span = yMax - yMin;
		yMax += span == 0 ? 1f : span * 0.15f;
		ae.setContent(z, offsetTop, getWidth() - B, getHeight() - offsetBottom);
		ae.setRanges(Math.max(1, D.m() - 1), yMin, yMax);
	}

	private void drawGrid(Canvas canvas) {
		float left = z;
		float right = getWidth() - B;
		float top = offsetTop;
		float bottom = getHeight() - offsetBottom;
		gridPaint.setColor(yLabels.getTextColor());
		if (drawVerticalGrid) {
			float[] pt = new float[2];
			for (int i = 0; i < D.m(); i += Math.max(1, t.c)) {
				pt[0] = i;
				pt[1] = 0;
				ae.a(pt);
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

	private void drawDataSet(Canvas canvas, com.github.mikephil.charting.a.n set) {
		ArrayList<l> entries = set.l();
		if (entries.isEmpty()) {
			return;
		}
		float[] pts = ae.a(entries, al);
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
		linePaint.setStrokeWidth(set.d() * density);
		for (int i = 0; i + 3 < pts.length; i += 2) {
			canvas.drawLine(pts[i], pts[i + 1], pts[i + 2], pts[i + 3], linePaint);
		}
		if (set.h()) {
			linePaint.setStyle(Paint.Style.FILL);
			for (int i = 0; i + 1 < pts.length; i += 2) {
				canvas.drawCircle(pts[i], pts[i + 1], set.getCircleSize() * density / 2f, linePaint);
			}
		}
	}

	/** Draws the x labels at the baseline yPos. */
	protected void a(float yPos) {
		float[] pt = new float[2];
		for (int j = 0; j < D.m(); j += Math.max(1, t.c)) {
			pt[0] = t.d() ? j + 0.5f : j;
			pt[1] = 0;
			ae.a(pt);
			if (pt[0] >= z && pt[0] <= getWidth() - B) {
				E.drawText(D.k().get(j), pt[0], yPos, H);
			}
		}
	}

	/** Draws the values above the points. */
	protected void e() {
		if (!Z || D.j() >= a * ae.f()) {
			return;
		}
		textPaint.setColor(highlightColor);
		textPaint.setTextSize(t.a());
		textPaint.setTextAlign(Paint.Align.CENTER);
		for (com.github.mikephil.charting.a.n set : D.l()) {
			float[] pts = ae.a(set.l(), al);
			for (int i = 0; i + 1 < pts.length; i += 2) {
				if (d(pts[i]) || e(pts[i]) || f(pts[i + 1]) || g(pts[i + 1])) {
					continue;
				}
				String text = y.a(set.l().get(i / 2).d()) + (T ? x : "");
				E.drawText(text, pts[i], pts[i + 1] - 6f * density, textPaint);
			}
		}
	}

	// ---- taps ----------------------------------------------------------------------------------

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!touchEnabled || D == null) {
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
		l best = null;
		int bestSet = -1;
		float bestDist = 40f * density;
		for (int s = 0; s < D.l().size(); s++) {
			ArrayList<l> entries = D.l().get(s).l();
			float[] pts = ae.a(entries, al);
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
			selectionListener.a(best, bestSet);
		} else {
			selectionListener.a();
		}
	}
}
