/*
 * Shows every saved thought from six categories in one list, and opens the matching thought for
 * editing when a row is tapped. GetThoughts counts each category's thought table through
 * VocAppDatabaseHelper and toggles an empty-state layout. For each thought it appends one
 * MatrixCursor row, and in the same step it appends the thought's category ID and thought ID to
 * two parallel lists. A SimpleCursorAdapter binds the cursor to the row layout. The click listener
 * uses the row position to read those lists, stores the selection in the application-wide
 * GlobalClass and starts EditThought. The list is rebuilt after the activity is created and again
 * on every resume.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.ListFragment;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own RadioGroup listener for the segmented buttons, and reacts to them only with a
 * toast per button.
 */
public class Thoughts_Fragment extends ListFragment implements RadioGroup.OnCheckedChangeListener{

	
	
	public int dcurrentimageindex = 1;
	private Context baseContext;
    /**
     * Application object cast to GlobalClass; assigned in GetThoughts and read by the row click
     * listener to pass the selected thought on to EditThought.
     */
    private GlobalClass globalVariable;  
    ImageButton slidingimage;
    ListView lv;
    SegmentedRadioGroup segmentText;
	int segment;
	int numberOfAdverts;
	Handler mHandler;
	Runnable mUpdateResults;

	/**
	 * Becomes true once onDestroy has run.
	 */
	Boolean IamOut = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        System.out.println("Starting Discover on create ");
		View v = inflater.inflate(R.layout.thought_layout, container,
				false);
		// The segment index starts at 0 each time the view is inflated.
		segment = 0;

		 
		return v;
		
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	    GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();  
	    VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
	    
