/*
 * Lists saint entries from the local database whose dates fall between 300 days ago and today, and
 * opens NewArticles for the tapped entry. Each row shows a letter icon, a title, a subtitle, a
 * readable date and a type. GetArticles runs after the activity is created and again on every
 * resume, each time building a fresh MatrixCursor and a new adapter. A calendar date-picker
 * callback looks up the entry for a chosen date and opens it the same way. GetThoughts can refill
 * the same list with saved thoughts, which open EditThought instead. The chosen ID and category
 * reach the next activity through setters on the GlobalClass application object, not through
 * Intent extras.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.datepicker.DatePickerDialogFragment;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Saints_Fragment extends ListFragment implements RadioGroup.OnCheckedChangeListener,DatePickerDialogFragment.DatePickerDialogHandler,CalendarDatePickerDialogFragment.OnDateSetListener
{
private static final String FRAG_TAG_DATE_PICKER = "fragment_date_picker_name";
private Context baseContext;
int segment,numberOfAdverts;
/**
 * Position of the advert now shown, counted from 1; AnimateandSlideShow moves it forward and wraps
 * it back to 1.
 */
public int currentimageindex=1;
Handler mHandler;
Runnable mUpdateResults;
SegmentedRadioGroup segmentText;
ImageButton slidingimage;
/**
 * Application object that holds the selected IDs. GetArticles and onDateSet assign it, but the
 * click listener in GetThoughts only reads it, so one of those two must have run first.
 */
private GlobalClass globalVariable;
Boolean IamOut=false;


@Override
public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	
	
	View view = inflater.inflate(R.layout.saints_layout, container, false);
	final FragmentManager fragMan=getActivity().getSupportFragmentManager();
	System.out.println("What is in fragMan in Gospel "+fragMan);
	
	VocAppDatabaseHelper vaHelper=new VocAppDatabaseHelper(getActivity().getBaseContext());
	segment=0;

	return view;
	}
public void onActivityCreated(Bundle savedInstanceState)
	{
	super.onActivityCreated(savedInstanceState);
	((GlobalClass) getActivity().getApplicationContext()).setCategoryID("Saints");
	VocAppDatabaseHelper vaHelper=new VocAppDatabaseHelper(getActivity().getBaseContext());
	// This runs here and not in onCreateView because GetArticles finds the list through getView(),
	// which is only set once onCreateView has returned.
	GetArticles();
	}
public Context getBaseContext()
	{
	return this.baseContext;
	}
@Override
public void onCheckedChanged(RadioGroup group, int checkedId)
	{
	 // Each of the three segment buttons only shows a toast naming itself; no other state changes.
	 if(checkedId == R.id.button_one)
     	{
         Toast.makeText(getActivity(), "One", Toast.LENGTH_SHORT).show();
      }
     else if(checkedId == R.id.button_two)
 		{
         Toast.makeText(getActivity(), "Two", Toast.LENGTH_SHORT).show();
 		}
     else if(checkedId == R.id.button_three)
 		{
         Toast.makeText(getActivity(), "Three", Toast.LENGTH_SHORT).show();
 		}
	
	}
@Override
public void onDialogDateSet(int reference, int year, int monthOfYear, int dayOfMonth) 
	{
	// The plain date-picker callback only logs the date; opening an entry happens in onDateSet.
	System.out.println("The date selected is 2 ... "+year+" - "+monthOfYear+" - "+dayOfMonth);
	}

