/*
 * Shows the app's introduction text. onCreateView inflates info_layout. onActivityCreated runs
 * after it, so getView() is ready, and there it reads the Intro column from the Intro table
 * through the database helper, ordered by ID, and puts it into txtInfo.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;

public class Info_Fragment extends ListFragment {
	
	private Context baseContext;
	private GlobalClass globalVariable;
	SegmentedRadioGroup segmentText;
 	int segment;
	ImageButton slidingimage;
	int numberOfAdverts;
	public int currentimageindex = 1;
	Handler mHandler;
	Runnable mUpdateResults;
	Boolean IamOut = false;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	
		View view = inflater.inflate(R.layout.info_layout, container, false);
		FragmentActivity containingActivity = getActivity();
        FragmentManager fragMan = containingActivity.getSupportFragmentManager();
        
        VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
        GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();   
        
        segment = 0;
        
		return view;
	
	
	}

	
	
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();   
	    
        VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
        
        TextView infoText = (TextView) getView().findViewById(R.id.txtInfo);
	    infoText.setText(db.getColumnFromTableOrderBy("Intro","Intro", "ID") );

	}

	public Context getBaseContext() {
		return baseContext;
	}
	
	/**
	 * Not a Fragment callback, so it runs only when the host calls it; it finishes the host
	 * activity.
	 */
	public void onBackPressed() {
		
		
		getActivity().finish();
        
    }
	
}
