/*
 * Shows gospel readings in a list and opens the chosen one. GetArticles runs from
 * onActivityCreated and again on each onResume. It asks the database helper for readings from
 * today to a week ahead, fills a MatrixCursor for a SimpleCursorAdapter and keeps a parallel id
 * list, so a tapped row's position gives its article id. A tap, or a date picked in the calendar
 * dialog and handled by onDateSet, stores the id and the "Gospel" category in the application-wide
 * GlobalClass and starts NewArticles; the id travels through GlobalClass, not through the intent.
 * GetThoughts fills the same list with saved thoughts instead and opens EditThought on a tap.
 */
package com.caltato.vocapp;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.datepicker.DatePickerDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class Gospel_Fragment extends ListFragment implements RadioGroup.OnCheckedChangeListener, DatePickerDialogFragment.DatePickerDialogHandler, CalendarDatePickerDialogFragment.OnDateSetListener {
    
	
	/**
	 * Tag used both to show the date picker and to find it again in onResume, so the two uses must
	 * match.
	 */
	private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
	private Context baseContext;
	/**
	 * Application object that the list tap handlers read. onActivityCreated casts into a local of
	 * the same name, so this field is first set by GetArticles or onDateSet.
	 */
	private GlobalClass globalVariable;
	SegmentedRadioGroup segmentText;
 	int segment;
	ImageButton slidingimage;
	ImageView calender;
	int numberOfAdverts;
	/**
	 * 1-based position of the advert AnimateandSlideShow shows; it cycles from 1 up to the advert
	 * count.
	 */
	public int currentimageindex = 1;
	Handler mHandler;
	Runnable mUpdateResults;
	/**
	 * Set true in onDestroy to mark the fragment as gone.
	 */
	Boolean IamOut = false;
	
	/**
	 * Inflates gospel_layout and makes the calendar icon open the date picker. The list itself is
	 * filled later, in GetArticles, because that needs getView().
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
	
		View view = inflater.inflate(R.layout.gospel_layout, container, false);
		  FragmentActivity containingActivity = getActivity();
          FragmentManager fragMan = containingActivity.getSupportFragmentManager();
          System.out.println("What is in fragMan in Gospel " + fragMan);
          VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
          segment = 0;
        
          this.calender = (ImageView) view.findViewById(R.id.calenderbtn);
          this.calender.setOnClickListener(new View.OnClickListener() {

  			public void onClick(View arg0) {
  				
  				DateTime now = DateTime.now();
  				System.out.println("What do I have for now get month? " + now.getMonthOfYear());
  				
  				// Joda months run 1 to 12, while the picker's months are 0-based, as the +1 in
  				// onDateSet shows. The lower bound is one month back, a day past that month's end
  				// clamped to it: on 31 March it is 28 February, month 1 for the picker.
  				DateTime monthBack = now.minusMonths(1);
  				MonthAdapter.CalendarDay startDate = new MonthAdapter.CalendarDay(monthBack.getYear(), (monthBack.getMonthOfYear() -1), monthBack.getDayOfMonth());
  			    MonthAdapter.CalendarDay endDate = new MonthAdapter.CalendarDay(now.getYear(), (now.getMonthOfYear()), now.getDayOfMonth());
  				// The picker calls back onDateSet on this fragment, and setDateRange is given only
  				// a lower bound.
  				new CalendarDatePickerDialogFragment().setOnDateSetListener(Gospel_Fragment.this)
  				.setFirstDayOfWeek(Calendar.SUNDAY)
  		        .setDateRange(startDate, null)
  		        .setDoneText(getString(R.string.button_label_custom_ok))
  		        .setCancelText(getString(R.string.button_label_custom_cancel))
  		        .setThemeCustom(R.style.MyCustomBetterPickersRadialTimePickerDialog)
  		        .show(getActivity().getSupportFragmentManager(), FRAG_TAG_DATE_PICKER);
  				
  			}
  		 
  		  }); 
          
          
		return view;
	
	
	}

	
	
	/**
	 * Runs after onCreateView, so getView() in GetArticles already has the list; the category is
	 * set to "Gospel" before the list loads.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();   
	    globalVariable.setCategoryID("Gospel");

	    VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
		GetArticles();
	    
	}

	public Context getBaseContext() {
		return baseContext;
	}
	
	/**
	 * Shows a short toast naming which of the three segment buttons was checked; any other id does
	 * nothing.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	    if(checkedId == R.id.button_one){
	    	 Toast.makeText(getActivity(), "One", Toast.LENGTH_SHORT).show();
	     }
	     else if(checkedId == R.id.button_two){
	    	 Toast.makeText(getActivity(), "Two", Toast.LENGTH_SHORT).show();
	     }
	     else if(checkedId == R.id.button_three){
	    	 Toast.makeText(getActivity(), "Three", Toast.LENGTH_SHORT).show();
	     }
	}
	
	/**
	 * Replaces the list content with the saved gospel thoughts, in the order the helper returns
	 * them, and makes each row open EditThought.
	 */
	public void GetThoughts() {
		System.out.println("I would show the thoughts here");
		VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
		
		
		String finalTime;
        final ArrayList<String> thoughtIDArray = new ArrayList<String>();
		
		
		ListView lv = (ListView) getView().findViewById(android.R.id.list);
		// Clearing the adapter first means that with no thoughts the list shows empty rather than
		// the earlier readings.
		lv.setAdapter(null);
		
		// With zero thoughts nothing below runs, so no rows and no click listener are set.
		int numberOfThoughts = db.NumEntries("GospelThoughts");
		System.out.println("The number of thoughts I have is " + numberOfThoughts);
		
		if (numberOfThoughts > 0) {
			
			ArrayList<Gospel_Thoughts> gospel_Thoughts = db.GetGTTextFromTableSorted();
		
			
			// from and to pair by position: _id to R.id.id, Column1 (a drawable resource id) to
			// gospelImage, the thought text to thought, the cut date to date, and the constant
			// "Gospel" to gospelRef.
			String[] from = new String[] {"_id", "Column1", "Column2", "Column3", "Column4"};
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "Column1", "Column2", "Column3", "Column4"});
			int[] to = new int[] { R.id.id, R.id.gospelImage, R.id.thought, R.id.date, R.id.gospelRef};
			
		    System.out.println("Going to get the gospel List " );
	
		    for (Gospel_Thoughts a : gospel_Thoughts ) {
		    	
		          String thoughtIdFromDB = a.getThoughtID();
		          String Thought = a.getThought();
		          String dateCreated = a.getDateCreated();
		          String dateUpdated = a.getDateUpdated();
		          String categoryID = a.getCategoryID();
		          
		          System.out.println("This is the ID " + thoughtIdFromDB);
		          
		          // Keeps the first ten characters, enough for a yyyy-MM-dd date; a value shorter
		          // than ten characters throws StringIndexOutOfBoundsException.
		          finalTime = dateUpdated.substring(0, 10);
		         
		          final String dateFromTableFinal = db.getColumnFromTable("Gospel", "ID", categoryID, "Date");
   		          // Added in the same order as the rows, so list position n maps to thoughtIDArray
   		          // entry n.
   		          thoughtIDArray.add(thoughtIdFromDB);
		          
		          // Every row gets _id 1, so rows cannot be told apart by id; clicks resolve
		          // through thoughtIDArray instead.
		          cursor.addRow(new Object[] {1,R.drawable.journalicon, Thought, finalTime, "Gospel"});
		          
		     
		            	
		    }  
		    
		    SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity().getBaseContext(),R.layout.thought_list_layout, cursor, from, to);
		    
			lv.setAdapter(adapter);
			
			lv.setClickable(true);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					
					String thoughtId = thoughtIDArray.get(position);
					Object o = lv.getItemAtPosition(position);
			        System.out.println("I have pressed on item " + o);
					// The edit screen learns where it came from, which thought to open and which
					// table holds it through GlobalClass.
					globalVariable.setFromWhere("Gospel_Fragment");
					globalVariable.setThoughtID(thoughtId);
					globalVariable.setThoughtCategory("GospelThoughts");
					globalVariable.setCategoryID("Gospel");
					
					Intent intent = new Intent(getActivity(), EditThought.class);
			    	// Started through the activity with request code 3, so the result goes to the
			    	// activity's onActivityResult, not to this fragment.
			    	getActivity().startActivityForResult(intent, 3);
					
				}
	        });
		    
		}
	}
	
	/**
	 * Turns yyyy-MM-dd text into an English day name, short month, day and year. Lenient parsing
	 * rolls out-of-range fields over, so month 13 becomes January of the next year. On a parse
	 * failure the stack trace is printed and a null date reaches format1.
	 */
	private String Convert_DatetoString(String inputDate) {
		SimpleDateFormat format1 = new SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH);
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
		format2.setLenient(true);
		Date date = null;
		try {
			date = format2.parse(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return format1.format(date);
		
	}
	
	/**
	 * Loads the readings between today and endDate into the list and wires each row to open its
	 * article.
	 */
	public void GetArticles() {
		
		VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());		
		// Assigned here so that the click handler below, and GetThoughts, find the field set.
		globalVariable = (GlobalClass) getActivity().getApplicationContext();
		System.out.println("What is my category ID in Gospel " + globalVariable.getCategoryID());
		
		Date today = new Date();
		String toDate = new SimpleDateFormat("yyyy-MM-dd").format(today);
		
		SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		String todayText = outputFormat.format(new Date());
		
		
	    Calendar c = Calendar.getInstance();
	    // The window runs from today to endDate, a week ahead; the helper takes the end first, so
	    // endDate is passed before todayText.
	    c.add(Calendar.DATE, 7);
	    Date dateIn7Days = c.getTime();
	    String endDate = new SimpleDateFormat("yyyy-MM-dd").format(dateIn7Days);
		
		System.out.println("What do I have for today now " + todayText);
		System.out.println("What do I have for last month now " + endDate);
		
		String time;
       
        ArrayList<Gospel> list = db.GetTextFromTableSorted(endDate , todayText );
        
        ListView lv = (ListView) getView().findViewById(android.R.id.list);
		lv.setAdapter(null);
		    
        final ArrayList<String> artIDArray = new ArrayList<String>();
		
		// Columns map by position: the reading's date to date1, the cleaned day name to date, and
		// the gospel reference to gospelRef.
		String[] from = new String[] {"_id", "Column2", "Column3", "Column4"};
		MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "Column2", "Column3", "Column4"});
		int[] to = new int[] { R.id.id, R.id.date1, R.id.date, R.id.gospelRef};
		
	    System.out.println("Going to get the gospel List " + list);
	    
    	// Each reading becomes one row, and its id goes to artIDArray at the same index, so a
    	// tapped position finds it.
    	for (Gospel a : list ) {
	          String articleIdFromDB = a.getID();
	          System.out.println("This is the ID here " + articleIdFromDB);
	          String Text = a.getGospelText();
	          String finalText = Html.fromHtml(Text).toString();
	          time=a.getDay();
	          System.out.println("This is the Date " + time);
	          // keep only the part after the word "or" when the day holds alternatives
	          if (time.toUpperCase().indexOf(" OR ") > 0) {
	        	  // The +4 skips " OR " itself. For "X or Y", indexOf gives 1 and the substring
	        	  // starts at 5, leaving "Y". A word ending in "or", such as "doctor", is kept.
	        	  time  = time.substring(time.toUpperCase().indexOf(" OR ")+4, time.length());
	          }
	          time = time.trim();
	          
	          String gospelRef=a.getGospelRef();
	          String date1=a.getDate();
	         
		          artIDArray.add(articleIdFromDB);
		          String state = Environment.getExternalStorageState();
		          System.out.println("this is the gospel ref " + gospelRef); 
		          // The _id is 1 on every row, as in GetThoughts; only artIDArray tells rows
		          // apart.
		          cursor.addRow(new Object[] {1, date1, time, gospelRef});
		            	
	    }
	    
	    SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity().getBaseContext(),R.layout.word_list_layout, cursor, from, to);
		lv.setAdapter(adapter);
		
		lv.setClickable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				
				String articleId = artIDArray.get(position);
		        System.out.println("What is the article I have " + position);
				// The article id and category reach NewArticles through GlobalClass; the intent
				// carries no extras.
				globalVariable.setArtID(articleId);
				globalVariable.setCategoryID("Gospel");
				Intent intent = new Intent(getActivity(), NewArticles.class);
				startActivity(intent);
				
			}
        });
		
	}

	@Override
	public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) {
			// Only logs the date; the calendar picker reports through onDateSet instead.
			System.out.println("The date selected is 2 ... " + year + " - " + monthOfYear + " - " +dayOfMonth);
			
	}



	/**
	 * Builds a yyyy-MM-dd string from the picked date, finds the reading stored for that day and
	 * opens it. The picker's month is 0-based, so 2 becomes 3 and is padded to "03"; day 5 becomes
	 * "05".
	 */
	public void onDateSet(CalendarDatePickerDialogFragment dialog, int yearStart, int monthStart, int dayStart) {
		
		monthStart += 1;
		  String monthStartString = "";
		  String dayStartString = "";
		  if (String.valueOf(monthStart).length() == 1) {
			  monthStartString = "0" + monthStart;
		  } else { monthStartString = "" + monthStart;};
		  if (String.valueOf(dayStart).length() == 1) {
			  dayStartString = "0" + dayStart;
		  } else { dayStartString ="" + dayStart; };
		  
		  String startDate = yearStart + "-" + monthStartString + "-" + dayStartString;
		  System.out.println("The new Date is " +startDate);
		  
		VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());	
		
		globalVariable = (GlobalClass) getActivity().getApplicationContext();
		// Looks for the Gospel row whose Empty1 column holds that date and takes its ID. When the
		// helper returns null, nothing opens.
		String gospelId = db.getColumnFromTable("Gospel", "Empty1", startDate, "ID");
		System.out.println("And this is the ID for that date " + gospelId);
		if (gospelId != null) {
			globalVariable.setArtID(gospelId);
			globalVariable.setCategoryID("Gospel");
			
			Intent intent = new Intent(getActivity(), NewArticles.class);
	    	startActivity(intent);
			
		}
	}

	
	public void onResume() {
		super.onResume();
		// A picker that the fragment manager restores after recreation is found by its tag. It is
		// pointed back at this fragment, so a date chosen in it still reaches onDateSet.
		CalendarDatePickerDialogFragment cdp = (CalendarDatePickerDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag(FRAG_TAG_DATE_PICKER);
		if (cdp != null) {
			
			 
		    cdp.setOnDateSetListener(Gospel_Fragment.this);
		}
		// Reloads on every resume, so the week window follows the current day, including after a
		// return from NewArticles.
		GetArticles();
		
	}

	/**
	 * Moves to the next advert and lays the image button out full width and 60 dp high along the
	 * bottom. It then loads that advert's PNG from the external cache and fades it in.
	 */
	private void AnimateandSlideShow() {
		VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
		// The count comes from the NumberAdverts column of the last AdvertsVersion row and is also
		// kept in numberOfAdverts.
		int advertCount = numberOfAdverts = db.getLastRowInfo("AdvertsVersion", "NumberAdverts");
		// With 3 adverts the index goes 1, 2, 3, then back to 1; with 0 or 1 advert it stays at 1.
		if (currentimageindex < advertCount) {
			currentimageindex = currentimageindex + 1;
		} else {
			currentimageindex = 1;
		}
		
		// The last argument is currentimageindex-1, a 0-based offset, so index 1 passes 0.
		String imageNameFinal = db.getColumnFromTablewithcondition("Adverts", "VerNum", db.getLastRowInfo("AdvertsVersion", "VerNum"), "ImageName", currentimageindex-1);
		final float scale = getResources().getDisplayMetrics().density;
		// 60 dp in pixels: at density 2.0 that is 120 px, and the cast drops any fraction.
		int pixels = (int) (scale * 60.0f);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		slidingimage.setLayoutParams(params);
		// When storage is not mounted the path starts with "null", decodeFile returns null and the
		// button shows no image.
		String fname = String.valueOf(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? getActivity().getExternalCacheDir() : null) + "/" + imageNameFinal + ".png";
		final Bitmap myBitmap = BitmapFactory.decodeFile(fname, null);
		slidingimage.setImageBitmap(myBitmap);
		
		// Stops before the fade when the fragment has no activity.
		if(getActivity() == null) {
			return;
		}
		final Animation a = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.fade_in);
		slidingimage.startAnimation(a);
	       
	}

	public void onPause() {
		super.onPause();
		System.out.println("I am on the On Pause of Gospel");
	}
	
	public void onDestroy() {
		super.onDestroy();
		System.out.println("I am on the On Destroy of Gospel");
		IamOut = true;
		System.gc();
	}
	
	/**
	 * Fragment has no back-press callback, so this runs only when the host calls it; it finishes
	 * the host activity.
	 */
	public void onBackPressed() {
			System.out.println("I am on backPressed News");
			getActivity().finish();	
    }
	
	
	
}
