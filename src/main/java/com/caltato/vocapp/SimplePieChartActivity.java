/*
 * Shows an androidplot PieChart from the pie_chart layout with three fixed segments. Each segment
 * is filled with paint from an XML formatter plus a shared emboss filter. A touch listener logs
 * the title of the segment under the finger. A seek bar sets the donut hole size as a percentage
 * once the user lets go, then redraws the chart and updates a label.
 */
package com.caltato.vocapp;

import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;

public class SimplePieChartActivity extends AppCompatActivity
	{

	private PieChart pie;
	private Segment s1,s2,s3;
	private TextView donutSizeTextView;
	private SeekBar donutSizeSeekBar;

	@Override
	public void onCreate(Bundle savedInstanceState)
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pie_chart);
		
		// detect segment clicks:
		pie = (PieChart) findViewById(R.id.mySimplePieChart);
		pie.setOnTouchListener(new View.OnTouchListener()
			{
			@Override
			public boolean onTouch(View v, MotionEvent event)
				{
				// handle the touch as a motion event:
				PointF click = new PointF(event.getX(), event.getY());
				// Only touches inside the pie widget are tested, so getContainingSegment is not
				// asked about points outside it.
				if(pie.getPieWidget().containsPoint(click))
				{
					Segment segment = pie.getRenderer(PieRenderer.class).getContainingSegment(click);
					if (segment != null) 
						{
						System.out.println("Clicked Segment: " + segment.getTitle());
						}
				}
				// Returning false leaves the touch unconsumed, so the view still handles it
				// normally.
				return false;
			}
			});
		
		donutSizeSeekBar = (SeekBar) findViewById(R.id.donutSizeSeekBar);
		donutSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
				{
				// Applied only when dragging stops, not on every progress change, e.g. a progress
				// of 40 becomes 0.4 in PERCENT mode.
				pie.getRenderer(PieRenderer.class).setDonutSize(seekBar.getProgress() / 100f,PieRenderer.DonutMode.PERCENT);
				pie.redraw();
				updateDonutText();
				}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {}
			});
		donutSizeTextView = (TextView) findViewById(R.id.donutSizeTextView);
		// Runs before any drag so the label shows the bar's starting progress.
		updateDonutText();
		// Segment values are relative: 10, 1 and 10 add up to 21, so s2 takes 1/21 of the circle,
		// about 17 degrees.
		s1 = new Segment("s1", 10);
		s2 = new Segment("s2", 1);
		s3 = new Segment("s3", 10);
		
		// The arguments are light direction, ambient light 0.4, specular 10 and blur radius 8.2;
		// this one filter is shared by every formatter below.
		EmbossMaskFilter emf = new EmbossMaskFilter(
	                new float[]{1, 1, 1}, 0.4f, 10, 8.2f);
		
		SegmentFormatter sf1 = new SegmentFormatter();
		sf1.configure(getApplicationContext(), R.xml.pie_segment_formatter1);
		sf1.getFillPaint().setMaskFilter(emf);
		
		SegmentFormatter sf2 = new SegmentFormatter();
		sf2.configure(getApplicationContext(), R.xml.pie_segment_formatter2);
		sf2.getFillPaint().setMaskFilter(emf);

		SegmentFormatter sf3 = new SegmentFormatter();
		sf3.configure(getApplicationContext(), R.xml.pie_segment_formatter3);
		sf3.getFillPaint().setMaskFilter(emf);

		SegmentFormatter sf4 = new SegmentFormatter();
		sf4.configure(getApplicationContext(), R.xml.pie_segment_formatter4);
		sf4.getFillPaint().setMaskFilter(emf);
		
		pie.addSeries(s1, sf1);
		pie.addSeries(s2, sf2);
		pie.addSeries(s3, sf3);
		
		// A transparent border and background let the layout behind the chart show through.
		pie.getBorderPaint().setColor(Color.TRANSPARENT);
		pie.getBackgroundPaint().setColor(Color.TRANSPARENT);
		}
	
	protected void updateDonutText() 
		{
		donutSizeTextView.setText(donutSizeSeekBar.getProgress() + "%");
		}
	}
