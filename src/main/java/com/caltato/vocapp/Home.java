/*
 * Home screen fragment that sets the current category to "Home" and lets a tap on its text view,
 * or on its root view, open the AndroidDatabaseManager screen. onViewCreated runs first and sets
 * listeners on the text view found through the activity and on the root view. onActivityCreated
 * then sets a listener on the text view found in the fragment's own view, which replaces any
 * earlier listener on that same view.
 */
package com.caltato.vocapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltato.ExternalClass.AndroidDatabaseManager;

public class Home extends Fragment implements View.OnClickListener  {

		@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
			System.out.println("On Create View");
	        return inflater.inflate(R.layout.home_layout, null);
	    }

		

	    @Override
	    public void onViewCreated(View view, Bundle savedInstanceState) {
	    	super.onViewCreated(view, savedInstanceState);
	    	
	    	System.out.println("On View Created");
	    	
	        View textView = getActivity().findViewById(R.id.textView);
	        textView.setOnClickListener(this);
	        
	            view.setOnClickListener(new View.OnClickListener() { 
	  		  
		  			public void onClick(View arg0) {
		  				System.out.println("On click listener inside OnView created");
		  				Intent intent = new Intent(getActivity(), AndroidDatabaseManager.class);  								
		  				startActivity(intent);
		  				
		  			}
		  		 
		  	  });
	    }
	    
	    /**
	     * Runs on a tap while this fragment is the view's listener. It opens nothing itself but
	     * sets a new listener on the tapped view, so the manager opens on the next tap.
	     */
	    public void onClick(View v) {
	    	v.setOnClickListener(new View.OnClickListener() { 
	  		  
	  			public void onClick(View arg0) {
	  				System.out.println("On click listner outside");
	  				Intent intent = new Intent(getActivity(), AndroidDatabaseManager.class);  								
	  				startActivity(intent);
	  				
	  			}
	  		 
	  	  });
			
		}
	    
	    
	    
	    /**
	     * Opens the database manager directly; the View argument is not read.
	     */
	    public void StartDB(View v) {
	    	
	    	System.out.println("On StartDB");
	    	Intent intent = new Intent(getActivity(), AndroidDatabaseManager.class);  								
			startActivity(intent);
			
	    }
	    
	    @Override
	    public void onActivityCreated(Bundle savedInstanceState) {
	        super.onActivityCreated(savedInstanceState);
	        GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();   	        
	        
	        globalVariable.setCategoryID("Home");
	        System.out.println("This is what I have for cat ID in Home " + globalVariable.getCategoryID());
	        
	        TextView mainframe = (TextView) getView().findViewById(R.id.textView);
	        mainframe.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	        		System.out.println("This is the new code");
	  				Intent intent = new Intent(getActivity(), AndroidDatabaseManager.class);  								
	  				startActivity(intent);
				}
			});

	    }
	
}