@Override
public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
	String textinDate="";
	// monthOfYear is zero-based, so one is added. Month and day are padded to two digits to match
	// the yyyy-MM-dd text of the Date column, e.g. monthOfYear 2 and dayOfMonth 5 give "…-03-05".
	textinDate=year + "-" + ((String.valueOf(monthOfYear+1).length()==1) ?"0"+String.valueOf(monthOfYear+1):""+ String.valueOf(monthOfYear+1))+ "-" + ((String.valueOf(dayOfMonth).length()==1) ?"0"+String.valueOf(dayOfMonth):""+ String.valueOf(dayOfMonth));
	System.out.println("The new Date is "+textinDate);
	//and then get the ID for this date		
	VocAppDatabaseHelper vaHelper=new VocAppDatabaseHelper(getActivity().getBaseContext());
    globalVariable = (GlobalClass) getActivity().getApplicationContext();
    String idvalue="";
	// Finds the Saints row whose Date equals that text and reads its ID. A null result means there
	// is no entry for that day, and nothing is opened.
	idvalue = vaHelper.getColumnFromTable("Saints", "Date",textinDate, "ID");
	System.out.println("And this is the ID for that date "+idvalue);
	if(idvalue!=null)
		{
		globalVariable.setArtID(idvalue);
		globalVariable.setCategoryID("Saints");
		Intent intent= new Intent(getActivity(), NewArticles.class);
		startActivity(intent);
		}
}
@Override
public void onResume()
	{
	super.onResume();
	// Rebuilding on each resume reruns the query with the current date after the user returns from
	// another screen.
	GetArticles();
	}
/**
 * Turns "yyyy-MM-dd" into "dd MMM yyyy" with English month names, e.g. "…-03-05" becomes "05 Mar
 * …". Lenient parsing rolls out-of-range fields over instead of rejecting them; a value that does
 * not parse gives empty text.
 */
private String Convert_DatetoString(String dateGiven)
	{
	String readDate="";
	SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH );
	SimpleDateFormat sdfHV = new SimpleDateFormat("yyyy-MM-dd");
	sdfHV.setLenient(true);
	Date parsed = null;
	try 
		{
		parsed = sdfHV.parse(dateGiven);
		} 
	catch (ParseException e) 
		{
		e.printStackTrace();
		}
	readDate=parsed == null ? "" : sdf.format(parsed);
	return readDate;
	}
/**
 * Loads the entries in the date window, fills a MatrixCursor with one row per entry and binds it
 * to the list, replacing any earlier adapter and click listener. getView() must be non-null here,
 * so this may only be called after onCreateView.
 */
