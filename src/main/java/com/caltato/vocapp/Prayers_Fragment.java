/*
 * A list fragment that shows prayers from the local database and opens the one tapped.
 * onActivityCreated and onResume both call GetArticles, which reads the sorted prayers, puts one
 * row per prayer (cached image file, heading, type) into a MatrixCursor, and binds it to the list
 * through a SimpleCursorAdapter. A separate ID list built in the same order maps a tapped position
 * back to a prayer ID. On a tap the ID and category go into the application-wide GlobalClass
 * before NewArticles starts. GetThoughts fills the same list with saved prayer thoughts in the
 * same way and opens EditThought instead, and AnimateandSlideShow cycles advert images from the
 * cache.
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

import java.io.File;
import java.util.ArrayList;

/**
 * Besides being the list screen, it acts as the segment listener, although onCheckedChanged only
 * shows a toast.
 */
public class Prayers_Fragment extends ListFragment implements RadioGroup.OnCheckedChangeListener {
    // global variables

    private GlobalClass globalVariable;
    private Context baseContext;

    /**
     * Segment selector state; onCreateView resets it to 0 each time the view is built.
     */
    int segment;
    // layout element
    SegmentedRadioGroup segmentText;

    /**
     * One-based position in the advert rotation; AnimateandSlideShow advances it and then uses
     * currentimageindex - 1 as the row offset.
     */
    public int currentimageindex = 1;
    /**
     * Refreshed from the latest AdvertsVersion row on every slideshow step, so the rotation length
     * follows the database.
     */
    int numberOfAdverts;

    private int[] IMAGE_IDS = {
            R.drawable.congress,
            R.drawable.novadvert,
            R.drawable.nysadd
    };


    Handler mHandler;
    Runnable mUpdateResults;

    /**
     * The advert button whose layout, bitmap and fade-in AnimateandSlideShow sets.
     */
    ImageButton slidingimage;

    /**
     * Set to true in onDestroy.
     */
    Boolean IamOut = false;

