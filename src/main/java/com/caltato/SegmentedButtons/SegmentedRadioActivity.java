/*
 * Shows the segmented radio group from the main layout and reports each selection in a toast. One
 * Toast is built in onCreate and reused, so a quick change of choice replaces the text rather than
 * queueing another message.
 */
package com.caltato.SegmentedButtons;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.caltato.vocapp.R;

public class SegmentedRadioActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

	SegmentedRadioGroup segmentText;
	Toast mToast;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        segmentText=(SegmentedRadioGroup)findViewById(R.id.segment_text);
        segmentText.setOnCheckedChangeListener(this);
        mToast=Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
    	// Ids other than the three buttons show nothing, including the -1 a RadioGroup reports
    	// when it is cleared.
    	if (checkedId==R.id.button_one) {
    		mToast.setText("One");
    		mToast.show();
    	}
    	else if (checkedId==R.id.button_two) {
    		mToast.setText("Two");
    		mToast.show();
    	}
    	else if (checkedId==R.id.button_three) {
    		mToast.setText("Three");
    		mToast.show();
    	}
	}


}
