/*
 * Shows a pie chart drawn by hand on a Canvas and fixed at 50 percent, with a red wedge for the
 * share and a blue wedge for the rest on a white background.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ShowResults extends AppCompatActivity
	{
	SimplePieChart pie;
	@Override
	protected void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		pie=new SimplePieChart(this);
		pie.setPercentage(50);
		setContentView(pie);
		}

	
	/**
	 * Custom view that keeps the chart round by drawing into the largest square centred in its
	 * bounds.
	 */
	public class SimplePieChart extends View
		{
		private RectF rect;
		private Paint paint;
		private int percentage;
		
		public SimplePieChart(Context context)
			{
			this(context, null);
			}
				
		public SimplePieChart(Context context, AttributeSet attrs)
			{
			super(context, attrs);
			rect = new RectF();
			paint = new Paint();
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			}
		
		public void setPercentage(int percentage)
			{
			this.percentage = percentage;
			// invalidate schedules a new onDraw so the changed share appears.
			invalidate();
			}
		
		public int getPercentage()
			{
			return percentage;
			}
		
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh)
			{
			super.onSizeChanged(w, h, oldw, oldh);
			// Centres the square on the longer side, e.g. w 400 and h 300 give left 50, top 0,
			// right 350, bottom 300.
			if (w > h)
				rect.set((w/2) - (h/2),0, (w/2) + (h/2), h);
		    else
		       rect.set(0,(h/2) - (w/2), w, (h/2) + (w/2));  
		}
		  
		@Override
		protected void onDraw(Canvas canvas)
			{
			super.onDraw(canvas);
			canvas.drawColor(Color.WHITE);
			paint.setColor(Color.RED);
			// Angles start at three o'clock and run clockwise, and the integer maths gives whole
			// degrees. For example, 33 percent is 11880/100 = 118, and the blue wedge then starts
			// at 118 and sweeps 242, closing the circle.
			canvas.drawArc(rect, 0, percentage*360/100, true, paint);
			paint.setColor(Color.BLUE);
			canvas.drawArc(rect, percentage*360/100, 360-percentage*360/100, true, paint);
			}
		}

	}