public void GetArticles()
	{
	
	VocAppDatabaseHelper vaHelper=new VocAppDatabaseHelper(getActivity().getBaseContext());
	globalVariable = (GlobalClass) getActivity().getApplicationContext();
	System.out.println("What is my category ID in Saints "+globalVariable.getCategoryID());
	Date currentDate = new Date();	
	SimpleDateFormat sdfHV = new SimpleDateFormat("yyyy-MM-dd");
	String today=sdfHV.format(currentDate);
	
	String todayText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    Calendar calendar = Calendar.getInstance();
    // The lower bound is 300 days before now, taken from a Calendar in the default time zone. It
    // is formatted like the upper bound so that both compare as yyyy-MM-dd text.
    calendar.add(Calendar.DATE, -300);
    Date previousDate = calendar.getTime();
    String previousDate2 = sdfHV.format(previousDate);
    System.out.println("What do I have for today "+todayText);
    System.out.println("What do I have for last month "+previousDate2);
    ArrayList<Saints> items= vaHelper.GetTextFromSaintsTableSorted(previousDate2,todayText);
    ListView myList = (ListView)this.getView().findViewById(android.R.id.list);
	myList.setAdapter(null);
	// Holds the entry IDs in the same order as the cursor rows, so the list position of a click is
	// also its index here.
	final ArrayList<String> artIDArray = new ArrayList<String>();
	 // Each name in from is bound to the view at the same index in to. SimpleCursorAdapter fills
	 // an ImageView by reading Column1 as a resource ID, falling back to a URI.
	 String[] from = new String[] { "_id","Column1","Column2","Column3","Column4","Column5" };
	    // CursorAdapter requires a column named "_id".
	    MatrixCursor cursor = new MatrixCursor(new String[] { "_id","Column1","Column2","Column3","Column4","Column5" });
	    int[] to = new int[] {R.id.id,R.id.gospelImage,R.id.gospel,R.id.date,R.id.gospelRef,R.id.gospel1};
	    SimpleCursorAdapter adapter;
	    String id="",type="",imageName="",dateValue="";
		System.out.println("Going to get the Saints List ");
		for( Saints theseentries:items) 
				{
    			id=theseentries.getID();
    			String thisheading=theseentries.getHeading();
    			// The stored yyyy-MM-dd date is shown as dd MMM yyyy, or as empty text when it
    			// does not parse.
    			dateValue=Convert_DatetoString(theseentries.getDate());
    			type= theseentries.getType();
    			imageName= theseentries.getImageName();
    			artIDArray.add(id);
    			System.out.println("Header "+thisheading.indexOf(","));
    			// The heading is split at its first comma. The text before it is the title, and
    			// the text after ", " (two characters skipped) is the subtitle, e.g. "Name,
    			// Martyr" gives "Name" and "Martyr". A heading without a comma is all title.
    			int comma = thisheading.indexOf(",") < 0 ? thisheading.length() : thisheading.indexOf(",");
    			String subtitle=thisheading.substring(Math.min(comma+2, thisheading.length()), thisheading.length());
    			String titleHeading=thisheading.substring(0, comma);
    			System.out.println("Header1 "+subtitle);
    			String letterID="0";
    			int drawID=0;
    			// the first letter after the "St. " prefix picks the icon
    			if(titleHeading.length()>=5)
    				{
    				// Takes the fifth character, e.g. "St. Anne" gives "A" and "St. bede" gives
    				// "B" after upper-casing.
    				letterID=titleHeading.substring(4, 5).toUpperCase();
    				System.out.println("letter "+letterID);
    				}
    			// Names shorter than five characters keep "0", and any non-letter falls through to
    			// the default sainticon.
    			System.out.println("letter 2 "+letterID);
    			// The switch matches the upper-cased letter, so lower-case names get the same
    			// icons as upper-case ones.
    			switch(letterID)
					{
    				case "A":
    					drawID=R.drawable.a;
    					break;
    				case "B":
    					drawID=R.drawable.b;
    					break;
    				case "C":
    					drawID=R.drawable.c;
    					break;
    				case "D":
    					drawID=R.drawable.d;
    					break;
    				case "E":
    					drawID=R.drawable.e;
    					break;
    				case "F":
    					drawID=R.drawable.f;
    					break;
    				case "G":
    					drawID=R.drawable.g;
    					break;
    				case "H":
    					drawID=R.drawable.h;
    					break;
    				case "I":
    					drawID=R.drawable.i;
    					break;
    				case "J":
    					drawID=R.drawable.j;
    					break;
    				case "K":
    					drawID=R.drawable.k;
    					break;
    				case "L":
    					drawID=R.drawable.l;
    					break;
    				case "M":
    					drawID=R.drawable.m;
    					break;
    				case "N":
    					drawID=R.drawable.n;
    					break;
    				case "O":
    					drawID=R.drawable.o;
    					break;
    				case "P":
    					drawID=R.drawable.p;
    					break;
    				case "Q":
    					drawID=R.drawable.q;
    					break;
    				case "R":
    					drawID=R.drawable.r;
    					break;
    				case "S":
    					drawID=R.drawable.s;
    					break;
    				case "T":
    					drawID=R.drawable.t;
    					break;
    				case "U":
    					drawID=R.drawable.u;
    					break;
    				case "V":
    					drawID=R.drawable.v;
    					break;
    				case "W":
    					drawID=R.drawable.w;
    					break;
    				case "X":
    					drawID=R.drawable.x;
    					break;
    				case "Y":
    					drawID=R.drawable.y;
    					break;
    				case "Z":
    					drawID=R.drawable.z;
    					break;
    					
    				default:
    					drawID=R.drawable.sainticon;
    					break;
					}
    			System.out.println("end of case ");

    			
    			// Every row gets _id 1, so the adapter's row IDs cannot tell rows apart; the click
    			// listener uses the position and artIDArray instead.
    			cursor.addRow(new Object[] {1,drawID,titleHeading,dateValue,type,subtitle});
				}
	    
	    
		    adapter = new SimpleCursorAdapter(getActivity().getBaseContext(),R.layout.saint_list_layout, cursor,from,to);
	    	myList.setAdapter(adapter);
	    	myList.setClickable(true);
		myList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
			@Override
			public void onItemClick(AdapterView<?> arg0,View v, int position, long id)
				{
				// The position maps straight into artIDArray because the list and the cursor were
				// filled in the same loop order.
				String articleID=artIDArray.get(position);
				
				System.out.println("What is the article I have "+position);
				// The ID and category are stored before NewArticles starts, the same way onDateSet
				// does it for a picked date.
				globalVariable.setArtID(articleID);
				globalVariable.setCategoryID("Saints");
				Intent intent= new Intent(getActivity(), NewArticles.class);
				startActivity(intent);
				}
		
			});
	

	}
