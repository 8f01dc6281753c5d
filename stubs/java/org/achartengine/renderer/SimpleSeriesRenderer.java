// Small stand-in for AChartEngine (org.achartengine), which is not available here; written for
// this app with only the members it calls.
package org.achartengine.renderer;

import android.graphics.Color;

/**
 * How one slice is drawn: its colour.
 */
public class SimpleSeriesRenderer {

    private int mColor = Color.BLUE;

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
