/*
 * Runs a home screen fragment with two modes chosen by a segmented control. One mode is a scroll
 * page of tiles filled from the Discover, Twitter, Gospel, Saints and Prayers tables, plus a
 * rotating wow image. The other is a list of saved thoughts from six thought tables. Tile text and
 * image names come from VocAppDatabaseHelper queries, and each image is a PNG in the external
 * cache directory. Two java.util.Timer instances post runnables to main-thread Handlers: one every
 * 5 seconds to change the wow slide, one every 15 seconds to step an advert index. Taps store IDs
 * on the shared GlobalClass object before starting Articles or EditThought.
 */
package com.caltato.vocapp;

import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The interface method below only shows toasts; the segmented control on the page is given its own
 * anonymous listeners in onActivityCreated and onResume instead.
 */
public class Home_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

	/**
	 * wowprayer is found once in onActivityCreated and is the view the wow slideshow updates; the
	 * other five buttons are looked up again on every GetArticles call.
	 */
	ImageButton wowprayer, NewsPic, GospelPic, SaintsPic, PrayersPic, DiscoverPic;
	TextView NewsHead, NewsDate, GospelHead, GospelDate, GospelType, SaintsHead, SaintsDate, 
			PrayersHead, PrayersDate, DiscoverHead, DiscoverDate;
	SegmentedRadioGroup segmentText;
	/**
	 * Shared by every tile in GetArticles; each successful decode overwrites it just before it is
	 * set on that tile's button.
	 */
	Bitmap myBitmap;


	/**
	 * Created on the thread running onActivityCreated, the main thread, so runnables posted from
	 * the timer thread run where views may be changed.
	 */
	Handler mHandler;
	Runnable mUpdateResults;
	/**
	 * segment picks the mode: 0 shows the article tiles, any other value the thoughts list. It
	 * starts at 0, so the tiles show first. numberOfAdverts is read again on every advert tick.
	 */
	int delay, period, segment, numberOfAdverts;
    /**
     * Set true on pause and destroy so advert runnables already queued on mHandler return without
     * work; cleared again in onStart and onResume.
     */
    Boolean IamOut = false;
    /**
     * One-based advert position, cycled from 1 up to numberOfAdverts by AnimateandSlideShow.
     */
    public int currentimageindex = 1;
    File imageFile;

    private GlobalClass globalVariable;
    
    /**
     * The wow counterpart of IamOut, checked by the wow runnable before each slide change.
     */
    Boolean IamInWow = false;
    /**
     * Starts at 0, so the first tick moves it to 1 and requests wow1.
     */
    public int currentwowindex = 0;
    Handler wowHandler;
    Runnable wowUpdateResults;
	/**
	 * The wow timer ticks at once and then every 5000 ms; onResume sets the same values again
	 * before scheduling.
	 */
	int wowdelay = 0;
	int wowperiod = 5000;
    Timer wowtimer;
    NestedScrollView wowPage;
    
    ListView lv;
	/**
	 * Name of the wow slide last requested, such as wow2; the wow click handler hands it to
	 * GlobalClass.
	 */
	String WowImageName;
	int numberOfWows;
    Timer timer;


	/**
	 * Only inflates and returns the layout. The views are wired in onActivityCreated, which relies
	 * on getView() and so runs after this returns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, 
		ViewGroup container, Bundle savedInstanceState){
	    // attachToRoot is false because the fragment manager adds the returned view to the
	    // container itself; adding it here as well would give the view a second parent.
	    View v = inflater.inflate(
	      R.layout.wow_layout, container, false);
	  
	    FragmentManager fragMan = getActivity().getSupportFragmentManager();
	    System.out.println("What is in fragMan in News" + fragMan);
        VocAppDatabaseHelper mDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        GlobalClass appContext = (GlobalClass) getActivity().getApplicationContext();
	    System.out.println("I am on OnCreate This is view in Home " + v);

	    return v;
	 }

	
	/**
	 * Sets up both slideshows and the first page once the host activity exists. getView() is
	 * non-null here because onCreateView has returned, and every findViewById below depends on
	 * that.
	 */
	@Override 
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The application object carries the IDs and categories that Articles and EditThought read
        // after a tap.
        globalVariable = (GlobalClass) getActivity().getApplicationContext();
        // Declared final so the anonymous click listeners below can capture it.
        final VocAppDatabaseHelper mDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
     	System.out.println("I am on onActivity Created");
        
        // Read here and again on every wow tick, so newly loaded wow images join the rotation
        // without a restart.
        numberOfWows = mDbHelper.getLastRowInfo("WowVersion", "artsLoaded");
        
        
        wowprayer = (ImageButton) getView().findViewById(R.id.wow);

        wowdelay = 0;
        wowperiod = 5000;  

        wowHandler = new Handler();
        // Runs on the main thread through wowHandler. The IamInWow check drops ticks that were
        // queued before onPause cancelled the timer.
        wowUpdateResults = new Runnable() {
            public void run(){
                if (IamInWow){
                 	System.out.println("I am on in returning mode");                		
                 	return;
                }
                WowAnimateandSlideShow();
            }
        };

        wowtimer = new Timer();
        if (wowtimer != null){System.out.println("I am on Timer is not null");} else {System.out.println("I am on Timer is null");}
        // The TimerTask runs on the timer's background thread, so it only posts to wowHandler and
        // never touches views. It reads the wowUpdateResults field at each tick, so the runnable
        // that onResume installs takes over for this timer too.
        wowtimer.scheduleAtFixedRate(new TimerTask(){
            public void run(){
            	System.out.println("I am on scheduled at fixed rate");
                wowHandler.post(wowUpdateResults);
            }
        }, wowdelay, wowperiod);
        
        System.out.println("I am on Activity Created and this is the wow handler " + wowHandler);
        // The ID is fetched at tap time from the Wow table and does not depend on the slide on
        // screen, while WowImageName names the slide requested most recently.
        wowprayer.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
	        	String artID;
				artID = mDbHelper.getLatestRowInfoString("Wow", "ID");
                globalVariable.setArtID(artID);
                globalVariable.setCategoryID("Wow");
                globalVariable.setWowImageName(WowImageName);
                
                
                Intent intent = new Intent(getActivity(), Articles.class);
                startActivity(intent);
		}
        });

        mHandler = new Handler();
        // Same pattern as the wow runnable, gated by IamOut so queued ticks after a pause do
        // nothing.
        mUpdateResults = new Runnable() {
            public void run(){
                if (IamOut){
                 	return;
                }
               	System.out.println("I am on Runnable Home in adverts");                		
                AnimateandSlideShow();

            }
        };
        
        // The first advert tick comes after 1 s and then every 15 s; onResume later uses a delay
        // of 0.
        delay = 1000;
        period = 15000;  
        
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask(){
            public void run(){
                mHandler.post(mUpdateResults);
            }
        }, delay, period);
    
    // Builds the page for the current mode; segment is 0 on first creation, so the article tiles
    // appear.
    if (segment == 0){
    	GetArticles();
    }
    else {
    	GetThoughts();
    };
    if (getActivity() == null){System.out.println("This activity is null ");};
	
    segmentText = (SegmentedRadioGroup) getView().findViewById(R.id.segment_text);
    
    // Only button_one and button_three switch modes; any other checked ID, including button_two,
    // leaves segment and the page as they are. onResume installs an identical listener, which
    // replaces this one because a RadioGroup holds a single listener.
    segmentText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {		        
        if (checkedId == R.id.button_one){
        	System.out.println("I have pressed the first button in News");
        	segment = 0;
        	GetArticles();
        }
        else if (checkedId == R.id.button_three){
        	System.out.println("I have pressed the third button in News ");
        	segment = 2;
        	GetThoughts();
        	
        }
        }
    });
	        
    }
	    
	    /**
	     * Shows the scroll page and hides the thoughts list, then fills five tiles in turn:
	     * Discover, News from the Twitter table, Gospel, Saints and Prayers. Each tile reads an
	     * image name, heading and date through getLatestRowInfoString, appends a category tag to
	     * the date, loads the PNG from the external cache when present, and sets a click listener
	     * that opens Articles. It runs on every resume and mode switch, re-reading the database
	     * and replacing the listeners each time.
	     */
	    public void GetArticles(){
	    	wowPage = (NestedScrollView) getView().findViewById(R.id.scroll);
	    	wowPage.setVisibility(View.VISIBLE);
	    	lv = (ListView) getView().findViewById(android.R.id.list);
	    	lv.setVisibility(View.GONE);
	    	
	    	// Declared final so the five click listeners can capture it.
	    	final VocAppDatabaseHelper mDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
	    	String discoverpic_file_name, discoverHeading, discoverDateLabel;
	    	String newspic_file_name, newsHeading, newsDateLabel;
	    	String gospelpic_file_name, gospelHeading, gospelDateLabel, niv_number;
	    	String saintspic_file_name, saintsHeading, saintsDateLabel, saintsWhat;
	    	String prayerspic_file_name, prayersHeading, prayersDateLabel;
	    	
	    	discoverpic_file_name = mDbHelper.getLatestRowInfoString("Discover", "ImageName");
	    	discoverHeading = mDbHelper.getLatestRowInfoString("Discover", "Heading");
	    	discoverDateLabel = mDbHelper.getLatestRowInfoString("Discover", "Date");
	    	
	    	DiscoverPic = (ImageButton) getView().findViewById(R.id.discover_pic);
	    	DiscoverHead = (TextView) getView().findViewById(R.id.discover_head);
	    	DiscoverHead.setText(discoverHeading);
	     	DiscoverHead.setTextSize(18);
	    	DiscoverDate = (TextView) getView().findViewById(R.id.discover_date);
	    	
	    	// Appends the category tag: a stored value D gives "D | Discover", and a null date
	    	// leaves only " | Discover".
	    	if (discoverDateLabel != null)
	    		{discoverDateLabel = discoverDateLabel + " | Discover";}
	    	else{discoverDateLabel = " | Discover";};
	    	
	    	DiscoverDate.setText(discoverDateLabel);

	    	DiscoverDate.setTextSize(18);

	    	// The storage state is read once and reused for all five tiles.
	    	String state = Environment.getExternalStorageState();
		    File cacheDir = null;

		        // When external storage is not mounted, cacheDir stays null. String concatenation
		        // then yields "null/<name>.png", which does not exist, so the picture is left as
		        // it was.
		        if (Environment.MEDIA_MOUNTED.equals(state)) {
		              cacheDir = getActivity().getExternalCacheDir();
		        }
		        String DiscoverDrive = cacheDir + "/" + discoverpic_file_name+".png";
		        
		        imageFile = new File(DiscoverDrive);	    	

		    // When the file is missing the button keeps whatever image it had before, such as the
		    // one from the layout.
		    if (imageFile.exists()){
		    	BitmapFactory.Options options = new BitmapFactory.Options();
		        // inSampleSize 2 decodes at half width and half height, a quarter of the pixels:
		        // an 800x600 PNG becomes 400x300. The other four tiles use 1, full size.
		        options.inSampleSize = 2;
		    	myBitmap = BitmapFactory.decodeFile(DiscoverDrive, options);
		    	System.out.println("the file is in " + DiscoverDrive );
		    	DiscoverPic.setImageBitmap(myBitmap);
		    	}
			 
		    // The row ID is read when tapped, not when drawn, so a row added in between opens the
		    // newer article. Articles reads artID and categoryID from GlobalClass.
		    DiscoverPic.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
		        	String artID;
					artID = mDbHelper.getLatestRowInfoString("Discover", "ID");
	                globalVariable.setArtID(artID);
	                globalVariable.setCategoryID("Discover");
	                
	                Intent intent = new Intent(getActivity(), Articles.class);
	                startActivity(intent);
			}
	        });
	    	
	    	// The News tile reads the Twitter table: its heading comes from the Text column, and
	    	// its click ID from TwitterID rather than ID.
	    	newspic_file_name = mDbHelper.getLatestRowInfoString("Twitter", "ImageName");
	    	newsHeading = mDbHelper.getLatestRowInfoString("Twitter", "Text");
	    	newsDateLabel = mDbHelper.getLatestRowInfoString("Twitter", "Date");
	    	String newsLabel = " | News";
	    	
	    	NewsPic = (ImageButton) getView().findViewById(R.id.news_pic);
	    	NewsHead = (TextView) getView().findViewById(R.id.news_head);
	    	NewsDate = (TextView) getView().findViewById(R.id.news_date);
	    	
	    	if (newsDateLabel != null){newsDateLabel = newsDateLabel + newsLabel;}
	    	else {newsDateLabel = newsLabel;};
	    	
     		NewsHead.setText(newsHeading);
	     	NewsHead.setTextSize(18);	    	
	    	NewsDate.setText(newsDateLabel);
	    	NewsDate.setTextSize(18);

	    	// cacheDir is not reset before this check, so it still holds the value from the Discover
	    	// tile when storage is not mounted.
	    	if (Environment.MEDIA_MOUNTED.equals(state)) {
	              cacheDir = getActivity().getExternalCacheDir();
	        	}
	        String NewsDrive = cacheDir + "/" + newspic_file_name+".png";
	        
	        imageFile = new File(NewsDrive);	    	

	    if (imageFile.exists()){
	    	BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inSampleSize = 1;
	    	myBitmap = BitmapFactory.decodeFile(NewsDrive, options);
	    	System.out.println("the file is in " + NewsDrive );
	    	NewsPic.setImageBitmap(myBitmap);
	    	}
	    	
	    NewsPic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
	        	String artID;
				artID = mDbHelper.getLatestRowInfoString("Twitter", "TwitterID");
	            globalVariable.setArtID(artID);
	            globalVariable.setCategoryID("Twitter");
	            
	            Intent intent = new Intent(getActivity(), Articles.class);
	            startActivity(intent);
		}
        });
	    
	    // The Gospel image name comes from a dedicated helper query instead of an ImageName
	    // column, and the GospelRef text fills the extra GospelType view.
	    gospelpic_file_name = mDbHelper.getLastGospelImage();
	    gospelHeading = mDbHelper.getLatestRowInfoString("Gospel", "GospelText");
	    gospelDateLabel = mDbHelper.getLatestRowInfoString("Gospel", "Date");
	    niv_number = mDbHelper.getLatestRowInfoString("Gospel", "GospelRef");
	    
	    if (gospelDateLabel != null)
    		{gospelDateLabel = gospelDateLabel + " | Gospel";}
    	else{gospelDateLabel = " | Gospel";};

    	GospelPic = (ImageButton) getView().findViewById(R.id.gospel_pic);
    	GospelHead = (TextView) getView().findViewById(R.id.gospel_head);
    	GospelDate = (TextView) getView().findViewById(R.id.gospel_date);
    	GospelType = (TextView) getView().findViewById(R.id.gospel_type);

    	// Html.fromHtml renders markup in the Gospel text and is only called for non-null text;
    	// null goes straight to setText.
    	if (gospelHeading != null)
		{GospelHead.setText(Html.fromHtml(gospelHeading));}
    	else{GospelHead.setText(gospelHeading);};
    	
     	GospelHead.setTextSize(18);
    	GospelDate.setText(gospelDateLabel);
    	GospelDate.setTextSize(18);
    	GospelType.setText(niv_number);
    	GospelType.setTextSize(18);
    	
    	// cacheDir is reset here and before the Saints and Prayers tiles, so from here on an
    	// unmounted state gives a path starting with "null/".
    	cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
              cacheDir = getActivity().getExternalCacheDir();
        }
        String GospelDrive = cacheDir + "/" + gospelpic_file_name+".png";
	    
        imageFile = new File(GospelDrive);
    	
    if (imageFile.exists()){
    	BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
    	myBitmap = BitmapFactory.decodeFile(GospelDrive, options);
    	System.out.println("the file is in " + GospelDrive );
    	GospelPic.setImageBitmap(myBitmap);
    	}
	    	
	GospelPic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			
	        	String artID;
				artID = mDbHelper.getLatestRowInfoString("Gospel", "ID");
	            globalVariable.setArtID(artID);
	            globalVariable.setCategoryID("Gospel");
	            
	            Intent intent = new Intent(getActivity(), Articles.class);
	            startActivity(intent);
		}
        });
	
		// The Saints and Prayers tiles follow the Discover pattern with full-size decoding and
		// date tags " | Saints" and " | Prayers".
		saintspic_file_name = mDbHelper.getLatestRowInfoString("Saints", "ImageName");
		saintsHeading = mDbHelper.getLatestRowInfoString("Saints", "Heading");
		saintsDateLabel = mDbHelper.getLatestRowInfoString("Saints", "Date");
		saintsWhat = mDbHelper.getLatestRowInfoString("Saints", "Type");
		if (saintsDateLabel != null)
			{saintsDateLabel = saintsDateLabel + " | Saints";}
		else{saintsDateLabel = " | Saints";};