/**
 * Replaces the list with saved thoughts, each shown with the image and type of the saint entry it
 * refers to and with the date it was last updated. When the table is empty, the list is left with
 * no adapter, and any earlier click listener stays attached.
 */
public void GetThoughts()
	{
	System.out.println("I would show the thoughts here");
	VocAppDatabaseHelper vaHelper=new VocAppDatabaseHelper(getActivity().getBaseContext());
    final ArrayList<String> thoughtIDArray = new ArrayList<String>();
    ListView myList = (ListView)this.getView().findViewById(android.R.id.list);
    myList.setAdapter(null);
    int numberOfThoughts=vaHelper.NumEntries("SaintsThoughts");
    System.out.println("The number of thoughts I have is "+numberOfThoughts);
    if(numberOfThoughts>0)
    	{
    	ArrayList<Saints_Thoughts> items= vaHelper.GetSTTextFromTableSorted();	
    	String[] from = new String[] { "_id","Column1","Column2","Column3","Column4" };
	    MatrixCursor cursor = new MatrixCursor(new String[] { "_id","Column1","Column2","Column3","Column4" });
	    int[] to = new int[] {R.id.id,R.id.gospelImage,R.id.thought,R.id.date,R.id.gospelRef};
	    SimpleCursorAdapter ThoughtAdapter;
	    File path = null;
	    String id="",dateValue="";
	    
	    System.out.println("Going to get the Saints thoughts List ");
		for( Saints_Thoughts theseentries:items) 
			{
			id=theseentries.getThoughtID();
			String thoughtText=theseentries.getThought();
			String theDate=theseentries.getDateCreated();
			String dateLastUpdated=theseentries.getDateUpdated();
			// The thought's CategoryID is used as the ID of a Saints row, from which its image
			// name, date and type are looked up.
			String ArticleID=theseentries.getCategoryID();
			
			System.out.println("This is the ID "+id);
			String saintsImage="";
			// Keeps the first ten characters, the yyyy-MM-dd part of the update timestamp; a
			// shorter value throws StringIndexOutOfBoundsException.
			dateValue= dateLastUpdated.substring(0, 10);
			
			String Article_icon_name=vaHelper.getColumnFromTable("Saints", "ID",ArticleID, "ImageName");
			String Article_DateofSnapshot=vaHelper.getColumnFromTable("Saints", "ID",ArticleID, "Date");
			String Article_type=vaHelper.getColumnFromTable("Saints", "ID",ArticleID, "Type");
			thoughtIDArray.add(id);
			
			String ExtStorageDirectory = "";
			File cacheDir = null;
			if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
				{
				  cacheDir = getActivity().getExternalCacheDir();
				  ExtStorageDirectory=cacheDir.toString();
				} 
			// When external storage is not mounted, cacheDir stays null and the path becomes
			// "null/<name>.png".
			saintsImage=cacheDir+"/"+ Article_icon_name+".png";
			System.out.println("this is the saints ref "+dateValue);
			System.out.println("this is the ImageName and drive " + saintsImage);
			path=new File(saintsImage);
			
			// MatrixCursor returns the File as its path text, so the adapter loads the cached PNG
			// through a URI rather than a resource ID.
			cursor.addRow(new Object[] {1,path,thoughtText,dateValue,Article_type});
			}
    	
	    ThoughtAdapter = new SimpleCursorAdapter(getActivity().getBaseContext(),R.layout.thoughtsaint_list_layout, cursor,from,to);
	    myList.setAdapter(ThoughtAdapter);
	    myList.setClickable(true);
		myList.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
				@Override
				public void onItemClick(AdapterView<?> arg0,View v, int position, long id)
					{
					// Maps position to ID the same way GetArticles does, here through
					// thoughtIDArray.
					String thoughtid=thoughtIDArray.get(position);
					Object listItem = myList.getItemAtPosition(position);
					System.out.println("I have pressed on item "+listItem);
					
					globalVariable.setFromWhere("Saints_Fragment");
					globalVariable.setThoughtID(thoughtid);
					globalVariable.setThoughtCategory("SaintsThoughts");
					globalVariable.setCategoryID("Saints");
					
				
					Intent myIntent = new Intent(getActivity(), EditThought.class);
					// EditThought is started from the activity, so the result for request code 4
					// goes to the host activity's onActivityResult, not to this fragment.
					getActivity().startActivityForResult(myIntent, 4);
					}
			});	
	    
    	}
    
	}
