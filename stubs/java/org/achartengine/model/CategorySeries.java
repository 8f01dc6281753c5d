// Small stand-in for AChartEngine (org.achartengine), which is not available here; written for
// this app with only the members it calls.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of (category, value) pairs: the slices of a pie, in the order added.
 */
public class CategorySeries {

    private final String mTitle;
    final List<String> mCategories = new ArrayList<String>();
    final List<Double> mValues = new ArrayList<Double>();

    public CategorySeries(String title) {
        mTitle = title;
    }

    public void add(String category, double value) {
        mCategories.add(category);
        mValues.add(value);
    }

    public String getTitle() {
        return mTitle;
    }

    public int getItemCount() {
        return mValues.size();
    }

    public String getCategory(int index) {
        return mCategories.get(index);
    }

    public double getValue(int index) {
        return mValues.get(index);
    }
}