SaintsPic = (ImageButton) getView().findViewById(R.id.saint_pic);
		    SaintsHead = (TextView) getView().findViewById(R.id.saint_head);
		    SaintsDate = (TextView) getView().findViewById(R.id.saint_date);

		    SaintsHead.setText(saintsHeading);
		    SaintsHead.setTextSize(18);
		    SaintsDate.setText(saintsDateLabel);
		    SaintsDate.setTextSize(18);

		    cacheDir = null;
		    if (Environment.MEDIA_MOUNTED.equals(state)) {
		              cacheDir = getActivity().getExternalCacheDir();
		    }
		    String SaintsDrive = cacheDir + "/" + saintspic_file_name+".png";
		        
		        imageFile = new File(SaintsDrive);
		        
		    if (imageFile.exists()){
		    	BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inSampleSize = 1;
		    	myBitmap = BitmapFactory.decodeFile(SaintsDrive, options);
		    	System.out.println("the file is in " + SaintsDrive );
		    	SaintsPic.setImageBitmap(myBitmap);
		    	}
		    	
		SaintsPic.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
			        	String artID;
						artID = mDbHelper.getLatestRowInfoString("Saints", "ID");
			            globalVariable.setArtID(artID);
			            globalVariable.setCategoryID("Saints");
			            
			            Intent intent = new Intent(getActivity(), Articles.class);
			            startActivity(intent);
				}
		        });
        
		prayerspic_file_name = mDbHelper.getLatestRowInfoString("Prayers", "ImageName");
		prayersHeading = mDbHelper.getLatestRowInfoString("Prayers", "Heading");
		prayersDateLabel = mDbHelper.getLatestRowInfoString("Prayers", "Date");
		if (prayersDateLabel != null){
			prayersDateLabel = prayersDateLabel + " | Prayers";}
				else {prayersDateLabel = " | Prayers";};

		PrayersPic = (ImageButton) getView().findViewById(R.id.prayers_pic);
		PrayersHead = (TextView) getView().findViewById(R.id.prayers_head);
		PrayersDate = (TextView) getView().findViewById(R.id.prayers_date);

		PrayersHead.setText(prayersHeading);
		PrayersHead.setTextSize(18);
		PrayersDate.setText(prayersDateLabel);
		PrayersDate.setTextSize(18);

		cacheDir = null;
		    if (Environment.MEDIA_MOUNTED.equals(state)) {
		              cacheDir = getActivity().getExternalCacheDir();
		    }
		    String PrayersDrive = cacheDir + "/" + prayerspic_file_name+".png";
		        
		        imageFile = new File(PrayersDrive);
		        
		    if (imageFile.exists()){
		    	BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inSampleSize = 1;
		    	myBitmap = BitmapFactory.decodeFile(PrayersDrive, options);
		    	System.out.println("the file is in " + PrayersDrive );
		    	PrayersPic.setImageBitmap(myBitmap);
		    	}
		    	
		PrayersPic.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
			        	String artID;
						artID = mDbHelper.getLatestRowInfoString("Prayers", "ID");
			            globalVariable.setArtID(artID);
			            globalVariable.setCategoryID("Prayers");
			            
			            Intent intent = new Intent(getActivity(), Articles.class);
			            startActivity(intent);
				}
		        });
	    	
	}
	    
	    /**
	     * The fragment's own listener method only shows a short toast naming the button, "One",
	     * "Two" or "Three", and changes no state.
	     */
	    @Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
	        if (checkedId == R.id.button_one){
	        	Toast.makeText(this.getActivity(),
			                "One",
			                Toast.LENGTH_SHORT).show();  
			     }
	        else if (checkedId == R.id.button_two){
	        	Toast.makeText(this.getActivity(),
			                "Two",
			                Toast.LENGTH_SHORT).show();  
			     }
	        else if (checkedId == R.id.button_three){
	        	Toast.makeText(this.getActivity(),
			                "Three",
			                Toast.LENGTH_SHORT).show();  
	     }
	}
	    
	    /**
	     * Runs on each advert tick. It re-reads the advert count and version, steps the one-based
	     * index with wraparound, and looks up that advert's image name. With 3 adverts and the
	     * index at 1, ticks give 2, 3, 1, 2; with 0 adverts the else branch sets it to 1 on every
	     * tick.
	     */
	    private void AnimateandSlideShow() {
			VocAppDatabaseHelper mDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
	    	String ImageName;
	    	int version_number;
	    	
	    	numberOfAdverts = mDbHelper.getLastRowInfo("AdvertsVersion", "NumberAdverts");
	    	version_number = mDbHelper.getLastRowInfo("AdvertsVersion", "VerNum");
	    	
	        if (currentimageindex < numberOfAdverts){
	        	currentimageindex++;
	        }
	        else{
	        	currentimageindex = 1;
	        }
	        System.out.println("I am on I don't understand what is current Image Index " + currentimageindex);
	        // The index minus one goes to the helper along with the version number, so index 1
	        // passes 0 and index 3 passes 2.
	        ImageName = mDbHelper.getColumnFromTablewithcondition("Adverts", "VerNum", version_number, "ImageName", (currentimageindex-1));
	        System.out.println("I am on Animated Slide show, ImageName is " + ImageName);
	    	// 60 dp in pixels: at density 2.0 this is 120, and the cast truncates, so 60 x 1.33 =
	    	// 79.8 becomes 79.
	    	int advertHeight = (int) (60*getResources().getDisplayMetrics().density );
	    	RelativeLayout.LayoutParams vp =
	                new RelativeLayout.LayoutParams(
	                        ViewGroup.LayoutParams.FILL_PARENT,
	                        advertHeight);
	    	vp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    	File sdCardfile = null;
	    	String state = Environment.getExternalStorageState();
	        String imageloc = null; 
	        
	        if (Environment.MEDIA_MOUNTED.equals(state)) {
	        	sdCardfile = getActivity().getExternalCacheDir();
	        }
	        // A null cache directory makes the path start with "null/".
	        imageloc = sdCardfile + "/" + ImageName+".png";
	        
	    	}


    /**
     * When called, finishes the host activity, closing the whole screen rather than just this
     * fragment.
     */
    public void onBackPressed() {
    	System.out.println("I am on backPressed Home");
        getActivity().finish();

    }
	
	/**
	 * Moves the wow slideshow on by one image. It re-reads how many wow images are loaded,
	 * advances currentwowindex with wraparound to 1, and builds the name "wow" plus the index.
	 * With 3 images successive ticks give wow1, wow2, wow3, wow1. With a count of 0 the index is
	 * set to 1 each time, so wow1 is always requested.
	 */
	private void WowAnimateandSlideShow() {
 	   VocAppDatabaseHelper mDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
    	numberOfWows = mDbHelper.getLastRowInfo("WowVersion", "artsLoaded"); 
		System.out.println("This is the number of wow images " + numberOfWows);
    	System.out.println("And this is the current wow index first" + currentwowindex);                    

        if (currentwowindex < numberOfWows){
         	currentwowindex++;
        }
        else{
         	currentwowindex = 1;
        }
        System.out.println("And this is the current wow index later" + currentwowindex);                    

        WowImageName = ("wow" + Integer.toString(currentwowindex));
    	// 450 dp in pixels, 900 at density 2.0; these layout params are applied to the wow button
    	// again on every tick.
    	int wowHeight = (int) (450*getResources().getDisplayMetrics().density );
    	LinearLayout.LayoutParams vp =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        wowHeight);
    	wowprayer.setLayoutParams(vp);
    	File sdCardFile = null; 
    	String state = Environment.getExternalStorageState();
        String imageloc = null; 
        if (Environment.MEDIA_MOUNTED.equals(state)) {
        	sdCardFile = getActivity().getExternalCacheDir();
        }
        imageloc = sdCardFile + "/" + WowImageName+".png";
        System.out.println("THis is the image I am on now " + imageloc);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded; the
        // null check then keeps the previous slide on screen.
        Bitmap myBitmap = BitmapFactory.decodeFile(imageloc, null);
        if (myBitmap != null){
    	wowprayer.setImageBitmap(myBitmap);}
        final Animation anim;
        if (getActivity() != null){
        	
        	// The fade_in animation restarts on every tick, including ticks where the bitmap
        	// stayed the same.
        	anim= AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.fade_in);
        	System.out.println("Assigned annimation to wow ... will start animation now");
    	// Now set the animation.
        wowprayer.startAnimation(anim);
        }
        else {
     	   System.out.println("I am returning");                		
        	return;

        }
    }	    
	
	    /**
	     * Hides the tile page and fills the list with every saved thought from six tables in a
	     * fixed category order: Wow, Discover, News, Gospel, Saints, Prayers. Each thought becomes
	     * one MatrixCursor row holding an image file, the thought text, a date text and a type
	     * label, shown through a SimpleCursorAdapter. A tap maps the row back to its thought ID
	     * and opens EditThought.
	     */
	    public void GetThoughts(){
	    	wowPage = (NestedScrollView) getView().findViewById(R.id.scroll);
	    	wowPage.setVisibility(View.GONE);
	    	System.out.println("I would show the thoughts here");
	    	VocAppDatabaseHelper mDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());

	    	final ArrayList<String> thoughtIDArray; 
	    	
	    	String catID;
	    	
	    	// Parallel to the cursor rows: index n holds the thought ID of row n.
	    	thoughtIDArray = new ArrayList<String>(); 
	    	
			// Cursor column names are bound to view IDs by position. from and ids must keep the same
			// length and order. CursorAdapter needs the "_id" column.
			String[] from = new String[] { "_id", "Column1", "Column2", "Column3", "Column4"  }; 
			
			// Column names here match from, so the adapter finds each bound column by name.
			MatrixCursor mc = new MatrixCursor (new String[] {
				    "_id", "Column1", "Column2", "Column3", "Column4"
				});

			// Targets in thought_list_layout: _id goes to R.id.id, the image to R.id.gospelImage,
			// the text to R.id.thought, the date text to R.id.date and the type to R.id.gospelRef.
			int[] ids = new int[] {R.id.id, R.id.gospelImage, R.id.thought, R.id.date, R.id.gospelRef	}; 
						
			String wowType = "";
			
		int rowNo = 1;

			lv = (ListView) getView().findViewById(android.R.id.list);
			lv.setVisibility(View.VISIBLE);
			// Detaches the previous adapter before the rebuilt list is set at the end.
			lv.setAdapter(null);	    
			
		// Each count gates its block: at 0 the table is not read and adds neither rows nor IDs.
		int wowThoughts = mDbHelper.NumEntries("WowThoughts");
		int newsThoughts = mDbHelper.NumEntries("TwitterThoughts");
		int discoverThoughts = mDbHelper.NumEntries("DiscoverThoughts");
		int gospelThoughts = mDbHelper.NumEntries("GospelThoughts");
		int saintsThoughts = mDbHelper.NumEntries("SaintsThoughts");
		int prayersThoughts = mDbHelper.NumEntries("PrayersThoughts");
		
		System.out.println("The number of thoughts I have is " + newsThoughts);
		
		if (wowThoughts > 0){
			// Rows arrive in the helper's order, and the list keeps that order within the Wow
			// block.
			ArrayList<Wow_Thoughts> wow_thoughts = mDbHelper.GetWTTextFromTableSorted();
			System.out.println("Going to get the gospel List ");

			for (Wow_Thoughts wt:wow_thoughts){
	    		
	    		String thoughtID = wt.getThoughtID();
	    		String thought = wt.getThought(); 
	    		String dateCreated = wt.getDateCreated();
	    		String dateUpdated = wt.getDateUpdated();
	    		catID = wt.getCategoryID();
	    		
	    		System.out.println("This is the ID " + thoughtID);
		    	
		    	// Keeps the first ten characters of the update stamp; a shorter value throws
		    	// StringIndexOutOfBoundsException and a null one throws NullPointerException.
		    	String wowRef = dateUpdated.substring(0, 10);

		    	String imageName = mDbHelper.getColumnFromTable("Wow", "ID", catID, "ImageName");
		    	// Wow rows show the image saved with the thought itself, looked up in WowThoughts
		    	// by ThoughtID, not the Wow article image.
		    	String thoughtImageName = mDbHelper.getColumnFromTable("WowThoughts", "ThoughtID", thoughtID, "ImageName");

				String wowDate = mDbHelper.getColumnFromTable("Wow", "ID", catID, "Date");
				// wowType lives outside the loop and is overwritten per row, so each row gets the
				// value read just here.
				wowType = mDbHelper.getColumnFromTable("Wow", "ID", catID, "Type");

		    	// thoughtIDArray is filled in the same order as rows are added to mc. The click
		    	// handler relies on this to map a list position back to a thought ID.
		    	thoughtIDArray.add(thoughtID);
		        File sdCardPath;

					String state = Environment.getExternalStorageState();
			        String imageloc = null; 
			        
			        if (Environment.MEDIA_MOUNTED.equals(state)) {
			        	sdCardPath = getActivity().getExternalCacheDir();
			        	sdCardPath.toString();
			        } else {sdCardPath = null;}
			        imageloc = sdCardPath + "/" + thoughtImageName+".png";
		    	
			        	    	
		    	System.out.println("this is the news ref " + wowRef );
		    	System.out.println("this is the ImageName and drive " + imageloc );
		    	
		    	rowNo = 1;
		    	
		    	// Column1 holds a File; MatrixCursor returns its toString, the path text, when the
		    	// adapter reads the column as a string.
		    	Object[] values = new Object[] {
		    		    rowNo, 
		    		    new File(imageloc),
		    		    thought,
		    		    wowRef,
		    		    wowType
		    		};
		    	mc.addRow(values);
		    	rowNo++;
			}
		}

		if (discoverThoughts > 0){
			ArrayList<Discover_Thoughts> discover_thoughts = mDbHelper.GetDTTextFromTableSorted();
			System.out.println("Going to get the gospel List ");

			for (Discover_Thoughts dt:discover_thoughts){
	    		
	    		String thoughtID = dt.getThoughtID();
	    		String thought = dt.getThought(); 
	    		String dateUpdated = dt.getDateUpdated();
	    		catID = dt.getCategoryID();
	    		System.out.println("This is the ID " + thoughtID);
		    	
		    	// Discover rows use the article's own ImageName and Type from the Discover table.
		    	String discoverRef = dateUpdated.substring(0, 10);

		    	String imageName = mDbHelper.getColumnFromTable("Discover", "ID", catID, "ImageName");
		    	String discoverType = mDbHelper.getColumnFromTable("Discover", "ID", catID, "Type");

		    	thoughtIDArray.add(thoughtID);
		    	String state = Environment.getExternalStorageState();
		        File sdCardPath = null ; 
		        if (Environment.MEDIA_MOUNTED.equals(state)) {
		              sdCardPath = getActivity().getExternalCacheDir();
		        }
		        String imageloc = sdCardPath+ "/" + imageName+".png";
		    	
		    	System.out.println("this is the gospel ref " + discoverRef );
		    	System.out.println("this is the ImageName and drive " + imageloc );
		    	
		    	rowNo = 1;
		    	
		    	Object[] values = new Object[] {
		    		    rowNo, 
		    			new File(imageloc),
		    		    thought,
		    		    discoverRef,
		    		    discoverType
		    		};
		    	mc.addRow(values);
		    	rowNo++;
			}
		}
		
		if (newsThoughts > 0){
			ArrayList<News_Thoughts> news_thoughts = mDbHelper.GetNTTextFromTableSorted();
			System.out.println("Going to get the gospel List ");

			for (News_Thoughts nt:news_thoughts){
	    		
	    		String thoughtID = nt.getThoughtID();
	    		String thought = nt.getThought(); 
	    		String dateCreated = nt.getDateCreated();
	    		String dateUpdated = nt.getDateUpdated();
	    		catID = nt.getCategoryID();
	    		System.out.println("This is the ID " + thoughtID);
		    	
		    	// News thoughts join to Twitter by TwitterID, show the full update stamp rather
		    	// than ten characters, and carry the fixed type "Twitter".
		    	String imageName = mDbHelper.getColumnFromTable("Twitter", "TwitterID", catID, "ImageName");

				String newsDate = mDbHelper.getColumnFromTable("Twitter", "TwitterID", catID, "Date");
				String newsType = "Twitter";

		    	thoughtIDArray.add(thoughtID);
		        File sdCardPath;

					String state = Environment.getExternalStorageState();
			        String imageloc = null; 
			        
			        if (Environment.MEDIA_MOUNTED.equals(state)) {
			        	sdCardPath = getActivity().getExternalCacheDir();
			        	sdCardPath.toString();
			        } else {sdCardPath = null;}
			        imageloc = sdCardPath + "/" + imageName+".png";
		    	
			        	    	
		    	System.out.println("this is the news ref " + dateUpdated );
		    	System.out.println("this is the ImageName and drive " + imageloc );
		    	
		    	rowNo = 1;
		    	
		    	Object[] values = new Object[] {
		    		    rowNo, 
		    		    new File(imageloc),
		    		    thought,
		    		    dateUpdated,
		    		    newsType
		    		};
		    	mc.addRow(values);
		    	rowNo++;
			}
		}
				
		if (gospelThoughts > 0){
			ArrayList<Gospel_Thoughts> gospel_thoughts = mDbHelper.GetGTTextFromTableSorted();
			System.out.println("Going to get the gospel List ");

			for (Gospel_Thoughts gt:gospel_thoughts){
	    		
	    		String thoughtID = gt.getThoughtID();
	    		String thought = gt.getThought(); 
	    		String dateCreated = gt.getDateCreated();
	    		String dateUpdated = gt.getDateUpdated();
	    		catID = gt.getCategoryID();
	    		System.out.println("This is the ID " + thoughtID);
		    	
		    	// Every Gospel thought gets the same image, whatever getLastGospelImage returns,
		    	// plus the full update stamp and the fixed type "Gospel".
		    	String imageName = mDbHelper.getLastGospelImage();

				String gospelDate = mDbHelper.getColumnFromTable("Gospel", "ID", catID, "Date");

		    	thoughtIDArray.add(thoughtID);
		        File sdCardPath;

					String state = Environment.getExternalStorageState();
			        String imageloc = null; 
			        
			        if (Environment.MEDIA_MOUNTED.equals(state)) {
			        	sdCardPath = getActivity().getExternalCacheDir();
			        	sdCardPath.toString();
			        } else {sdCardPath = null;}
			        imageloc = sdCardPath + "/" + imageName+".png";
		    	
			        	    	
		    	System.out.println("this is the news ref " + dateUpdated );
		    	System.out.println("this is the ImageName and drive " + imageloc );
		    	
		    	rowNo = 1;
		    	
		    	Object[] values = new Object[] {
		    		    rowNo, 
		    		    new File(imageloc),
		    		    thought,
		    		    dateUpdated,
		    		    "Gospel"
		    		};
		    	mc.addRow(values);
		    	rowNo++;
			}
		}
		
		if (saintsThoughts > 0){
			ArrayList<Saints_Thoughts> saints_thoughts = mDbHelper.GetSTTextFromTableSorted();
			System.out.println("Going to get the gospel List ");

			for (Saints_Thoughts st:saints_thoughts){
	    		
	    		String thoughtID = st.getThoughtID();
	    		String thought = st.getThought(); 
	    		String dateCreated = st.getDateCreated();
	    		String dateUpdated = st.getDateUpdated();
	    		catID = st.getCategoryID();
	    		
	    		System.out.println("This is the ID " + thoughtID);
		    	
		    	String saintsRef = dateUpdated.substring(0, 10);

		    	// Saints rows, like Prayers rows below, join on ID and show ten characters of the
		    	// update stamp and the article's Type.
		    	String imageName = mDbHelper.getColumnFromTable("Saints", "ID", catID, "ImageName");

				String saintsDate = mDbHelper.getColumnFromTable("Saints", "ID", catID, "Date");
				String saintsType = mDbHelper.getColumnFromTable("Saints", "ID", catID, "Type");

		    	thoughtIDArray.add(thoughtID);
		        File sdCardPath;

					String state = Environment.getExternalStorageState();
			        String imageloc = null; 
			        
			        if (Environment.MEDIA_MOUNTED.equals(state)) {
			        	sdCardPath = getActivity().getExternalCacheDir();
			        	sdCardPath.toString();
			        } else {sdCardPath = null;}
			        imageloc = sdCardPath + "/" + imageName+".png";
		    	
			        	    	
		    	System.out.println("this is the saints ref " + saintsRef );
		    	System.out.println("this is the ImageName and drive " + imageloc );
		    	
		    	rowNo = 1;
		    	
		    	Object[] values = new Object[] {
		    		    rowNo, 
		    		    new File(imageloc),
		    		    thought,
		    		    saintsRef,
		    		    saintsType
		    		};
		    	mc.addRow(values);
		    	rowNo++;
			}
		}
		
		if (prayersThoughts > 0){
			ArrayList<Prayers_Thoughts> prayers_thoughts = mDbHelper.GetPTTextFromTableSorted();
			System.out.println("Going to get the gospel List ");

			for (Prayers_Thoughts pt:prayers_thoughts){
	    		
	    		String thoughtID = pt.getThoughtID();
	    		String thought = pt.getThought(); 
	    		String dateCreated = pt.getDateCreated();
	    		String dateUpdated = pt.getDateUpdated();
	    		catID = pt.getCategoryID();

	    		System.out.println("This is the ID " + thoughtID);
		    	
		    	String prayerRef = dateUpdated.substring(0, 10);

		    	String imageName = mDbHelper.getColumnFromTable("Prayers", "ID", catID, "ImageName");


				String prayerDate = mDbHelper.getColumnFromTable("Prayers", "ID", catID, "Date");
				String prayerType = mDbHelper.getColumnFromTable("Prayers", "ID", catID, "Type");

		    	thoughtIDArray.add(thoughtID);
		        File sdCardPath;

					String state = Environment.getExternalStorageState();
			        String imageloc = null; 
			        
			        if (Environment.MEDIA_MOUNTED.equals(state)) {
			        	sdCardPath = getActivity().getExternalCacheDir();
			        	sdCardPath.toString();
			        } else {sdCardPath = null;}
			        imageloc = sdCardPath + "/" + imageName+".png";
		    	
			        	    	
		    	System.out.println("this is the news ref " + prayerRef );
		    	System.out.println("this is the ImageName and drive " + imageloc );
		    	
		    	rowNo = 1;
		    	
		    	Object[] values = new Object[] {
		    		    rowNo, 
		    		    new File(imageloc),
		    		    thought,
		    		    prayerRef,
		    		    prayerType
		    		};
		    	mc.addRow(values);
		    	rowNo++;
			}
		}
		
				SimpleCursorAdapter dataAdapter;
				// Each row is inflated from thought_list_layout, and cursor values are bound to
				// the views by the positions of from and ids.
				dataAdapter = new SimpleCursorAdapter (getActivity().getBaseContext(), 
				    R.layout.thought_list_layout, 
				    mc, 
				    from, 
				    ids); 
		    
				lv.setAdapter(dataAdapter);
				lv.setClickable(true);
			      	        
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			        {
			            // Stores the tapped thought and its category on GlobalClass for
			            // EditThought. The first letter of the ID picks the category pair: an ID
			            // starting with G gives Gospel and GospelThoughts, one starting with S
			            // gives Saints and SaintsThoughts.
			            @Override
			            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			                    long arg3) {
			
			                	// The position indexes thoughtIDArray, which stays in step with the
			                	// cursor rows because both were filled in the same loop order.
			                	String id = thoughtIDArray.get(position);
			                	Object tappedItem = lv.getItemAtPosition(position);
								System.out.println("I have pressed on item " + tappedItem);
			                    // Tells EditThought which screen started it.
			                    globalVariable.setFromWhere("Wow_Fragment");
								globalVariable.setThoughtID(id);
								globalVariable.setThoughtCategory("TwitterThoughts");
			                    // These are defaults. An ID whose first letter matches none of the
			                    // checks below keeps Twitter and TwitterThoughts. An empty ID makes
			                    // substring(0, 1) throw.
			                    globalVariable.setCategoryID("Twitter");
			                    
			                    // The first letter of the thought ID tells its category.
			                    if (globalVariable.thoughtID.substring(0, 1).equals("W")){
			                    	globalVariable.setCategoryID("Wow");
			                    	globalVariable.setThoughtCategory("WowThoughts");
			                    }
			                    if (globalVariable.thoughtID.substring(0, 1).equals("D")){
			                    	globalVariable.setCategoryID("Discover");
			                    	globalVariable.setThoughtCategory("DiscoverThoughts");
			                    }
			                    if (globalVariable.thoughtID.substring(0, 1).equals("N")){
			                    	globalVariable.setCategoryID("Twitter");
			                    	globalVariable.setThoughtCategory("TwitterThoughts");
			                    }
			                    if (globalVariable.thoughtID.substring(0, 1).equals("G")){
			                    	globalVariable.setCategoryID("Gospel");
			                    	globalVariable.setThoughtCategory("GospelThoughts");
			                    }
			                    if (globalVariable.thoughtID.substring(0, 1).equals("P")){
			                    	globalVariable.setCategoryID("Prayers");
			                    	globalVariable.setThoughtCategory("PrayersThoughts");
			                    }
			                    if (globalVariable.thoughtID.substring(0, 1).equals("S")){
			                    	globalVariable.setCategoryID("Saints");
			                    	globalVariable.setThoughtCategory("SaintsThoughts");
			                    }
			                    // The parent article ID is read from the chosen thoughts table's
			                    // CategoryID column for this ThoughtID, so the category must be
			                    // settled before this lookup.
			                    globalVariable.setArtID(mDbHelper.getColumnFromTable(globalVariable.thoughtCategory, "ThoughtID", id, "CategoryID"));
			
				                Intent intent = new Intent(getActivity(), EditThought.class);
				                // Started from the activity, so the result with request code 2
				                // reaches the activity's onActivityResult rather than this
				                // fragment's.
				                getActivity().startActivityForResult(intent, 2);

			            }});
		}
		
		/**
		 * Stops both slideshows. Timer.cancel discards future ticks, and the two flags make
		 * runnables already queued on the handlers return without work. Nulling the timers tells
		 * onResume to build new ones.
		 */
		@Override
	    public void onPause() {
	        super.onPause();
	        if (timer != null){
	        	timer.cancel();
	        	timer = null;
	        }
	        IamOut = true;
	    	wowprayer.clearAnimation();
	    	if (wowprayer != null)
	        {
	            wowprayer.clearAnimation();
	            wowprayer.setAnimation(null);
	    	}
	    	if (wowtimer != null){
        		wowtimer.cancel();
        		wowtimer = null;
	        }
	    	IamInWow = true;
            // Marks that the fragment has left Home. The timers are null now, so onResume builds
            // new ones.
            globalVariable.setFromWhere("Home");
	    }

		/**
		 * Raises the same flags as onPause and drops the wow animation; System.gc only asks the
		 * runtime for a collection.
		 */
		@Override
	    public void onDestroy() {
			super.onDestroy();
			IamOut = true;
			if (wowprayer != null)
	        {
	            wowprayer.clearAnimation();
	            wowprayer.setAnimation(null);
	    	}
	    	IamInWow = true;
	    	System.gc();
		}
		
		/**
		 * Logs only.
		 */
		@Override
	    public void onDestroyView() {
	        super.onDestroyView();
	    	System.out.println("I am on destroy view of Wow "+ IamInWow);
	    	
	    }

		/**
		 * Logs only; the timers were already cancelled in onPause.
		 */
		@Override
	    public void onStop() {
	    	super.onStop();
	    	System.out.println("I am on the OnStop of Wow "+ IamInWow);

	    }
	   
		/**
		 * Clears both flags so queued or future ticks act again; onResume clears them as well.
		 */
		@Override
	    public void onStart() {
	    	super.onStart();
	    	IamOut = false;
	    	IamInWow = false;
	    	System.out.println("I am on On Start "+ IamInWow);

	    }
	    
		/**
		 * Restarts what onPause stopped and rebuilds the visible page. Both runnables are
		 * replaced, and since the timer tasks read the runnable fields on each tick, any timer
		 * still running switches to the new ones.
		 */
		@Override
		public void onResume() {
			super.onResume();
	    	IamOut = false;
	    	IamInWow = false;
	    	System.out.println("I am on On Resume "+ IamInWow);

			wowdelay = 0;
			wowperiod = 5000;  
	
			wowUpdateResults = new Runnable() {
	            public void run(){
	                if (IamInWow){
	                 	System.out.println("I am on in returning mode in On Resume");                		
	                 	return;
	                }
	                WowAnimateandSlideShow();
	            }
	        };
	   
	        // After a pause wowtimer is null and a fresh timer is built. Before any pause it still
	        // runs, and a second one is built only when getFromWhere is "Articles".
	        if(wowtimer == null) {
	        	System.out.println("I am on On Resume and timer is NULL");
	        	wowtimer = new Timer();
	        	wowtimer.scheduleAtFixedRate(new TimerTask(){
		            public void run(){
		            	System.out.println("I am on scheduled at fixed rate in On Resume");
		                wowHandler.post(wowUpdateResults);
		            }
		        }, wowdelay, wowperiod);
	       }
	       else {
	    	   System.out.println("I am on OnResume and the timer is not null");
	    	   System.out.println("I am on OnResume and the getFrom where is " + globalVariable.getFromWhere());
	   
			   // The null check comes first so equals is never called on null; onPause sets the
			   // value to "Home".
			   if(globalVariable.getFromWhere() != null){
				   if(globalVariable.getFromWhere().equals("Articles")){
					   wowtimer = new Timer();
					   wowtimer.scheduleAtFixedRate(new TimerTask(){
				            public void run(){
				            	System.out.println("I am on scheduled at fixed rate in On Resume");
				                wowHandler.post(wowUpdateResults);
				            }
				        }, wowdelay, wowperiod);
				   }
			   }
	       }
	    	   System.out.println("I am on On Resume and I my I am out is " + IamOut);
		    	// An advert timer built here ticks at once and then every 15 s.
		    	delay = 0;
		    	period = 15000;
		    	
		    	mUpdateResults = new Runnable() {
		            public void run(){
		            	System.out.println("I am on OnResume, I am out is " + IamOut);                		
		                if (IamOut){
		                 	return;
		                }
		               	System.out.println("I am on OnResume Runnable Home in adverts in On Resume");                		
		                AnimateandSlideShow();
		
		            }
		        };
		        System.out.println("I am on OnResume, Runnable adverts " + mUpdateResults);                		
		        
		        // timer is null after a pause, and the advert timer restarts. Before any pause a
		        // second one is built only on return from "Articles".
		        if (timer == null){
		        timer = new Timer();
		        timer.scheduleAtFixedRate(new TimerTask(){
		            public void run(){
			            System.out.println("I am on OnResume inside the run in the timer");                		
		                mHandler.post(mUpdateResults);
		            }
		        }, delay, period);
		        }
		        else {
			         System.out.println("I am on OnResume inside the else");                		
	 
					   if(globalVariable.getFromWhere() != null){
						   if(globalVariable.getFromWhere().equals("Articles")){
						        timer = new Timer();
						        timer.scheduleAtFixedRate(new TimerTask(){
						            public void run(){
						            	System.out.println("I am on OnResume scheduled Adverts at fixed rate in On Resume");
						                mHandler.post(mUpdateResults);
						            }
						        }, delay, period);
						   }
					   }
		        }
		        	
		    // Rebuilds the page for the current mode, so returning from Articles or EditThought
		    // shows rows as the database now holds them. On first display this repeats the build
		    // done in onActivityCreated.
		    if (segment == 0){
		    	GetArticles();
		    }
		    else {
		    	GetThoughts();
		    };
		    if (getActivity() == null){System.out.println("This activity is null ");};
			
		    // Installs the listener again, replacing the one set in onActivityCreated.
		    segmentText = (SegmentedRadioGroup) getView().findViewById(R.id.segment_text);
		    
		    segmentText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {		        
		        if (checkedId == R.id.button_one){
		        	System.out.println("I have pressed the first button in News");
		        	segment = 0;
		        	GetArticles();
		        }
		        else if (checkedId == R.id.button_three){
		        	System.out.println("I have pressed the third button in News ");
		        	segment = 2;
		        	GetThoughts();
		        	
		        }
		        }
		    });
			
			}
	}
