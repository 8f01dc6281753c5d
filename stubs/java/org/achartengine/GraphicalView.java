// Small stand-in for AChartEngine (org.achartengine), which is not available here; written for
// this app with only the members it calls.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/**
 * Draws a pie: one slice per series value, its angle proportional to the value, coloured by the
 * series renderer of the same index (cycling when there are fewer renderers). Each non-empty
 * slice gets a label outside the pie, its category plus its value when the renderer displays
 * values, and, unless the renderer hides the legend, a row of colour keys runs along the bottom.
 */
public class GraphicalView extends View {

    private final CategorySeries mSeries;
    private final DefaultRenderer mRenderer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
        super(context);
        mSeries = series;
        mRenderer = renderer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // In a scroll view the height is unspecified: the chart is then as tall as it is wide.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? width : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRenderer.isApplyBackgroundColor()) {
            canvas.drawColor(mRenderer.getBackgroundColor());
        }
        float textSize = mRenderer.getLabelsTextSize();
        mPaint.setTextSize(textSize);
        int count = mSeries.getItemCount();
        int colours = mRenderer.getSeriesRendererCount();

        float legendHeight = mRenderer.isShowLegend() ? textSize * 2 : 0;
        float width = getWidth();
        float height = getHeight() - legendHeight;
        // Room is left around the pie for the labels.
        float radius = Math.min(width, height) / 2 - textSize * 2;
        float cx = width / 2;
        float cy = height / 2;

        double total = 0;
        for (int i = 0; i < count; i++) {
            total += mSeries.getValue(i);
        }
        if (radius > 0 && total > 0) {
            mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float start = 0;
            for (int i = 0; i < count; i++) {
                float sweep = (float) (mSeries.getValue(i) / total * 360);
                if (sweep <= 0) {
                    continue;
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colours > 0 ? mRenderer.getSeriesRendererAt(i % colours).getColor() : Color.GRAY);
                canvas.drawArc(mOval, start, sweep, true, mPaint);

                String label = String.valueOf(mSeries.getCategory(i));
                if (mRenderer.isDisplayValues()) {
                    label = label + " " + format(mSeries.getValue(i));
                }
                double middle = Math.toRadians(start + sweep / 2);
                float lx = cx + (float) Math.cos(middle) * (radius + textSize);
                float ly = cy + (float) Math.sin(middle) * (radius + textSize);
                mPaint.setColor(mRenderer.getLabelsColor());
                mPaint.setTextAlign(Math.cos(middle) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(label, lx, ly + textSize / 3, mPaint);
                start += sweep;
            }
        }

        if (legendHeight > 0) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = textSize;
            float y = getHeight() - textSize / 2;
            for (int i = 0; i < count; i++) {
                mPaint.setColor(colours > 0 ? mRenderer.getSeriesRendererAt(i % colours).getColor() : Color.GRAY);
                canvas.drawRect(x, y - textSize, x + textSize, y, mPaint);
                x += textSize * 1.5f;
                mPaint.setColor(mRenderer.getLabelsColor());
                String category = String.valueOf(mSeries.getCategory(i));
                canvas.drawText(category, x, y, mPaint);
                x += mPaint.measureText(category) + textSize;
            }
        }
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
