/*
 * Radio button that hides its standard check mark and instead draws the drawable from its button
 * attribute, centred in the view and shrunk to fit. The constructor moves that drawable into image
 * and sets a transparent button drawable. onDraw draws the normal button first and then the image
 * on top, using the current drawable state so checked and pressed looks still change.
 */
package com.caltato.SegmentedButtons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.caltato.vocapp.R;

public class CenteredRadioImageButton extends RadioButton {

	Drawable image;

	public CenteredRadioImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton, 0, 0);

		// R.styleable.CompoundButton_android_button becomes the centred image. If it is unset, image
		// stays null and onDraw draws only the base button.
		image=a.getDrawable(R.styleable.CompoundButton_android_button);
		setButtonDrawable(android.R.color.transparent);
		a.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (image!=null) {
			image.setState(getDrawableState());

			int canvasHeight=getHeight();
			int canvasWidth=getWidth();
			int drawableHeight=image.getIntrinsicHeight();
			int drawableWidth=image.getIntrinsicWidth();
			
			// scale down only when the drawable does not fit
			float ratio=1;
			if (drawableWidth>canvasWidth || drawableHeight>canvasHeight)
				ratio=Math.min((float)canvasWidth/drawableWidth,(float)canvasHeight/drawableHeight);
			
			int scaledWidth=(int)(drawableWidth*ratio);
			// Example: a 200x100 drawable in a 100x100 view gives ratio min(0.5, 1.0) = 0.5 and
			// size 100x50. Left is 0*0.5+0.5 = 0.5, truncated to 0, and top is 50*0.5+0.5 = 25.5,
			// truncated to 25.
			int left=(int)((canvasWidth-drawableWidth*ratio)*.5f+.5f);
			int scaledHeight=(int)(drawableHeight*ratio);
			int top=(int)((canvasHeight-drawableHeight*ratio)*.5f+.5f);
			
			image.setBounds(left, top, left + scaledWidth, top + scaledHeight);
			
			image.draw(canvas);
		}
	}	

}
