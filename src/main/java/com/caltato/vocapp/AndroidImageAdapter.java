/*
 * Supplies a ViewPager with fixed drawable slides, building one new ImageView per page.
 * instantiateItem adds the view to the pager and returns the view itself as the page key. That is
 * why isViewFromObject compares by identity and destroyItem removes that same object.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AndroidImageAdapter extends PagerAdapter {

	// Declare Variables
	Context mContext;

	/**
	 * Six entries, the same three drawables listed twice; getCount follows this length, so valid
	 * positions are 0 to 5.
	 */
	private int[] sliderImagesId = new int[]{
			R.drawable.congress, R.drawable.novadvert, R.drawable.pic2,R.drawable.congress, R.drawable.novadvert, R.drawable.pic2
	};

	AndroidImageAdapter(Context context) {
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return sliderImagesId.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(sliderImagesId[position]);
		((ViewPager) container).addView(imageView, 0);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}
}
