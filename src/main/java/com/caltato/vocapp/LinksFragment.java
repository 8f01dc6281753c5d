/*
 * Shows a grid of web links, each with its text and a cached image, and opens the tapped one.
 * onActivityCreated calls GetLinks, which reads every link row as a string table. That table goes
 * to ImageAdapter for display and is also used by the click handler, so a grid position picks the
 * same row in both. Column 0 of a row names the PNG in the external cache, and column 1 holds the
 * link.
 */
package com.caltato.vocapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;

public class LinksFragment extends Fragment implements View.OnClickListener  {
	
	GridView grid;
    private Context baseContext;
	private GlobalClass globalVariable;

	        @Override
	        public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	            	System.out.println("I am on Create Grid");
	            	View view = inflater.inflate(R.layout.links_layout, container, false);
	            	VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
	        
	                return view;
	        }

	        @Override
	        public void onActivityCreated(Bundle savedInstanceState) {
	            super.onActivityCreated(savedInstanceState);
	        	System.out.println("I am on Activity Created");
	        	
	            GetLinks();
	        }

	        public void onResume() { 
                super.onResume();
	        }
	        
	        /**
	         * Not a Fragment callback, so it runs only when the host calls it; it starts
	         * MainActivity and then finishes the host.
	         */
	        public void onBackPressed() {
				System.out.println("I am on Back Pressed");
				startActivity(new Intent(getActivity(), MainActivity.class));
				getActivity().finish();
				
	        }
	        
			public void GetLinks() {
				
				VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
				
			    final String arrData[][] = db.SelectAllGridLinksData();
			    
			    GridView gridview = (GridView) getView().findViewById(R.id.grid);
			    // The adapter gets the application-level base context, which it uses to inflate
			    // each cell.
			    gridview.setAdapter(new ImageAdapter(getActivity().getBaseContext(), arrData));
			    
	            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	                @Override
	                public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
	                	
	                	// A link without "http" gets "http://", as in the links list. If no installed
	                	// app handles the URI, the tap does nothing.
	                	String website = arrData[position][1].toString();
	                	Uri uri = Uri.parse(website.startsWith("http") ? website : "http://" + website);
	                	
	                	Intent launchWebIntent = new Intent(Intent.ACTION_VIEW, uri);
				    	try {
				    		startActivity(launchWebIntent);
				    	} catch (ActivityNotFoundException e) {
				    		e.printStackTrace();
				    	}
	                }
	            });

			}
			
			public class ImageAdapter extends BaseAdapter {
			        private Context context;
			        private String[][] data;

			        /**
			         * Holds the table from GetLinks; a row index is a grid position.
			         */
			        public ImageAdapter(Context context, String[][] arrData) {

			        		this.context = context;
			                this.data = arrData;

			        }

			        @Override
			        public View getView(int position, View convertView, ViewGroup parent) {

			                LayoutInflater inflater = (LayoutInflater) context
			                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			                
			                // Reuses a recycled cell when the grid offers one and inflates
			                // link_single only otherwise. The text and image are set again either
			                // way, so a reused cell shows no stale content.
			                if(convertView == null) {
			                	
			                	convertView = inflater.inflate(R.layout.link_single, null);
			                }
							TextView textView = (TextView) convertView
			                                .findViewById(R.id.textView1);
					    	String link = data[position][1].toString();
			               
			                textView.setText(data[position][1].toString());
					    
									
							final Bitmap myBitmap;
							File cacheDir;
					    	String state = Environment.getExternalStorageState();
					        // When external storage is not mounted, cacheDir stays null and the
					        // path begins with "null". decodeFile then returns null, leaving the
					        // image empty.
					        if(Environment.MEDIA_MOUNTED.equals(state)) {
					                // ImageAdapter is an inner class, so this calls the fragment's
					                // getActivity.
					                cacheDir = getActivity().getExternalCacheDir();
					        } else {
					        		cacheDir = null;
					        }

					        

							// For an image name of logo, the file is the cache directory followed
							// by /logo.png.
							String fname = String.valueOf(cacheDir) + "/" + data[position][0].toString() + ".png";

			                myBitmap = BitmapFactory.decodeFile(fname, null);
					        
			                ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
			                imageView.setImageBitmap(myBitmap);
			                return convertView;
			        }
			        
					@Override
					public int getCount() {
						
						// SelectAllGridLinksData gives null when the Links table is empty.
						return data == null ? 0 : data.length;
					}

					/**
					 * getItem and getItemId both return the position itself, not row data; the
					 * click handler reads arrData directly.
					 */
					@Override
					public Object getItem(int position) {
						return position;
					}

					@Override
					public long getItemId(int position) {
						return position;
					}
						
		    }
	    public void onClick(View v) {
	
	    }
	    public void Quit() {
	    		
	    }


}