    /**
     * Only inflates and returns prayers_layout; the list is filled later, because GetArticles
     * needs getView() to return this layout and find android.R.id.list in it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.prayers_layout, container, false);

        FragmentManager fragMan = getActivity().getSupportFragmentManager();
        System.out.println("What is in fragMan in Prayers " + fragMan);
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());

        // Look up the application-wide "app" variables
        GlobalClass globalVariab = (GlobalClass) getActivity().getApplicationContext();

        // The segment takes 0 as default
        segment = 0;

        System.out.println("This is view in News " + v);

        return v;

    }


    /**
     * By now the view exists, so GetArticles can look up the list; the category is set first so
     * GetArticles logs "Prayers".
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
         GlobalClass globalVariab = (GlobalClass) getActivity().getApplicationContext();
        globalVariab.setCategoryID("Prayers");

        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());

        GetArticles();

    }

    /**
     * Shows a short toast naming the checked button; any other ID falls through the switch and
     * does nothing.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.button_one: {
                Toast.makeText(getActivity(), "One", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.button_two: {
                Toast.makeText(getActivity(), "Two", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.button_three: {
                Toast.makeText(getActivity(), "Three", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    public Context getBaseContext() {
        return baseContext;
    }


    /**
     * Rebuilds the prayer list from the database each time it runs, replacing whatever adapter was
     * there.
     */
    public void GetArticles() {

        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        // GetThoughts' click handler also uses this field without assigning it, so it depends on
        // GetArticles having run first, as onActivityCreated does.
        globalVariable = (GlobalClass) getActivity().getApplicationContext();

        System.out.println("What is my category ID in Prayers " + globalVariable.getCategoryID());


        ArrayList<Prayers> items = myDbHelper.GetTextFromPrayersTableSorted();



        ListView lv = (ListView) getView().findViewById(android.R.id.list);

        // Clears the old adapter before rebuilding, since this runs again on every onResume.
        lv.setAdapter(null);

        // Parallel to the cursor rows, because both are appended in the same loop: a tap at
        // position 2 reads the third prayer's ID here.
        final ArrayList artIDArray = new ArrayList();

        // Matched to the ids in 'to' by position: _id to R.id.id, Column1 to gospelImage, Column2
        // to date, Column3 to gospelRef; CursorAdapter needs the "_id" column.
        final String[] columns = new String[]{"_id", "Column1", "Column2", "Column3"};
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "Column1", "Column2", "Column3"});

        int[] to = new int[]{R.id.id, R.id.gospelImage, R.id.date, R.id.gospelRef};

        System.out.println("Going to get the Prayers List ");

        for (Prayers item : items) {

            String id = item.getID();
            String heading = item.getHeading();
            String type = item.getType();
            String imagename = item.getImageName();
            artIDArray.add(id);

            // If external storage is not mounted, cacheDirectory stays null and the concatenation
            // gives the text "null/<name>.png".
            File cacheDirectory = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                cacheDirectory = getActivity().getExternalCacheDir();
                cacheDirectory.toString();
            }
            // For an ImageName of "rosary" this gives "<external cache dir>/rosary.png".
            String finPath = cacheDirectory + "/" + imagename + ".png";

            System.out.println("this is the gospel ref " + type);

            File imgFile = new File(finPath);

            // Every row gets _id 1, so the click handler goes by position and not by the id
            // argument; MatrixCursor returns the File's path as the string that is bound to
            // gospelImage, and the heading is shown in the date view.
            cursor.addRow(new Object[]{1, imgFile, heading, type});

        }

        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity().getBaseContext(), R.layout.prayers_list_layout, cursor, columns, to);

        lv.setAdapter(adapter);

        lv.setClickable(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Stores the prayer ID and category in GlobalClass before starting NewArticles.
            public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
                String articleID = (String) artIDArray.get(position);
                System.out.println("What is the article I have " + position);
                globalVariable.setArtID(articleID);
                globalVariable.setCategoryID("Prayers");

                // Open the article screen
                Intent i = new Intent(getActivity(), NewArticles.class);
                startActivity(i);
            }
        });

    }

    /**
     * Shows saved prayer thoughts in the same list, each linked to its parent prayer through
     * CategoryID.
     */
    public void GetThoughts() {

        System.out.println("I would show the thoughts here");
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());

        final ArrayList thoughtIDArray = new ArrayList();

        ListView lv = (ListView) getView().findViewById(android.R.id.list);

        // The adapter is cleared before the count check, so when there are no thoughts the list is
        // left empty.
        lv.setAdapter(null);


        int numberOfThoughts = myDbHelper.NumEntries("PrayersThoughts");
        System.out.println("The number of thoughts I have is " + numberOfThoughts);
        if(numberOfThoughts>0) {
            ArrayList<Prayers_Thoughts> items = myDbHelper.GetPTTextFromTableSorted();


            final String[] columns = new String[]{"_id", "Column1", "Column2", "Column3", "Column4"};
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "Column1", "Column2", "Column3", "Column4"});

            // Five columns this time: image path, thought text, posting date and the parent
            // prayer's type, bound through thought_list_layout.
            int[] to = new int[]{R.id.id, R.id.gospelImage, R.id.thought, R.id.date, R.id.gospelRef};

            System.out.println("Going to get the gospel List ");

            for (Prayers_Thoughts item : items) {

                String iD = item.getThoughtID();
                String Thought = item.getThought();
                String DateCreated = item.getDateCreated();
                String DateUpdated = item.getDateUpdated();
                String CategoryId = item.getCategoryID();


                System.out.println("This is the ID " + iD);


                // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; a
                // value shorter than ten characters throws StringIndexOutOfBoundsException.
                String datePosted = DateUpdated.substring(0, 10);
                // The thought's CategoryID is looked up as a Prayers ID to borrow that prayer's
                // image name and type.
                String imagename = myDbHelper.getColumnFromTable("Prayers", "ID", CategoryId, "ImageName");
                String articleDate = myDbHelper.getColumnFromTable("Prayers", "ID", CategoryId, "Date");
                String articleType = myDbHelper.getColumnFromTable("Prayers", "ID", CategoryId, "Type");

                thoughtIDArray.add(iD);


                File cacheDirectory = null;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    cacheDirectory = getActivity().getExternalCacheDir();
                    cacheDirectory.toString();
                }
                String finPath = cacheDirectory + "/" + imagename + ".png";


                System.out.println("this is the news ref " + datePosted);
                System.out.println("this is the ImageName and drive " + finPath);

                File imgFile = new File(finPath);

                // As in GetArticles, every _id is 1 and the row order matches thoughtIDArray.
                cursor.addRow(new Object[]{1, imgFile, Thought, datePosted, articleType});

            }

            SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity().getBaseContext(), R.layout.thought_list_layout, cursor, columns, to);

            lv.setAdapter(adapter);

            lv.setClickable(true);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                // Position indexes thoughtIDArray because rows and IDs were added together.
                public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
                    String thoughtID = (String) thoughtIDArray.get(position);

                    Object o = lv.getItemAtPosition(position);
                    System.out.println("I have pressed on item " + o);



                    // All four values are set before the editor starts; EditThought is given the
                    // source screen, the thought ID, the thoughts table name and the category
                    // through GlobalClass.
                    globalVariable.setFromWhere("Prayers_Fragment");
                    globalVariable.setThoughtID(thoughtID);
                    globalVariable.setThoughtCategory("PrayersThoughts");
                    globalVariable.setCategoryID("Prayers");

                    // Open the thought editor
                    Intent i = new Intent(getActivity(), EditThought.class);
                    // Started through the activity with request code 4, so the result is delivered
                    // to the host activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(i, 4);
                }
            });

        }
    }

    /**
     * Reloads on every resume so the list is rebuilt when returning from NewArticles; on first
     * start GetArticles therefore runs twice, once here and once in onActivityCreated.
     */
    @Override
    public void onResume() {
        super.onResume();

        GetArticles();

    }

    /**
     * Advances the advert rotation and shows the next cached advert image with a fade-in.
     */
    private void AnimateandSlideShow() {

        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        numberOfAdverts = myDbHelper.getLastRowInfo("AdvertsVersion", "NumberAdverts");


        // With 3 adverts and a start of 1, the index goes 2, 3, then wraps to 1, so the row
        // offsets used below are 1, 2, 0.
        if (currentimageindex < numberOfAdverts) {
            ++currentimageindex;
        } else {

            currentimageindex = 1;

        }

        String myindex = Integer.toString(currentimageindex);
        // Picks the ImageName at the row offset currentimageindex - 1 among Adverts rows whose
        // VerNum equals the latest AdvertsVersion entry.
        String AdvertImageinDb = myDbHelper.getColumnFromTablewithcondition("Adverts", "VerNum", (myDbHelper.getLastRowInfo("AdvertsVersion", "VerNum")), "ImageName", currentimageindex - 1);
        // Update image here.

        float scale = getResources().getDisplayMetrics().density;
        // 60 dp in pixels: at a density of 2.0 the height is 120 px, with the width filling the
        // parent and the view pinned to the bottom.
        int height = (int) (60 * scale);
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        slidingimage.setLayoutParams(lparams);


        File cacheDirectory = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDirectory = getActivity().getExternalCacheDir();
        }
        String fullPath = cacheDirectory + "/" + AdvertImageinDb + ".png";

        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and
        // setImageBitmap(null) then clears the image.
        Bitmap AdvertImg = BitmapFactory.decodeFile(fullPath, null);
        slidingimage.setImageBitmap(AdvertImg);

        // The fade-in is loaded only while the fragment is attached to an activity.
        if (getActivity() == null) return;
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity().getBaseContext(),
                R.anim.fade_in);

        //Now Set your animation
        slidingimage.startAnimation(fadeInAnimation);
    }


    @Override
    public void onPause() {
        super.onPause();
        System.out.println("I am on the On Pause of Prayers");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("I am on the On Destroy of Prayers");
        // Marks the fragment as gone; System.gc only asks the runtime for a collection.
        this.IamOut = true;
        System.gc();
    }

    /**
     * Fragment has no onBackPressed callback, so this runs only when something calls it directly;
     * it finishes the host activity.
     */
    public void onBackPressed() {
        System.out.println("I am on backPressed Prayers");
        getActivity().finish();
    }
}
