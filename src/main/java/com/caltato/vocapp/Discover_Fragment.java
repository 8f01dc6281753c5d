/*
 * Builds the Discover tab's list from database rows and hands each tap on to another screen
 * through the application-wide GlobalClass. GetArticles runs from onActivityCreated and again from
 * every onResume, so the list is rebuilt from the database each time the fragment comes back to
 * the foreground. It needs getView() and an attached activity. Each list builder keeps an ID list
 * parallel to the rows, so the tapped position picks the ID that is written into GlobalClass
 * before the next activity starts. GetArticlesOld and GetThoughts fill a MatrixCursor for a
 * SimpleCursorAdapter instead of using CustomAdapter.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.ListFragment;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Discover tab list. It shows Discover rows dated today or later, oldest first; a tap opens the
 * article or, on the second row, an external add-an-event page. Article and category IDs reach
 * NewArticles through GlobalClass.
 */
public class Discover_Fragment extends ListFragment implements RadioGroup.OnCheckedChangeListener {
	/**
	 * Advert count that AnimateandSlideShow reads from the last AdvertsVersion row.
	 */
	int numberOfAdverts;
	/**
	 * 1-based index of the advert image on show; AnimateandSlideShow moves it on by one and wraps
	 * it back to 1.
	 */
	public int dcurrentimageindex = 1;
	ListView lv;
	private Context baseContext;
	SegmentedRadioGroup segmentText;
	int segment;
	Handler mHandler; 
	Runnable mUpdateResults;
	/**
	 * Set to true only in onDestroy.
	 */
	Boolean IamOut = false;
	/**
	 * Assigned in GetArticles and GetArticlesOld; every click listener here writes navigation
	 * state through it.
	 */
	private GlobalClass globalVariable;
	
