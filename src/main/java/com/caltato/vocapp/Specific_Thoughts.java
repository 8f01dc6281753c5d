/*
 * Shows one stored item, picked by the category and item IDs held in the application-wide
 * GlobalClass. It reads the item's heading, content, date and image name from that category's
 * table, shows the cached image when its file exists, and lists the item's saved thoughts from the
 * matching "<category>Thoughts" table. Tapping a thought stores its ID and table in GlobalClass
 * and switches to EditThought. A Timer posts to a main-thread Handler so an advert image at the
 * bottom is replaced every 15 seconds, and tapping the advert opens its stored link. onDestroy
 * stops the timer, then releases the bitmaps and the view tree.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class Specific_Thoughts extends AppCompatActivity {

	/**
	 * Advert count, read again from the last AdvertsVersion row on every slide; it is the upper
	 * bound for dcurrentimageindex.
	 */
	int numberOfAdverts;
	ImageButton slidingimage;
	private GlobalClass globalVariable;
	Bitmap myBitmap;
	Bitmap myBitmap2;
	Boolean IamOut=false;
	/**
	 * Advert number now on screen, counted from 1. The click handler uses it as the AdvertNumber
	 * key, while AnimateandSlideShow uses it minus one as a row offset.
	 */
	public int dcurrentimageindex=1;
	Handler mHandler;
	Runnable mUpdateResults;
	Timer timer;
	String ImageName;
	 private GestureDetector gestureDetector;

	    
	TextView heading;
	TextView content;
	private LinearLayout mLinearListView;

	String Date;
	String Content;
	String Heading;
	String DateAndType;
	String Type;
	ImageView image;
	 File imageFile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.detail_thoughts_list);
			 image = findViewById(R.id.image);
			Toolbar toolbar = findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			globalVariable = (GlobalClass) getApplicationContext();

			final VocAppDatabaseHelper dbh = new VocAppDatabaseHelper(getBaseContext());
			mLinearListView = findViewById(R.id.linear_listview);
			
			System.out.println("I am starting Specific thoughts and the global categgory ID is ... "+globalVariable.categoryID);
	 
			// Twitter items are keyed by TwitterID and use Name and Text. Gospel items join the
			// gospel text and the questions with two HTML line breaks. Every other category reads
			// Heading, Content, Type and ImageName by ID.
			if (globalVariable.categoryID.equals("Twitter")){
				 Heading=dbh.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID, "Name");
				 Content=dbh.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID, "Text");
				 Type="Twitter";
				 Date=dbh.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID, "Date");
				 ImageName=dbh.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID, "ImageName");
			} else {
				if (globalVariable.categoryID.equals("Gospel")){
					 Heading=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "Day");
					 Content=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "GospelText")+"<BR><BR>"+
							 dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "Questions");
					 // Html.fromHtml drops the markup, so the two <BR> tags become line breaks in
					 // the plain string that is shown.
					 Content = Html.fromHtml(Content).toString();
					 Type="Gospel";
					 Date=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "Date");
					 ImageName="";
				} else {
						Heading=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, globalVariable.categoryID.equals("Twitter")?"Name":"Heading");
						Content=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, globalVariable.categoryID.equals("Twitter")?"Text":"Content");
						Type=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "Type");
						Date=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "Date");
						// The ".png" suffix is stripped because the path built below adds it back:
						// "cross.png" becomes "cross", then ".../cross.png".
						ImageName=dbh.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID, "ImageName").replace(".png","");
			}	
			} 
			
			 // Prayers keeps the date from the branch above. Every other category reads it again,
			 // keyed by TwitterID for Twitter and by ID otherwise.
			 if (!globalVariable.categoryID.equals("Prayers")){
			 Date=dbh.getColumnFromTable(globalVariable.categoryID,globalVariable.categoryID.equals("Twitter")?"TwitterID":"ID",globalVariable.artID, "Date");
			 }


		// Wow items take their image name from GlobalClass, replacing the one read from the table.
		if (globalVariable.categoryID.equals("Wow")){ImageName=globalVariable.getWowImageName();}
			System.out.println("I am in specific thoughts and the global cat Id is "+globalVariable.artID);
		// Images are cached in the external cache directory
		String imagePath = String.valueOf(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalCacheDir() : null)+"/"+ImageName+".png";
		imageFile = new File(imagePath);

		// With no cached file the image view keeps its layout size and shows no bitmap.
		if (imageFile.exists()){
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 2 decodes at half width and half height, so a 1200x800 file becomes
			// a 600x400 bitmap.
			options.inSampleSize = 2;
			myBitmap = BitmapFactory.decodeFile(imagePath, options);
			System.out.println("the file is in "+imagePath);
				int deviceHeight = getWindowManager().getDefaultDisplay().getHeight();
			// The view is set to half the display height in pixels, for example 960 on a
			// 1920-pixel-high screen.
			image.getLayoutParams().height = deviceHeight/2;

			image.setImageBitmap(myBitmap);
			
		}
		
		  
		 
	 //this is where we manage the Title of the Thought
		 content =findViewById(R.id.content);
		 heading =findViewById(R.id.heading);
		 heading.setText(Heading);
		 content.setText(Content);

	//add all the thoughts for this element
			ArrayList<Gospel_Thoughts>  myThoughtsArray=dbh.GetDetailThoughtsFromTableSorted(globalVariable.categoryID+"Thoughts", "CategoryID",globalVariable.artID,"DateUpdated", "Thought", "ThoughtID");
			Iterator myThoughtsIterator = myThoughtsArray.iterator();
			while (myThoughtsIterator.hasNext()) {
				Gospel_Thoughts s=(Gospel_Thoughts) myThoughtsIterator.next();
				String thisID=s.getThoughtID();
				String thisThought=s.getThought();
				String thisDate=s.getDateUpdated();
				s.getCategoryID();
				System.out.println("This is the ID "+thisID);
				// Keeps only the first ten characters. A shorter value throws
				// StringIndexOutOfBoundsException.
				thisDate=thisDate.substring(0,10);

				LayoutInflater inf = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				//inflate row of list_item.xml
				View contactListItem = inf.inflate(R.layout.detail_thoughts_row, null);
				TextView tvName = contactListItem.findViewById(R.id.textViewName);
				TextView tvLastName = contactListItem.findViewById(R.id.textViewLastName);
				//set name
				tvName.setText(thisThought);
				//set last name
				tvLastName.setText(thisDate);
				mLinearListView.addView(contactListItem);
				// Each listener captures its own row's thisID, so a tap edits the thought that was
				// tapped.
				contactListItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// GlobalClass is filled before startActivity, and finish() takes this
						// screen off the back stack.
						globalVariable.setFromWhere("Specific_Thoughts");
						globalVariable.setThoughtID(thisID);
						globalVariable.setThoughtCategory(globalVariable.categoryID+"Thoughts");

						System.out.println("Seting global ID to "+globalVariable.thoughtID);
						Intent myIntent1;
						myIntent1 = new Intent(Specific_Thoughts.this, EditThought.class);
						startActivity(myIntent1);

						finish();
					}
				});
			}

		 //----------------------------------RUN ADVERTS ------------------
		 //Runs the AnimateandSlideShow function to display ads
		mHandler = new Handler();
		mUpdateResults = new Runnable() {
			public void run() {
				if (IamOut){
					return;}
				System.out.println("I am on Runnable Discover");
				AnimateandSlideShow();
			}
		};
		int delay = 1000; // delay for 1 sec.
		int period = 15000; // repeat every 15 seconds.
		timer = new Timer();
		// The first post happens after 1 second, then one every 15 seconds at a fixed rate. Each
		// tick only queues mUpdateResults.
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				mHandler.post(mUpdateResults);}
		}, delay, period);

		 slidingimage=(ImageButton)findViewById(R.id.ads);
		 
		 slidingimage.setOnClickListener(new View.OnClickListener() {
		     
				public void onClick(View arg0) {

					System.out.println("I am pressed on item in Discover"+dcurrentimageindex);
					// The key is the number of the advert currently shown, turned into text for
					// the AdvertNumber column.
					final String advertID = Integer.toString(dcurrentimageindex);

					final String link = dbh.getColumnFromTable("Adverts","AdvertNumber",advertID,"Link");

					// A null or empty link makes the tap do nothing.
					if ((link!=null)&&(!link.equals(""))){

						Uri uri;

						if (!link.contains("http://")&&!link.contains("https://")){
							uri = Uri.parse("http://" + link);}
						else{uri = Uri.parse(link);}
							Intent i = new Intent(Intent.ACTION_VIEW, uri);
							startActivity(i);
						
					}

				}
				
			});
	

	}  //end of on create



	
	/**
	 * Runs on the main thread through mUpdateResults. It moves to the next advert, finds its image
	 * name under the newest advert version, pins the button 60dp high to the bottom, decodes the
	 * cached PNG and fades it in.
	 */
	private void AnimateandSlideShow() {
		
		VocAppDatabaseHelper dbh = new VocAppDatabaseHelper(this.getBaseContext());
		numberOfAdverts = dbh.getLastRowInfo("AdvertsVersion", "NumberAdverts");
		
		// Wraps around the count: with 3 adverts the numbers go 1→2→3→1. With a count of 0 or 1
		// the number stays 1.
		if (dcurrentimageindex<numberOfAdverts){dcurrentimageindex++;}
		else{dcurrentimageindex=1;}
		final int lastVersion=dbh.getLastRowInfo("AdvertsVersion", "VerNum");
		// The current number minus one is used as a zero-based position among the rows of the
		// latest version, so advert 1 is offset 0.
		final String ImageChoice=dbh.getColumnFromTablewithcondition("Adverts","VerNum",lastVersion,"ImageName",dcurrentimageindex-1);
		
		int dps = 60;
        final float scale = this.getResources().getDisplayMetrics().density;
        // Converts dp to pixels by screen density, for example 60 × 2.0 = 120 pixels.
        int pixels = (int) (dps * scale);
		RelativeLayout.LayoutParams dparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
		dparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        slidingimage.setLayoutParams(dparams);
					
			// The bitmap is decoded again on every slide. If the file is missing, decodeFile
			// returns null and the button shows no image.
			myBitmap2 = BitmapFactory.decodeFile(String.valueOf(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getExternalCacheDir() : null)+"/" + ImageChoice + ".png", null);
		slidingimage.setImageBitmap(myBitmap2);
		
	Animation myFadeInAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in); 
	slidingimage.startAnimation(myFadeInAnimation);
	
	}

	/**
	 * Goes to Articles explicitly and closes this screen, instead of returning to whatever was
	 * below.
	 */
	@Override
	public void onBackPressed() {
		// Kill the current activity and call the name "Articles" on the back button
		startActivity(new Intent(Specific_Thoughts.this, Articles.class));
		finish();
	}
	
	/**
	 * Takes a View parameter, the signature a layout's android:onClick handler needs, and does the
	 * same as onBackPressed.
	 */
	public void backBtnClicked(View view){
		Intent myIntent = new Intent(Specific_Thoughts.this, Articles.class);
						startActivity(myIntent);
		finish();}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("I am on the On Pause of SpecificThought");
		if (myBitmap!=null){
			myBitmap=null;
		}
		if (myBitmap2!=null){
			myBitmap2=null;
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		System.out.println("I am on the On Stop of SpecificThought");

		if (myBitmap!=null){
			myBitmap=null;
		}
		if (myBitmap2!=null){
			myBitmap2=null;
		}


	}
	 
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("I am on the On Destroy of SpecificThought");
		// The advert timer stops with the screen, and a run already posted does nothing.
		timer.cancel();
		IamOut=true;
		if (myBitmap!=null){
			myBitmap.recycle();
			myBitmap=null;
		}
		if (myBitmap2!=null){
			myBitmap2.recycle();
			myBitmap2=null;
		}
		if (slidingimage!=null){slidingimage.clearAnimation();}
		// Clears drawable callbacks and removes every child, starting from the layout's root view.
		unbindDrawables(findViewById(R.id.detailRootView));
		 System.gc();
		if (image!=null){image.setImageDrawable(null);}

	}
 /**
  * Recurses into each child before calling removeAllViews, so every descendant's background
  * callback is cleared before its group is emptied.
  */
 private void unbindDrawables(View view) {
      if (view.getBackground() != null) {
          view.getBackground().setCallback(null);
      }
      if (view instanceof ViewGroup) {
          for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
              unbindDrawables(((ViewGroup) view).getChildAt(i));
          }
          ((ViewGroup) view).removeAllViews();
      }
  }

}