/**
 * Advances the advert index and loads that advert's PNG from the external cache into slidingimage.
 * The image is pinned 60 dp high at the bottom of its parent and fades in.
 */
private void AnimateandSlideShow()
	{
	
	VocAppDatabaseHelper vaHelper=new VocAppDatabaseHelper(getActivity().getBaseContext());
	numberOfAdverts=vaHelper.getLastRowInfo("AdvertsVersion", "NumberAdverts");
	// Cycles from 1 up to the count: with 3 adverts the index goes 1, 2, 3, 1. A count of 0 or 1
	// keeps it at 1.
	if(currentimageindex<numberOfAdverts)
		{
		currentimageindex++;
		}
	else
		{
		currentimageindex=1;
		}
	String thisentryID=Integer.toString(currentimageindex);
	int verNum=vaHelper.getLastRowInfo("AdvertsVersion", "VerNum");
	// Looks up the image name among adverts of the latest version number. It passes the index
	// minus one, so the first advert is requested with 0.
	String advertImageName=vaHelper.getColumnFromTablewithcondition("Adverts", "VerNum", verNum, "ImageName",currentimageindex-1);
	final float scale = this.getResources().getDisplayMetrics().density;
	// Converts 60 dp to pixels, e.g. a density of 2.0 gives 120.
	int pixels = (int) (60 * scale);
	RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	slidingimage.setLayoutParams(params);
	String ExtStorageDirectory;
	File cacheDir = null;
	
	if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
		{
		  cacheDir = getActivity().getExternalCacheDir();
		} 
	String advertPath=cacheDir+"/"+advertImageName+".png";
	// decodeFile returns null for a missing or unreadable file, and the button is then left with
	// no image.
	Bitmap myBitmap = BitmapFactory.decodeFile(advertPath, null);
	slidingimage.setImageBitmap(myBitmap);
	
	if(getActivity()==null){return;}
    Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.fade_in);
    slidingimage.startAnimation(fadeInAnimation);
	}

@Override
public void onPause()
	{
	super.onPause();
	System.out.println("I am on the On Pause of Saints");
	}
@Override
public void onDestroy()
	{
	super.onDestroy();
	System.out.println("I am on the On Destroy of Saints");
	IamOut=true;
	System.gc();
	}
public void onBackPressed()
    {
	System.out.println("I am on the backPressed Saints");
	// Finishes the whole host activity. This is a plain method, not a Fragment override, so it
	// only runs when something forwards the back key to it.
	getActivity().finish();
    }

}