    /**
     * AnimateandSlideShow sets this view's size, bitmap and fade-in.
     */
    ImageButton slidingimage;
       
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	System.out.println("Starting Discover on create ");
		View view = inflater.inflate(R.layout.discover_layout, container, false);
		// The segment selection goes back to 0 each time the view is inflated.
		segment = 0;
    	return view;
	}
    
    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		GlobalClass globalVariable1 = (GlobalClass) getActivity().getApplicationContext();
		// The category is recorded before the list is built, and the click handlers set it again
		// before opening an article.
		globalVariable1.setCategoryID("Discover");
		
		VocAppDatabaseHelper cpdbh = new VocAppDatabaseHelper(getActivity().getBaseContext());
		
		// onResume calls GetArticles again right after this, and GetArticles clears the adapter
		// first, so the second build replaces the first one.
		GetArticles();
	}
        
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Shows a short toast for each of the three segment buttons; any other ID does nothing.
        if (checkedId == R.id.button_one) {
        	Toast.makeText(getActivity(), "One", Toast.LENGTH_SHORT).show();
        } else if (checkedId == R.id.button_two) {
        	Toast.makeText(getActivity(), "Two", Toast.LENGTH_SHORT).show();
        } else if (checkedId == R.id.button_three) {
        	Toast.makeText(getActivity(), "Three", Toast.LENGTH_SHORT).show();
        }
        }
	
	/**
	 * Loads Discover events from the helper, builds the position-to-ID list, installs a
	 * CustomAdapter and a tap handler; needs the fragment's view to exist.
	 */
	public void GetArticles(){
		VocAppDatabaseHelper cpdbh = new VocAppDatabaseHelper(getActivity().getBaseContext());
		globalVariable = (GlobalClass) getActivity().getApplicationContext();
		System.out.println("What is my category ID in Discover " + globalVariable.getCategoryID());

		Date date = new Date();
		Date date300DaysAgo;
		String todayText =null;  

		// Both date strings use yyyy-MM-dd; this one formats with the default locale, the
		// 300-days-back one with the formatter's own default.
		SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault() );
		todayText = df.format( date );
		
		Calendar cal = Calendar.getInstance();
        // date300DaysAgo is 300 days back from today. It goes in as the helper's MyEnd, which the
        // query ignores: the list gets the rows dated today (todayText) or later.
        cal.add(Calendar.DATE, -300);
        date300DaysAgo = cal.getTime();
        
        //Create the FirstDate
  		SimpleDateFormat sdfrmt = new SimpleDateFormat("yyyy-MM-dd");            
  		String date300DaysAgoText = sdfrmt.format(date300DaysAgo);
                    		
        // Arguments go in as (300 days back, today).
        ArrayList<Discover> events = cpdbh.GetTextFromDiscoverTableSorted(date300DaysAgoText, todayText);
        
        	lv = (ListView)getView().findViewById(android.R.id.list);
        	// Drops the previous adapter so a rebuild never shows stale rows.
        	lv.setAdapter(null);
        	
        	// artIDArray holds one more entry than events and has "1" at index 1. Three
        	// events a,b,c give [a,"1",b,c]. One event gives [a,"1","1"], from the add inside the
        	// loop plus the add after it. No events leave it empty.
        	ArrayList<String> artIDArray = new ArrayList<String>();
        	// Counts events seen; after the loop it equals events.size().
        	int count =0;
        	int numberOFEvents = events.size();
        	for (Discover dis1 : events) {
        		// the second row is the "add your event" entry
        		if(count==1){
        			count = count + 1;
        			artIDArray.add("1");
        		}else{
        			count = count + 1;
        		}
        		artIDArray.add(dis1.getID());
        		
        		if(events.size()==1){
        			artIDArray.add("1");
        			System.out.println("THis is the array " + artIDArray.toString());
        		}
        	}
        	// count is 1 here only when there was exactly one event.
        	if(count ==1){
    			count = count + 1;
    			artIDArray.add("1");
    		}
        	System.out.println("This is the events array " + artIDArray.toString());
        	
        	// The adapter gets the placeholder row at index 1 too (CustomAdapter shows the prompt
        	// there), so its rows line up one to one with artIDArray.
        	if (count > 0) { events.add(1, events.get(0)); }
        	// For events a,b,c the adapter list becomes [a,a,b,c], four rows against artIDArray's
        	// four entries [a,"1",b,c].
        	CustomAdapter adapter =
                    new CustomAdapter(
                                 getActivity().getBaseContext(), 
                                 R.layout.discover_list_layout, 
                                 events);
        	
        	// Assign adapter to ListView
        	lv.setAdapter(adapter);
        	lv.setClickable(true);
        	// The listener captures artIDArray, so the ID list of the latest build is the one a
        	// tap reads.
        	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	    public void onItemClick(AdapterView<?> parent, View view,
        	            int position, long id) {
        	    	
        	    	System.out.println("THis is newposition: " + position);
        	    	System.out.println("THis is position: " + position);
        	    	// Read before the branch; at position 1 it is the "1" placeholder and goes
        	    	// unused.
        	    	String articleID = artIDArray.get(position);
        	    	// Position 1, the prompt row, opens the add-an-event page.
        	    	if(position==1){
        	    		String url ="https://www.events.example/add-an-event";
    	    	    	// ACTION_VIEW on a web URI opens it in whatever app handles such links.
    	    	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    	    			startActivity(i);
        	    	}else{
        	    	
        	    	System.out.println("What is the article I have "+ position);
	    			
	    			// The article ID and category are stored before startActivity so NewArticles
	    			// can read them from the application context.
	    			globalVariable.setArtID(articleID);
	    	    	globalVariable.setCategoryID("Discover");
	    			Intent intent = new Intent(getActivity(), NewArticles.class);
	    			startActivity(intent);
        	    	}
        	    }
        	    });
        	    	
	}

	/**
	 * Same query and the same index-1 placeholder rule as GetArticles, but each row is a
	 * seven-value MatrixCursor row bound by column name, with three extra helper lookups per
	 * event.
	 */
	public void GetArticlesOld(){
		VocAppDatabaseHelper cpdbh = new VocAppDatabaseHelper(getActivity().getBaseContext());
		globalVariable = (GlobalClass) getActivity().getApplicationContext();
		System.out.println("What is my category ID in Discover " + globalVariable.getCategoryID());

		Date date = new Date();
		Date date300DaysAgo;
		String todayText =null;  

		SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault() );
		todayText = df.format( date );
		
		Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -300);
        date300DaysAgo = cal.getTime();
        
        //Create the FirstDate
  		SimpleDateFormat sdfrmt = new SimpleDateFormat("yyyy-MM-dd");            
  		String date300DaysAgoText = sdfrmt.format(date300DaysAgo);
		
		System.out.println("What do I have for today " + todayText);
		System.out.println("What do I have for last month " + date300DaysAgoText);
        ArrayList<Discover> events = cpdbh.GetTextFromDiscoverTableSorted(date300DaysAgoText, todayText);
        
        	lv = (ListView)getView().findViewById(android.R.id.list);
        	lv.setAdapter(null);
        	
        	ArrayList<String> artIDArray = new ArrayList<String>();
        	
        		String[] colums = new String[7];
            	
            	// These names must match the MatrixCursor columns; each is paired by position with
            	// a view ID in to.
            	colums[0] ="_id";
            	colums[1] ="Column1";
            	colums[2] ="Column2";
            	colums[3] ="Column3";
            	colums[4] ="Column4";
            	colums[5] ="Column5";
            	colums[6] ="Column6";
            	
            	MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "Column1", 
            			"Column2", "Column3", "Column4", "Column5", "Column6", });
            	
            	// Column pairs: _id to id, Column1 to gospelImage, Column2 to gospel, Column3 to
            	// date, Column4 to gospelRef, Column5 to head, Column6 to location.
            	int[] to = new int[]{R.id.id, R.id.gospelImage, R.id.gospel, R.id.date, R.id.gospelRef, R.id.head, R.id.location};

    			System.out.println("Going to get the News List ");
    			
    			int count =0;
            	for (Discover dis1 : events) {
            		if(count==1){
            			count = count + 1;
            			artIDArray.add("1");
            			// The placeholder row carries text only in Column5, so only the head view
            			// shows anything.
            			cursor.addRow(new Object[] {1, "","","","","ADD YOUR EVENT HERE","" });
            			
            		}else{
            			count = count + 1;
            		}
            		String newsID = dis1.getID();
	    			
            		String NewsText = dis1.getHeading();
	    			
            		String NewsDate = dis1.getDate();
	    			String type = dis1.getType();
	    			String ImageName = dis1.getImageName();
	    			
	    			artIDArray.add(newsID);
	    			
	    			// If external storage is not mounted, drive stays null and string
	    			// concatenation makes the path start with the text "null".
	    			String drive = null;
	    			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {  
	    				File sdl = getActivity().getExternalCacheDir();	    				
        				drive = String.valueOf(sdl);  
             	    } 
	    			String filePath =drive +"/"+ImageName+".png";
					System.out.println("this is the gospel ref "+ type);

            		File imgFile = new File(filePath);
            		// Empty3, Empty1 and Empty2 are each fetched by the event's ID and fill the
            		// gospelRef, date and location views.
            		String gospelref = cpdbh.getColumnFromTable("Discover", "ID", newsID, "Empty3");

            		// The File goes into the cursor as an object; MatrixCursor hands it to the
            		// adapter as its path text for the image view.
            		cursor.addRow(new Object[]{ 1, imgFile, 
            		NewsText, cpdbh.getColumnFromTable("Discover", "ID", newsID, "Empty1"), gospelref,  NewsText,  
            		cpdbh.getColumnFromTable("Discover", "ID", newsID, "Empty2")});
            		
				}
            	// As in GetArticles, this branch runs only for a single event.
            	if(count ==1){
        			count = count + 1;
        			artIDArray.add("1");

        			cursor.addRow(new Object[] {1, "","","","","ADD YOUR EVENT HERE","" });
        		}
            	
            	SimpleCursorAdapter ca = new SimpleCursorAdapter(getActivity().getBaseContext(),
            			R.layout.discover_list_layout,
                    cursor,
                    colums,
                    to);
            	
            	// Assign adapter to ListView
            	lv.setAdapter(ca);
            	lv.setClickable(true);
            	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            	    public void onItemClick(AdapterView<?> parent, View view,
            	            int position, long id) {
            	    	
            	    	String articleID = artIDArray.get(position);
            	    	if(position==1){
            	    		String url ="http://"+"www.google.es";
            	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            	    			startActivity(i);
            	    	}else{
            	    	
            	    	System.out.println("What is the article I have "+ position);

    	    			globalVariable.setArtID(articleID);
    	    	    	globalVariable.setCategoryID("Discover");
    	    			Intent intent = new Intent(getActivity(), NewArticles.class);
    	    			startActivity(intent);
	    			 }
            	    }
            	    });
            	    	
	}

	/**
	 * Lists saved DiscoverThoughts entries in thought_list_layout and opens EditThought on a tap;
	 * when the table is empty the list is just left cleared.
	 */
	public void GetThoughts(){
		System.out.println("I would show the thoughts here");
		VocAppDatabaseHelper cpdbh = new VocAppDatabaseHelper(getActivity().getBaseContext());
		lv = (ListView)getView().findViewById(android.R.id.list);
		lv.setAdapter(null);
    	
    	ArrayList<String> thoughtIDArray = new ArrayList<String>();
    	
    	int NumEntries = cpdbh.NumEntries("DiscoverThoughts");
    	
    	System.out.println("The number of thoughts I have is " + NumEntries);
        	if (NumEntries > 0){
        	ArrayList<Discover_Thoughts> thoughts = cpdbh.GetDTTextFromTableSorted();
        		String[] colums = new String[5];
            	
            	colums[0] ="_id";
            	colums[1] ="Column1";
            	colums[2] ="Column2";
            	colums[3] ="Column3";
            	colums[4] ="Column4";
            	
            	MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "Column1", 
            			"Column2", "Column3", "Column4" });
            	
            	int[] to = new int[]{R.id.id, R.id.gospelImage, R.id.thought, R.id.date, R.id.gospelRef};

            	SimpleCursorAdapter ca = null;

    			System.out.println("Going to get the gospel List ");
            	for (Discover_Thoughts dis1 : thoughts) {
            		String thoughtID = dis1.getThoughtID();
            		String thought = dis1.getThought();
            		String dateUpdated = dis1.getDateUpdated();
            		String categoryID = dis1.getCategoryID();
            		System.out.println("This is the ID " + thoughtID);
            		// Keeps the first ten characters, e.g. the date part of a "yyyy-MM-dd
            		// HH:mm:ss" value; a shorter string throws StringIndexOutOfBoundsException.
            		String dateText = dateUpdated.substring(0,10);
            		
            		String tabel = "Discover";
        			String colID = "ID";
        			String colIDVal = categoryID;
        			String colVal = "ImageName";
        			// The image name comes from the Discover row whose ID equals the thought's
        			// CategoryID.
        			String ImageName1 = cpdbh.getColumnFromTable(tabel, colID, colIDVal, colVal);
            		// Added once per cursor row, so list position i maps to thoughtIDArray index
            		// i.
            		thoughtIDArray.add(thoughtID);
            		
            		String drive = null;
	    			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {  
	    				File sdl = getActivity().getExternalCacheDir();  
        				drive = String.valueOf(sdl);  
             	    } 
	    			String filePath =drive + "/" + ImageName1+".png";

    				System.out.println("this is the gospel ref "+dateText);
    				System.out.println("this is the ImageName and drive "+filePath);

            		File imgFile = new File(filePath);

            		// The last column is always the literal "Discover", shown in the gospelRef
            		// view.
            		cursor.addRow(new Object[]{ 1, imgFile, 
            		 thought, dateText,"Discover"});
            	}
            	ca = new SimpleCursorAdapter(getActivity().getBaseContext(),
            			R.layout.thought_list_layout,
                    cursor,
                    colums,
                    to);
            	
            	// Assign adapter to ListView
            	lv.setAdapter(ca);
            	lv.setClickable(true);
            	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            	    public void onItemClick(AdapterView<?> parent, View view,
            	            int position, long id) {
            	    	String thoughtID = thoughtIDArray.get(position);
            	    	
            	    	Object listItem = lv.getItemAtPosition(position);
            	    	System.out.println("I have pressed on item " + listItem);
            	    	
            	    	// Origin, thought ID, thought category and category are all stored before
            	    	// EditThought starts, so it can read them from the shared application
            	    	// object.
            	    	globalVariable.setFromWhere("Discover_Fragment");
    	    			
    	    			globalVariable.setThoughtID(thoughtID);
    	    	    	globalVariable.setThoughtCategory("DiscoverThoughts");
    	    	    	globalVariable.setCategoryID("Discover");
    	    			Intent intent = new Intent(Discover_Fragment.this.getActivity(), EditThought.class);
    	    	    // Started through the activity, so the result with request code 1 goes to the
    	    	    // activity's onActivityResult and not to this fragment's.
    	    	    getActivity().startActivityForResult(intent, 1);
            	    }
            	    });
            	    	
        	}
        	
	}

	@Override
	public void onResume (){
		super.onResume();
		// Rebuilds the list whenever the fragment resumes, picking up rows changed while another
		// screen was on top.
		GetArticles();
	}

	/**
	 * Moves to the next advert image and fades it in. With NumberAdverts 3, the index goes 1, 2, 3
	 * and then back to 1; with 0 it stays at 1.
	 */
	private void AnimateandSlideShow() {
		VocAppDatabaseHelper cpdbh = new VocAppDatabaseHelper(getActivity().getBaseContext());
		int NumEntries = cpdbh.getLastRowInfo("AdvertsVersion", "NumberAdverts");
		numberOfAdverts = NumEntries;
		if(dcurrentimageindex <NumEntries){
			dcurrentimageindex = dcurrentimageindex + 1;
		}else{
			dcurrentimageindex = 1;
		}
		
		String tabel = "Adverts";
		String colID = "VerNum";
		// Takes the newest advert version; the ImageName lookup then uses that version and the
		// zero-based offset dcurrentimageindex - 1.
		int colIDVal = cpdbh.getLastRowInfo("AdvertsVersion", "VerNum");
		//Note this statement has a -1 at the end because the array start at zero, but the ListView starts at 1
		String colVal = cpdbh.getColumnFromTablewithcondition(tabel, colID, colIDVal, "ImageName", dcurrentimageindex -1);
		
		DisplayMetrics dms = getResources().getDisplayMetrics();
	    float dpValue = 60;
	    float sf = dms.density;
	    // Converts 60 dp to pixels, cutting off any fraction: at density 2.0 this gives 120 px, at
	    // 1.5 it gives 90 px.
	    int pixels = (int)(dpValue * sf);
	    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
    		    RelativeLayout.LayoutParams.FILL_PARENT,
    		    pixels);
	    // Full width, 60 dp tall, pinned to the parent's bottom edge.
	    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    slidingimage.setLayoutParams(lp);
		
		String drive = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {  
			File sdl = getActivity().getExternalCacheDir();  
			drive = String.valueOf(sdl);  
 	    } 

		String path = drive+"/"+ colVal+".png";
		// decodeFile returns null when the file can't be decoded, and setImageBitmap(null) then
		// shows no image.
		Bitmap bitmap = BitmapFactory.decodeFile(path, null);
   	    
		slidingimage.setImageBitmap(bitmap);
		
		// Returns before loading the animation once the fragment is no longer attached.
		if(getActivity() ==null){
			return;
		}
		Animation anim = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.fade_in);
		//setting the Animation on the ImageView
		slidingimage.startAnimation(anim);
	}
	
	
		@Override
		public void onPause() {
			super.onPause();
			System.out.println("I am on the On Pause of Discover");
		}
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			System.out.println("I am on the On Destroy of Discover");
			// Set just before a garbage collection is requested; System.gc() is only a hint to the
			// runtime.
			IamOut = true;
			System.gc();
		}
		
		/**
		 * Fragment has no back-press callback, so this runs only when called directly; it finishes
		 * the host activity.
		 */
		public void onBackPressed() {
			System.out.println("I am on backPressed Discover");
		   getActivity().finish();
		}
	
}
