/*
 * Changes the library line chart so it labels a single point. The value bubble and an enlarged,
 * recolored x label go to the entry passed to setHighlightEntry, or to the last point when none is
 * set. Both draw overrides read highlightEntry and paint onto the chart's draw canvas during the
 * library's drawing pass. Setting the entry does not trigger a redraw here.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;

import cn.mjbang.enterprise.R;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public class MyLineChart extends LineChart  {
	
	/**
	 * Compared by reference, so only the same Entry object counts as highlighted.
	 */
	private com.github.mikephil.charting.data.Entry highlightEntry;
	

	public MyLineChart(Context context) {
		super(context);
	}

	public MyLineChart(Context context,AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

	public MyLineChart(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

	@Override
	protected void drawValues() {
		if(mDrawYValues)
		{
			// Values are drawn only while there are fewer y values than the visible-count limit
			// times the current x zoom.
			if(mData.getYValCount() < mMaxVisibleCount * mTrans.getScaleX())
			{
				ArrayList<com.github.mikephil.charting.data.LineDataSet> dataSets =((com.github.mikephil.charting.data.LineData)mData).getDataSets();

				for (int i = 0; i < mData.getDataSetCount(); i++)
				{
					com.github.mikephil.charting.data.LineDataSet dataSet = dataSets.get(i);
					// With a line width of 2 this is (int) 3.5 = 3 px.
					int lineThikness = (int)(1.75f * dataSet.getLineWidth());
					
					int top =0;
					// Raises the bubble by the full lineThikness when dataSet.isDrawCirclesEnabled() is true, and by
					// half of it otherwise.
					if(dataSet.isDrawCirclesEnabled())
					{
						top=lineThikness;
					}
					else
					{
						top=lineThikness/2;
					}
					
					ArrayList<com.github.mikephil.charting.data.Entry> pts = dataSet.getYVals();
					// Pixel coordinates come back as x, y pairs, so entry n sits at indices 2n and
					// 2n+1.
					float[] values = mTrans.generateTransformedValuesLineScatter(pts, mPhaseY);
					// draw the text values on each entry
					{
							
							
							for(int j=0; j<values.length*mPhaseX;j=j+2 )
							{	
								// Without a highlight, the loop jumps straight to the last pair
								// within the animation phase and draws only that one. For example,
								// 20 values at phase 1 give j = (10 - 1) × 2 = 18.
								if(highlightEntry==null)
									j=((int) Math.ceil(values.length*mPhaseX/2) - 1) * 2;
								float curX = values[j];
								if (isOffContentRight(curX))
									break;
								if (isOffContentLeft(curX) || isOffContentTop(values[j + 1])
										|| isOffContentBottom(values[j + 1]))
									continue;
								com.github.mikephil.charting.data.Entry entry = pts.get(j / 2);
								// When an entry is highlighted, every other entry is skipped.
								if( entry!= highlightEntry && highlightEntry!=null) continue;
								float val = entry.getVal() ;
								String valStr = mValueFormatter.getFormattedValue(val);
								if (mDrawUnitInChart)
									valStr = valStr + mUnit;

								TextPaint textPaint = new TextPaint();
								textPaint.setColor(Color.WHITE);
								textPaint.setTextSize(getXLabels().getTextSize());
								// The bubble is the text width plus 20 px wide.
								int textWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(valStr, textPaint)+20);
								
				                StaticLayout staticLayout = new StaticLayout(valStr, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 10.0F,false);
								
				                Drawable shakeLeft = getContext().getResources().getDrawable(R.drawable.shape_graphview_total_value);
				                
								
								
				                // Centers the bubble on the point and places its bottom edge top
				                // pixels above the point.
				                int x=  (int) (curX-staticLayout.getWidth()/2);
				                int y= (int) (values[j + 1] - top - staticLayout.getHeight());
				                shakeLeft.setBounds(new Rect(x,y,staticLayout.getWidth()+x,staticLayout.getHeight()+y));
				                shakeLeft.draw(mDrawCanvas);

				                mDrawCanvas.save();
				                // The text starts 5 px below the bubble's top, and save and
				                // restore undo the translation before the next label.
				                mDrawCanvas.translate(x, y+5);
								staticLayout.draw(mDrawCanvas);	
								mDrawCanvas.restore();
							}
													
					}
				}
			}	
		}
	}
	
	/**
	 * The label for the highlighted entry's index, or for index mData.getXValCount()-2 when nothing is
	 * highlighted, is drawn 1.5× larger in tab_tvColor. The first label is shifted right by half
	 * its width.
	 */
	@Override
	protected void drawXLabels(float yPos) {
		// Reused buffer that takes an x index in and gives a pixel x back.
		float[] mMT = new float[]{0,0};
		for (int j = 0; j < mData.getXValCount(); j= j+mXLabels.mXAxisLabelModulus)
		{
			mMT[0] =j;
			if (mXLabels.isCenterXLabelsEnabled())
				mMT[0] += 0.5f;
			mTrans.pointValuesToPixel(mMT);
			// Labels whose pixel x falls outside the content area are skipped.
			if (mMT[0] >=mOffsetLeft && mMT[0] <= getWidth() - mOffsetRight)
			{
				String str = (String) ((com.github.mikephil.charting.data.LineData) mData).getXVals().get(j);
				// The paint's size and color are saved here and restored after drawing, so
				// enlarging one label leaves the others at normal size.
				float textSize = mXLabelPaint.getTextSize();
				int textColor = mXLabelPaint.getColor();
				if((highlightEntry==null && j==mData.getXValCount()-2) ||   highlightEntry!=null &&highlightEntry.getXIndex()== j )
				{
					mXLabelPaint.setTextSize(textSize*3/2);
					mXLabelPaint.setColor(getContext().getResources().getColor(R.color.tab_tvColor));
					float length=com.github.mikephil.charting.utils.Utils.calcTextWidth(mXLabelPaint, str);
					// An enlarged label wider than twice the right offset that would run past the
					// view's right edge is shifted left by half its width.
					if(length>getOffsetRight()*2 && (mMT[0]+length)>getWidth())
					{
						mMT[0]-=length/2;
					}
				}
				else if(j==0)
				{
					mMT[0]+=com.github.mikephil.charting.utils.Utils.calcTextWidth(mXLabelPaint, str)/2f;
				}
				
				mDrawCanvas.drawText(str, mMT[0], yPos, mXLabelPaint);
				
				mXLabelPaint.setTextSize(textSize);
				mXLabelPaint.setColor(textColor);
			}
		}
	}

	public void setHighlightEntry(com.github.mikephil.charting.data.Entry highlightEntry) {
		this.highlightEntry = highlightEntry;
	}
}
