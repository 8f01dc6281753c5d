// Small stand-in for AChartEngine (org.achartengine), which is not available here; written for
// this app with only the members it calls.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * How the whole pie is drawn: the slice renderers (by index), background, labels and legend.
 * Zoom and pan are accepted and have no effect, as the chart view never zooms or pans.
 */
public class DefaultRenderer {

    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<SimpleSeriesRenderer>();
    private int mBackgroundColor = Color.BLACK;
    private boolean mApplyBackgroundColor;
    private boolean mDisplayValues;
    private boolean mShowLegend = true;
    private int mLabelsColor = Color.DKGRAY;
    private float mLabelsTextSize = 10;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return mRenderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setDisplayValues(boolean display) {
        mDisplayValues = display;
    }

    public boolean isDisplayValues() {
        return mDisplayValues;
    }

    public void setShowLegend(boolean showLegend) {
        mShowLegend = showLegend;
    }

    public boolean isShowLegend() {
        return mShowLegend;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    public int getLabelsColor() {
        return mLabelsColor;
    }

    public void setLabelsTextSize(float textSize) {
        mLabelsTextSize = textSize;
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }
}
