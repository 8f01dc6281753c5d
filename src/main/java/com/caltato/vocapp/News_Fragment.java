/*
 * Shows the news list as a ListFragment and opens a tapped article in NewArticles. GetArticles
 * runs from onActivityCreated and every onResume: it reads sorted news rows through
 * VocAppDatabaseHelper, picks a bundled logo for known source types or a cached PNG otherwise, and
 * binds six columns through a SimpleCursorAdapter while keeping article IDs in a parallel list
 * indexed by row position. GetThoughts builds a similar list from the NewsThoughts table and sends
 * a tap to EditThought. Both hand the chosen item to the next screen by storing IDs and a category
 * in the shared GlobalClass. AnimateandSlideShow shows the next advert image in turn.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class News_Fragment extends ListFragment {
    /**
     * 1-based index of the advert image shown, advanced in a loop by AnimateandSlideShow.
     */
    public int currentimageindex =1;
    private GlobalClass globalVariable;
    int segment,numberOfAdverts;
    ImageButton slidingimage;
    SegmentedRadioGroup segmentText;
    Handler mHandler;
    Runnable mUpdateResults;
    Boolean IamOut=false;

    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // A ListFragment with its own layout needs a ListView with the id android.R.id.list in
        // news_layout; GetArticles and GetThoughts look it up by that id.
        View view = inflater.inflate(R.layout.news_layout,container,false);
        FragmentManager fragMan = getActivity().getSupportFragmentManager();
        System.out.println("What is in fragMan in News" + fragMan);
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        globalVariable = (GlobalClass) getActivity().getApplicationContext();

        segment = 0;
        System.out.println("This is view in News " + view);

        return view;
    }
    public void onActivityCreated (Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        globalVariable = (GlobalClass) getActivity().getApplicationContext();
        // The category starts as "News" here; tapping an article switches it to "Twitter".
        globalVariable.setCategoryID("News");
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        this.GetArticles();

    }
    /**
     * Rebuilds the article list from the database on each call, replacing whatever adapter the
     * list had.
     */
    public void GetArticles() {
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        globalVariable = (GlobalClass) getActivity().getApplicationContext();
        System.out.println("What is my category ID in News " + globalVariable.getCategoryID());
        Date now = new Date();
        String nowDate = new SimpleDateFormat("yyyy-MM-dd").format(now);
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -300);
        Date began = cal.getTime();
        String startMonth = new SimpleDateFormat("yyyy-MM-dd").format(began);
        System.out.println("What do I have for today " + todayDate);
        System.out.println("What do I have for last month " + startMonth);
        // Articles come from the database helper's Twitter-table query, already sorted.
        ArrayList<News> mArticle = myDbHelper.GetTextFromTwitterTableSorted();
        ListView lv2 = (ListView) getView().findViewById(android.R.id.list);
        lv2.setAdapter(null);
        // One article ID per cursor row, in the same order, so list position n maps to
        // artIDArray.get(n).
        final ArrayList artIDArray = new ArrayList();
        // The six columns bind in order to the id, logo, text, date, source and large-image views
        // of twitter_list_layout.
        String[] from = new String[]{"_id", "Column1", "Column2", "Column3","Column4","Column5"};
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "Column1", "Column2", "Column3","Column4","Column5"});
        int[] to = new int[]{R.id.id, R.id.TwitterImage, R.id.twitter, R.id.date, R.id.TwitterRef, R.id.TwitterImageBig};
        System.out.println("Going to get the News List ");
        for (News art: mArticle) {
            String aID = art.getID();
            String aTwitterText = art.getHeading();
            System.out.println("TwitterText "+art.getHeading());
            String aTwitterDate = art.getDate();
            String aTwitterRef =art.getType();
            String theImage = art.getImageName();
            String mediaName =art.getMedia_url();
            artIDArray.add(aID);
            int JpgLogo;
            File cacheDir;
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()) ) {

                cacheDir = getActivity().getExternalCacheDir();
                cacheDir.toString();
            }   else{
                cacheDir  = null;
            }
            // For an ImageName of "abc" the logo path is <external cache dir>/abc.png; the media
            // image follows the same pattern with the media name.
            String imagePath = cacheDir +"/"+theImage+".png";
            String mediaImagePath = cacheDir +"/"+mediaName+".png";
            File file = new File(imagePath);
            System.out.println("this is the gospel ref "+aTwitterRef);
            File file2 = new File(mediaImagePath);
            // Known sources use a bundled logo; others fall back to the cached image
            switch(aTwitterRef.trim()){
                case "crux":
                    JpgLogo = (R.drawable.crux);
                    break;
                case "pontifex":
                    JpgLogo = (R.drawable.pontifex);
                    break;
                case "indcatholicnews":
                    JpgLogo = (R.drawable.indcatholicnews);
                    break;
                case "news_va_en":
                    JpgLogo = (R.drawable.news_va_en);
                    break;
                case "fidesnewsagency":
                    JpgLogo = (R.drawable.fidesnewsagency);
                    break;
                case "wyd_en":
                    JpgLogo = (R.drawable.wyd_en);
                    break;
                case "romereports":
                    JpgLogo = (R.drawable.romereports);
                    break;
                case "ukvocation":
                    JpgLogo = (R.drawable.ukvocation);
                    break;
                case "catholicew":
                    JpgLogo = (R.drawable.catholicew);
                    break;
                case "zenitenglish":
                    JpgLogo = (R.drawable.zenitenglish);
                    break;
                default:
                    JpgLogo = 0;
            }
            // Column1 holds either a File or a drawable id. SimpleCursorAdapter reads both as
            // strings: a resource id parses as an int and is shown with setImageResource, while a
            // file path fails that parse and is shown as a URI. The source shows with an "@"
            // prefix, so "crux" becomes "@crux".
            if(JpgLogo == 0){
                matrixCursor.addRow(new Object[]{1, file, aTwitterText,aTwitterDate,"@"+aTwitterRef,file2});
            }else {
                matrixCursor.addRow(new Object[]{1, JpgLogo, aTwitterText,aTwitterDate,"@"+aTwitterRef,file2});
            }
        }
        SimpleCursorAdapter dataAdapter2 = new SimpleCursorAdapter(getActivity().getBaseContext(), R.layout.twitter_list_layout ,
                matrixCursor, from,to);
        lv2.setAdapter(dataAdapter2);
        lv2.setClickable(true);
        // The tapped position indexes artIDArray, which was filled in the same order as the cursor
        // rows.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
                String articleID = (String) artIDArray.get(position);
                System.out.println("What is the article I have " + position);
                globalVariable.setArtID(articleID);
                // The article ID and the "Twitter" category are stored before NewArticles starts,
                // so that screen can read them from GlobalClass.
                globalVariable.setCategoryID("Twitter");
                Intent intent = new Intent(getActivity(), NewArticles.class);
                startActivity(intent);

            }
        });
    }
    /**
     * Lists the saved thoughts on news articles. Each row gets its image and source by looking up
     * the linked News row, and a tap opens EditThought for that thought.
     */
    public void GetThoughts(){
        System.out.println("I would show the thoughts here");
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        final ArrayList thoughtIDArray = new ArrayList();
        ListView lv2 = (ListView) getView().findViewById(android.R.id.list);
        lv2.setAdapter(null);
        // With no thoughts the method ends here and the list stays empty, because the adapter was
        // already cleared.
        int numberofThoughts = myDbHelper.NumEntries("NewsThoughts");
        System.out.println("The number of thoughts I have is " + numberofThoughts);
        if (numberofThoughts>0) {
            ArrayList<News_Thoughts> mThought = myDbHelper.GetNTTextFromTableSorted();
            String[] from = new String[]{"_id", "Column1", "Column2", "Column3", "Column4"};
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "Column1", "Column2", "Column3", "Column4"});
            int[] to = new int[]{R.id.id, R.id.gospelImage, R.id.thought, R.id.date, R.id.gospelRef};
            System.out.println("Going to get the gospel List ");
            for (News_Thoughts art : mThought) {
                String theID = art.getThoughtID();
                String theThought = art.getThought();
                String CreateDate = art.getDateCreated();
                String theDate = art.getDateUpdated();
                String theArticleID = art.getCategoryID();
                System.out.println("This is the ID " + theID);
                // Keeps the first ten characters of the updated date; a value shorter than ten
                // characters would throw StringIndexOutOfBoundsException.
                theDate = theDate.substring(0, 10);
                // The thought's category ID is used as the News row ID to fetch that article's
                // image name and source type.
                String theImage = myDbHelper.getColumnFromTable("News", "ID", theArticleID, "ImageName");
                myDbHelper.getColumnFromTable("News", "ID", theArticleID, "Date");
                String theNewsRef = myDbHelper.getColumnFromTable("News", "ID", theArticleID, "Type");
                thoughtIDArray.add(theID);
                // Every row gets _id 1, so rows are told apart only by position in thoughtIDArray.
                int JpgNumber = 1;
                File cacheDir;
                if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {

                    cacheDir = getActivity().getExternalCacheDir();
                    cacheDir.toString();
                } else {
                    cacheDir = null;
                }

                // ImageName is used as stored here, with no ".png" appended as in GetArticles.
                String imagePath = cacheDir + "/" + theImage;
                System.out.println("this is the news ref " + theDate);
                System.out.println("this is the ImageName and drive " + imagePath);

                File file = new File(imagePath);
                matrixCursor.addRow(new Object[]{JpgNumber, file, theThought, theDate, theNewsRef});
            }
            SimpleCursorAdapter dataAdapter2 = new SimpleCursorAdapter(getActivity().getBaseContext(), R.layout.thought_list_layout,
                    matrixCursor, from, to);
            lv2.setAdapter(dataAdapter2);
            lv2.setClickable(true);
            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
                    String thoughtID = (String) thoughtIDArray.get(position);
                    ////// Now let's get the cursor of the position
                    Object aCursor = lv2.getItemAtPosition(position);
                    System.out.println("I have pressed on item " + aCursor);
                    // These globals must be set before EditThought starts, so it knows which
                    // thought to load, its table and where the user came from.
                    globalVariable.setFromWhere("News_Fragment");
                    globalVariable.setThoughtID(thoughtID);
                    globalVariable.setThoughtCategory("NewsThoughts");

                    globalVariable.setCategoryID("News");

                    Intent intent = new Intent(getActivity(), EditThought.class);
                    // Started through the activity with request code 2, so the result goes to the
                    // activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 2);
                }
            });

        }
    }
    public Context getBaseContext(){
        return baseContext;
    }
    public void onResume(){
        super.onResume();
        // Rebuilds the articles on each resume, so a thoughts list shown by GetThoughts is
        // replaced by the article list when the fragment comes back.
        this.GetArticles();
    }
    /**
     * Shows the next advert from the newest advert version as a fade-in image pinned to the bottom
     * of the layout.
     */
    private void AnimateandSlideShow(){
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        numberOfAdverts = myDbHelper.getLastRowInfo("AdvertsVersion", "NumberAdverts");
        // With 3 adverts the index runs 1, 2, 3, then wraps back to 1.
        if(currentimageindex<numberOfAdverts){
            currentimageindex = currentimageindex+1;
        }else{
            currentimageindex =1;
        }
        String sd = Integer.toString(currentimageindex);
        // currentimageindex - 1 turns the 1-based index into the 0-based position the helper is
        // given.
        String thumbnailName = myDbHelper.getColumnFromTablewithcondition("Adverts","VerNum",
                myDbHelper.getLastRowInfo("AdvertsVersion", "VerNum"), "ImageName",currentimageindex-1);
        final float scale = super.getResources().getDisplayMetrics().density;
        // Converts 60 dp to pixels: at density 2.0 this gives 120 px.
        int pixels = (int) (60 * scale);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels);
        params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        slidingimage.setLayoutParams(params3);

        File cacheDir;
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
            cacheDir=getActivity().getExternalCacheDir();
        else
            cacheDir=null;
        String imagePath = cacheDir + "/"+thumbnailName +".png";
        BitmapFactory.Options options=new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        slidingimage.setImageBitmap(bitmap);
        // The fade-in starts only while the fragment still has an activity.
        if(getActivity()== null){
            return;
        }else {
            Animation myFadeInAnimation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.fade_in);
            slidingimage.startAnimation(myFadeInAnimation);
        }

    }
    public void onPause(){
        super.onPause();
        System.out.println("I am on the On Pause of News");
    }
    public void onDestroy(){
        super.onDestroy();

        System.out.println("I am on the On Destroy of News");
        // Marks the fragment as gone once it is destroyed.
        IamOut = true;
        System.gc();
    }
    public void onBackPressed() {
        System.out.println("I am on backPressed News");
        // Fragment has no onBackPressed to override, so this runs only when called directly; it
        // then closes the whole host activity.
        getActivity().finish();
    }
    private Context baseContext;
}