	    // Populates the list only once the host activity exists, because GetThoughts needs both
	    // getActivity() and getView().
	    GetThoughts();
		
	
	}
	

	@Override
	public void onCheckedChanged(RadioGroup checkGroup, int checkId) {
		
		// Each segmented button only shows a short toast naming it; the list contents do not
		// change with the selection.
		if (checkId == R.id.button_one){
		      Toast.makeText(getActivity(), "One",
		           Toast.LENGTH_SHORT).show();
		 }else if(checkId == R.id.button_two) {
		      Toast.makeText(getActivity(), "Two",
			           Toast.LENGTH_SHORT).show();
		 }else if(checkId == R.id.button_three) {
		      Toast.makeText(getActivity(), "Three",
			           Toast.LENGTH_SHORT).show();
		      
		 }
		      
		
	}			

	   // Fills the list with the saved thoughts of every category
	   public void GetThoughts(){
		   System.out.println("I would show the thoughts here");
		   ArrayList<Wow_Thoughts> WowlistThoughts;
		   ArrayList<News_Thoughts> newsListThoughts;
		   ArrayList<Gospel_Thoughts> gospelListThoughts;
		   ArrayList<Discover_Thoughts> discoverListThoughts;
		   ArrayList<Saints_Thoughts> saintsListThoughts;
		   ArrayList<Prayers_Thoughts> prayersListThoughts;
		   // Kept in the field so that the click listener created below can write the chosen
		   // thought into it.
		   globalVariable = (GlobalClass) getActivity().getApplicationContext();  
		   
			VocAppDatabaseHelper helper = new VocAppDatabaseHelper(getActivity().getBaseContext());	
			
			// Parallel to the cursor rows: index i holds the category ID and thought ID of row i,
			// because every loop appends to these lists and adds its cursor row in the same
			// iteration.
			ArrayList artIDArray = new ArrayList();
			ArrayList ThoughtIDArray = new ArrayList();
 		   
     	    // Column names map one-to-one, in order, onto view IDs in the row layout: _id to
     	    // R.id.id, Column1 (an icon drawable ID) to the image view, then the thought text, the
     	    // update date and the type label.
     	    String[] from = { "_id", "Column1", "Column2","Column3","Column4" };
     	    int[] to = new int[] { R.id.id, R.id.gospelImage, R.id.thought,R.id.date, R.id.gospelRef };
     		MatrixCursor cursor = new MatrixCursor(new String[]{ "_id", "Column1", "Column2","Column3","Column4" });
				
			 
			   
		      lv = (ListView) getView().findViewById(android.R.id.list);
		    lv.setVisibility(View.VISIBLE);
		    // Detaching the old adapter clears the previous contents before the cursor is rebuilt,
		    // since this method runs again on every resume.
		    lv.setAdapter(null);
			
            
			// The counts only decide whether each category is read and whether the empty-state
			// layout shows; the rows themselves come from the helper's sorted lists.
			int wowEntries = helper.NumEntries("WowThoughts") ;
			int twitterEntries = helper.NumEntries("TwitterThoughts") ;
			int discoverEntries = helper.NumEntries("DiscoverThoughts") ;
			int gospelEntries = helper.NumEntries("GospelThoughts") ;
			int saintsEntries = helper.NumEntries("SaintsThoughts") ;
			int prayersEntries = helper.NumEntries("PrayersThoughts") ;
			

			// Example: 2 Wow thoughts and 3 Saints thoughts, with every other table empty, give 5,
			// which hides the empty-state layout.
			int totalEntries = wowEntries + twitterEntries + discoverEntries + gospelEntries + saintsEntries+prayersEntries;
			
			if(totalEntries==0)
			{
				// The empty-state view is looked up in the activity's layout, not in the
				// fragment's own view.
				LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.nothoughts);
				layout.setVisibility(View.VISIBLE);	
			}else
			{
				LinearLayout layout = (LinearLayout) getActivity().findViewById(R.id.nothoughts);
				layout.setVisibility(View.GONE);	
				
			}
			
			
			System.out.println("The number of thoughts I have is " + twitterEntries);
			
			
			// Rows are appended category by category in this order: Wow, Discover, News, Gospel,
			// Saints, Prayers. Within a category the helper's sorted order is kept, so the list is
			// not sorted across categories.
			if(wowEntries>0)
	        {   		   
				// Each Wow thought's category ID keys the lookups into the Wow table below.
				WowlistThoughts =  helper.GetWTTextFromTableSorted();
			
				 
				System.out.println("Going to get the gospel List ");
				for(Wow_Thoughts wowThoughts:WowlistThoughts){  
			
					String thoughtID = wowThoughts.getThoughtID();
					String artID = wowThoughts.getCategoryID();
					String thought = wowThoughts.getThought();
					String dateCreated = wowThoughts.getDateCreated();
					String dateUpdated = wowThoughts.getDateUpdated();
					  System.out.println("This is the ID " + artID);
					String ImageName = helper.getColumnFromTable("Wow", "ID", artID, "ImageName");
					String ImageName2 = helper.getColumnFromTable("WowThoughts", "ThoughtID", artID, "ImageName");
					String Date = helper.getColumnFromTable("Wow", "ID", artID, "Date");
				    String WowType = helper.getColumnFromTable("Wow", "ID", artID, "Type");
					
					// Appended in step with the cursor row added at the end of this iteration, so
					// click positions line up with these entries.
					artIDArray.add(artID);
					ThoughtIDArray.add(thoughtID);
							
					
					   
					
					String ImageDrive = null;
					   // The image path uses the app's external cache directory only when external
					   // storage is mounted; otherwise ImageDrive stays null.
					   String state = Environment.getExternalStorageState();

					   if (Environment.MEDIA_MOUNTED.equals(state)) {
					       // We can read and write the media
					       File externalCacheDir = getActivity().getExternalCacheDir();
					       ImageDrive = externalCacheDir.toString();
					   }
					
					
					
					String fullImage = ImageDrive + "/" + ImageName2+".png";
					

					
					System.out.println("this is the news ref " + dateUpdated );
					
					System.out.println("this is the ImageName and drive " + fullImage );
					
					File f=new File(fullImage);

					// Every row gets _id 1, so the click handler relies on position rather than on
					// the row ID. The label comes from the Wow table's Type column. The trim()
					// calls need the thought, date and type to be non-null.
					Object[] o = new Object[] { 1, R.drawable.journalicon, thought.trim(), dateUpdated.trim(), WowType.trim()};
					cursor.addRow(o);
				}  
	      
			}

			//Get the discover thoughts for the listview
			if(discoverEntries>0)
	        {   		   
				// Discover rows take their label from the Discover table's Type column for the
				// thought's category ID.
				discoverListThoughts =  helper.GetDTTextFromTableSorted();
			
				 
				System.out.println("Going to get the gospel List ");
				for(Discover_Thoughts discoverThoughts:discoverListThoughts){  
			
					String thoughtID = discoverThoughts.getThoughtID();
					String artID = discoverThoughts.getCategoryID();
					String thought = discoverThoughts.getThought();
					String dateUpdated = discoverThoughts.getDateUpdated();
					  System.out.println("This is the ID " + artID);
					String ImageName = helper.getColumnFromTable("Discover", "ID", artID, "ImageName");
					String DiscoverType = helper.getColumnFromTable("Discover", "ID", artID, "Type");
					
					artIDArray.add(artID);
					ThoughtIDArray.add(thoughtID);
							
					
					   
					
					String ImageDrive = null;
					   String state = Environment.getExternalStorageState();

					   if (Environment.MEDIA_MOUNTED.equals(state)) {
					       // We can read and write the media
					       File externalCacheDir = getActivity().getExternalCacheDir();
					       ImageDrive = externalCacheDir.toString();
					   }
					
					
					
					String fullImage = ImageDrive + "/" + ImageName+".png";
					

					
					System.out.println("this is the gospel ref " + dateUpdated );
					
					System.out.println("this is the ImageName and drive " + fullImage );
					
					File f=new File(fullImage);

					Object[] o = new Object[] { 1, R.drawable.discovericon, thought.trim(), dateUpdated.trim(), DiscoverType.trim() };
					cursor.addRow(o);
				}  
	      
			}			
			
			
			
			
			
			//Get the news thoughts for the listview
			if(twitterEntries>0)
	        {   		   
				// News thoughts are counted from TwitterThoughts, and their source item is looked
				// up in the Twitter table by TwitterID.
				newsListThoughts =  helper.GetNTTextFromTableSorted();
			
				 
				System.out.println("Going to get the gospel List ");
				for(News_Thoughts newsThoughts:newsListThoughts){  
			
					String thoughtID = newsThoughts.getThoughtID();
					String artID = newsThoughts.getCategoryID();
					String thought = newsThoughts.getThought();
					String dateCreated = newsThoughts.getDateCreated();
					String dateUpdated = newsThoughts.getDateUpdated();
					  System.out.println("This is the ID " + artID);
					String ImageName = helper.getColumnFromTable("Twitter", "TwitterID", artID, "ImageName");
					String Date = helper.getColumnFromTable("Twitter", "TwitterID", artID, "Date");
					
					artIDArray.add(artID);
					ThoughtIDArray.add(thoughtID);
							
					
					   
					
					String ImageDrive = null;
					   String state = Environment.getExternalStorageState();

					   if (Environment.MEDIA_MOUNTED.equals(state)) {
					       // We can read and write the media
					       File externalCacheDir = getActivity().getExternalCacheDir();
					       ImageDrive = externalCacheDir.toString();
					   }
					
					
					
					String fullImage = ImageDrive + "/" + ImageName+".png";
					

					
					System.out.println("this is the news ref " + dateUpdated );
					
					System.out.println("this is the ImageName and drive " + fullImage );
					
					File f=new File(fullImage);

					// News rows carry the fixed label Twitter instead of a looked-up type.
					Object[] o = new Object[] { 1, R.drawable.newsicon, thought.trim(), dateUpdated.trim(), "Twitter"};
					cursor.addRow(o);
				}  
	      
			}
			

			//Get the gospel thoughts for the listview
			if(gospelEntries>0)
	        {   		   
				gospelListThoughts =  helper.GetGTTextFromTableSorted();
			
				 
				System.out.println("Going to get the gospel List ");
				for(Gospel_Thoughts gospelThoughts:gospelListThoughts){  
			
					String thoughtID = gospelThoughts.getThoughtID();
					String artID = gospelThoughts.getCategoryID();
					String thought = gospelThoughts.getThought();
					String dateCreated = gospelThoughts.getDateCreated();
					String dateUpdated = gospelThoughts.getDateUpdated();
					  System.out.println("This is the ID " + artID);
					// Gospel rows use the helper's latest gospel image rather than an image tied
					// to the thought's category ID.
					String ImageName = helper.getLastGospelImage();
					
					String Date = helper.getColumnFromTable("Gospel", "ID", artID, "Date");
					
					artIDArray.add(artID);
					ThoughtIDArray.add(thoughtID);
							
					
					   
					
					String ImageDrive = null;
					   String state = Environment.getExternalStorageState();

					   if (Environment.MEDIA_MOUNTED.equals(state)) {
					       // We can read and write the media
					       File externalCacheDir = getActivity().getExternalCacheDir();
					       ImageDrive = externalCacheDir.toString();
					   }
					
					
					
					String fullImage = ImageDrive + "/" + ImageName+".png";
					

					
					System.out.println("this is the news ref " + dateUpdated );
					
					System.out.println("this is the ImageName and drive " + fullImage );
					
					File f=new File(fullImage);

					// Gospel rows carry the fixed label Gospel.
					Object[] o = new Object[] { 1, R.drawable.wordicon, thought.trim(), dateUpdated.trim(), "Gospel"};
					cursor.addRow(o);
			
			
				}  
	      
			}

			
			//Get the saints thoughts for the listview
			if(saintsEntries>0)
	        {   		   
				saintsListThoughts =  helper.GetSTTextFromTableSorted();
			
				 
				System.out.println("Going to get the gospel List ");
				for(Saints_Thoughts saintsThoughts:saintsListThoughts){  
			
					String thoughtID = saintsThoughts.getThoughtID();
					String artID = saintsThoughts.getCategoryID();
					String thought = saintsThoughts.getThought();
					String dateCreated = saintsThoughts.getDateCreated();
					String dateUpdated = saintsThoughts.getDateUpdated();
					  System.out.println("This is the ID " + artID);
					String ImageName = helper.getColumnFromTable("Saints", "ID", artID, "ImageName");
					String Date = helper.getColumnFromTable("Saints", "ID", artID, "Date");
		            // The Saints label comes from the Saints table's Type column for this category
		            // ID.
		            String SaintsType = helper.getColumnFromTable("Saints", "ID", artID, "Type");
					
					artIDArray.add(artID);
					ThoughtIDArray.add(thoughtID);
							
					
					   
					
					String ImageDrive = null;
					   String state = Environment.getExternalStorageState();

					   if (Environment.MEDIA_MOUNTED.equals(state)) {
					       // We can read and write the media
					       File externalCacheDir = getActivity().getExternalCacheDir();
					       ImageDrive = externalCacheDir.toString();
					   }
					
					
					
					String fullImage = ImageDrive + "/" + ImageName+".png";
					

					
					System.out.println("this is the saints ref " + dateUpdated );
					
					System.out.println("this is the ImageName and drive " + fullImage );
					
					File f=new File(fullImage);

					Object[] o = new Object[] { 1, R.drawable.sainticon, thought.trim(), dateUpdated.trim(), SaintsType.trim() };
					cursor.addRow(o);
			
			
				}  
	      
			}		
			
			
			//Get the prayers thoughts for the listview
			if(prayersEntries>0)
	        {   		   
				prayersListThoughts =  helper.GetPTTextFromTableSorted();
			
				 
				System.out.println("Going to get the gospel List ");
				for(Prayers_Thoughts prayersThoughts:prayersListThoughts){  
			
					String thoughtID = prayersThoughts.getThoughtID();
					String artID = prayersThoughts.getCategoryID();
					String thought = prayersThoughts.getThought();
					String dateCreated = prayersThoughts.getDateCreated();
					String dateUpdated = prayersThoughts.getDateUpdated();
					  System.out.println("This is the ID " + artID);
					String ImageName = helper.getColumnFromTable("Prayers", "ID", artID, "ImageName");
					String Date = helper.getColumnFromTable("Prayers", "ID", artID, "Date");
		            // The Prayers label comes from the Prayers table's Type column for this
		            // category ID.
		            String PrayersType = helper.getColumnFromTable("Prayers", "ID", artID, "Type");
					
					artIDArray.add(artID);
					ThoughtIDArray.add(thoughtID);
							
					
					   
					
					String ImageDrive = null;
					   String state = Environment.getExternalStorageState();

					   if (Environment.MEDIA_MOUNTED.equals(state)) {
					       // We can read and write the media
					       File externalCacheDir = getActivity().getExternalCacheDir();
					       ImageDrive = externalCacheDir.toString();
					   }
					
					
					
					String fullImage = ImageDrive + "/" + ImageName+".png";
					

					
					System.out.println("this is the news ref " + dateUpdated );
					
					System.out.println("this is the ImageName and drive " + fullImage );
					
					File f=new File(fullImage);

					Object[] o = new Object[] { 1, R.drawable.prayicon, thought.trim(), dateUpdated.trim(), PrayersType.trim() };
					cursor.addRow(o);
			
			
				}  
	      
			}
			
			
			
			


	        // SimpleCursorAdapter binds the integer in Column1 to the image view as a drawable
	        // resource and binds the other columns as text; with no rows the list is simply empty.
	        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity().getBaseContext(), R.layout.thought_list_layout, cursor, from, to);
	        // Set the adapter for the list view   
	        lv.setAdapter(adapter);

	        lv.setClickable(true);
	        
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	    @Override
	    	    public void onItemClick(AdapterView<?> adapterView, View view, int position, long row) {
	    	    	
	    			// The position indexes the parallel lists filled above; it matches because the
	    			// adapter shows cursor rows in the order they were added.
	    			String artID = (String) artIDArray.get(position);
	    			String thoughtID = (String) ThoughtIDArray.get(position);
	    			lv.getItemAtPosition(position);
	    	    	globalVariable.setArtID(artID);
	    	    	globalVariable.setThoughtID(thoughtID);
	    	    	// The news (Twitter) category is the default. The first character of
	    	    	// GlobalClass's thoughtID then overrides it for W, D, N, G, P or S; for
	    	    	// example, an ID starting with S selects Saints and SaintsThoughts. The ID
	    	    	// must be non-empty, since substring(0, 1) throws otherwise.
	    	    	globalVariable.setThoughtCategory("TwitterThoughts");
	    	    	globalVariable.setCategoryID("Twitter");
	    	    	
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
	    	    	

					// Started through the activity with request code 2, so any result goes to the
					// activity's onActivityResult and not to this fragment's.
					Intent intent = new Intent(getActivity(), EditThought.class);	
					getActivity().startActivityForResult(intent, 2);
					
					
	    	    }

	    	});
		    

	   }
	   
	   
	    @Override
	    public void onResume() {
	        super.onResume();
		    // Rebuilds the list each time the fragment returns to the foreground, including after
		    // EditThought closes.
		    GetThoughts();
	    }

	    @Override
	    public void onPause() {
	        super.onPause();
	        
	    }
	    
	    
		@Override
		public void onDestroy() {
		    super.onDestroy();
		IamOut = true;
	    // Only requests a garbage collection; the runtime may ignore it.
	    System.gc();
		}

	    
	   	/**
	   	 * Closes the whole host activity when invoked.
	   	 */
	   	public void onBackPressed() {
	 		
	 		getActivity().finish();	
	 	 }

   }
