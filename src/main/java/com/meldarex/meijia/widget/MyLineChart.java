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
	
	private com.github.mikephil.charting.a.l highlightEntry;
	

	public MyLineChart(Context context) {
		super(context);
	}

	public MyLineChart(Context context,AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}

	public MyLineChart(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

	/**
	 * Draws a bubble with the value above entries. When highlightEntry is null, j jumps straight
	 * to the last pair, so only the last point is labeled. Otherwise only the entry identical to
	 * highlightEntry is labeled.
	 */
	@Override
	protected void e() {
		if(Z)
		{
			if(D.j() < a * ae.f())
			{
				ArrayList<com.github.mikephil.charting.a.n> dataSets =((com.github.mikephil.charting.a.m)D).l();

				for (int i = 0; i < D.e(); i++)
				{
					com.github.mikephil.charting.a.n dataSet = dataSets.get(i);
					int lineThikness = (int)(1.75f * dataSet.d());
					
					int top =0;
					// Raises the bubble by the full lineThikness when dataSet.h() is true, and by
					// half of it otherwise.
					if(dataSet.h())
					{
						top=lineThikness;
					}
					else
					{
						top=lineThikness/2;
					}
					
					ArrayList<com.github.mikephil.charting.a.l> pts = dataSet.l();
					float[] values = ae.a(pts, al);
					// draw the text values on each entry
					{
							
							
							for(int j=0; j<values.length*am;j=j+2 )
							{	
								if(highlightEntry==null)
									j=((int) Math.ceil(values.length*am/2) - 1) * 2;
								float curX = values[j];
								if (d(curX))
									break;
								if (e(curX) || f(values[j + 1])
										|| g(values[j + 1]))
									continue;
								com.github.mikephil.charting.a.l entry = pts.get(j / 2);
								if( entry!= highlightEntry && highlightEntry!=null) continue;
								float val = entry.d() ;
								String valStr = y.a(val);
								if (T)
									valStr = valStr + x;

								TextPaint textPaint = new TextPaint();
								textPaint.setColor(Color.WHITE);
								textPaint.setTextSize(N().a());
								// Adds 20 px of padding: text 60 px wide gives an 80 px layout.
								int textWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(valStr, textPaint)+20);
								
				                StaticLayout staticLayout = new StaticLayout(valStr, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 10.0F,false);
								
				                Drawable shakeLeft = getContext().getResources().getDrawable(R.drawable.shape_graphview_total_value);
				                
								
								
				                // Centers the bubble on the point, with its bottom `top` px above
				                // it.
				                int x=  (int) (curX-staticLayout.getWidth()/2);
				                int y= (int) (values[j + 1] - top - staticLayout.getHeight());
				                shakeLeft.setBounds(new Rect(x,y,staticLayout.getWidth()+x,staticLayout.getHeight()+y));
				                shakeLeft.draw(E);

				                // Save and restore keep the translate from shifting later drawing.
				                // The text sits 5 px below the bubble's top.
				                E.save();
				                E.translate(x, y+5);
								staticLayout.draw(E);	
								E.restore();
							}
													
					}
				}
			}	
		}
	}
	
	/**
	 * The label for the highlighted entry's index, or for index D.m()-2 when nothing is
	 * highlighted, is drawn 1.5× larger in tab_tvColor. The first label is shifted right by half
	 * its width.
	 */
	@Override
	protected void a(float yPos) {
		float[] mMT = new float[]{0,0};
		for (int j = 0; j < D.m(); j= j+t.c)
		{
			mMT[0] =j;
			if (t.d())
				mMT[0] += 0.5f;
			ae.a(mMT);
			if (mMT[0] >=z && mMT[0] <= getWidth() - B)
			{
				String str = (String) ((com.github.mikephil.charting.a.m) D).k().get(j);
				float textSize = H.getTextSize();
				int textColor = H.getColor();
				if((highlightEntry==null && j==D.m()-2) ||   highlightEntry!=null &&highlightEntry.j()== j )
				{
					H.setTextSize(textSize*3/2);
					H.setColor(getContext().getResources().getColor(R.color.tab_tvColor));
					float length=com.github.mikephil.charting.g.m.a(H, str);
					// Shifts an emphasized label left by half its length when it would pass the
					// right edge.
					if(length>au()*2 && (mMT[0]+length)>getWidth())
					{
						mMT[0]-=length/2;
					}
				}
				else if(j==0)
				{
					mMT[0]+=com.github.mikephil.charting.g.m.a(H, str)/2f;
				}
				
				E.drawText(str, mMT[0], yPos, H);
				
				// Restores the paint so only this label is emphasized.
				H.setTextSize(textSize);
				H.setColor(textColor);
			}
		}
	}

	public void setHighlightEntry(com.github.mikephil.charting.a.l highlightEntry) {
		this.highlightEntry = highlightEntry;
	}
}
