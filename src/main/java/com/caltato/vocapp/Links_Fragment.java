/*
 * Shows the stored links as a list and opens a tapped link in whatever app handles web URIs.
 * onActivityCreated and onResume both call GetArticles, which reads the sorted links through
 * VocAppDatabaseHelper, fills a MatrixCursor for a SimpleCursorAdapter and keeps a parallel list
 * of URLs, so a tapped row's position picks its URL. GetLinks builds a grid version instead, fed
 * by a two-dimensional string array through ImageAdapter, which loads a cached PNG thumbnail for
 * each cell.
 */
package com.caltato.vocapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caltato.SegmentedButtons.SegmentedRadioGroup;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.util.ArrayList;

public class Links_Fragment extends Fragment {
    public int currentimageindex =1;
    private GlobalClass globalVariable;
    int segment,numberOfAdverts;
    ImageButton slidingimage;
    SegmentedRadioGroup segmentText;
    Handler mHandler;
    Runnable mUpdateResults;
    /**
     * Becomes true once onDestroy runs.
     */
    Boolean IamOut=false;

    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.links_new_layout,container,false);
        FragmentManager fragMan = getActivity().getSupportFragmentManager();
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        // The application object must be a GlobalClass, or this cast throws ClassCastException.
        globalVariable = (GlobalClass) getActivity().getApplicationContext();

        segment = 0;

        return view;
    }
    public void onActivityCreated (Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        globalVariable = (GlobalClass) getActivity().getApplicationContext();
        // Records "Links" as the current category in the application-wide GlobalClass, so other
        // screens that read getCategoryID can tell which section is showing.
        globalVariable.setCategoryID("Links");
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        this.GetArticles();

    }
    /**
     * Rebuilds the whole list from the database on each call, replacing any adapter set by an
     * earlier call.
     */
    public void GetArticles() {
        VocAppDatabaseHelper myDbHelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        globalVariable = (GlobalClass) getActivity().getApplicationContext();
        System.out.println("What is my category ID in Prayers " + globalVariable.getCategoryID());
        ArrayList<Links> links = myDbHelper.GetTextFromLinksTableSorted();
        ListView lv2 = (ListView) getView().findViewById(android.R.id.list);
        // Detaches the old adapter before the new cursor is built, so the list never shows rows
        // from a previous load while this one is assembled.
        lv2.setAdapter(null);
        // Holds one URL per cursor row in the same order, so list position n maps to
        // linkArray.get(n).
        final ArrayList linkArray = new ArrayList();
        // SimpleCursorAdapter needs an "_id" column; each name here binds to the view at the same
        // index in to, so Column1 feeds gospelImage, Column2 feeds date and Column3 feeds
        // gospelRef.
        String[] from = new String[]{"_id", "Column1", "Column2", "Column3"};
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "Column1", "Column2", "Column3"});
        int[] to = new int[]{R.id.id, R.id.gospelImage, R.id.date, R.id.gospelRef};
        System.out.println("Going to get the Prayers List ");
        for (Links link: links) {
            String aID = link.getLinkID();
            String theImage = link.getImageName();
            String theLink = link.getLink();
            linkArray.add(theLink);
            // Every row gets _id 1 and the same icon resource id; SimpleCursorAdapter reads that
            // id as a string, parses it as an int and shows it as an image resource, while Column2
            // shows the link's image name as text.
            matrixCursor.addRow(new Object[]{1,R.drawable.linkicon,theImage,"Links"});
        }
        SimpleCursorAdapter dataAdapter2 = new SimpleCursorAdapter(getActivity().getBaseContext(), R.layout.links_list_layout ,
                matrixCursor, from,to);
        lv2.setAdapter(dataAdapter2);
        lv2.setClickable(true);
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
                String website = (String) linkArray.get(position);
                Uri uri;
                if(!website.startsWith("http")){
                    website = "http://"+website;
                    uri = Uri.parse(website); // missing 'http://' will cause crashed

                }else{
                    uri = Uri.parse(website); // missing 'http://' will cause crashed
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles the URI, the tap does nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    public Context getBaseContext(){
        return baseContext;
    }
    public void onResume(){
        super.onResume();
        // Reloads from the database on each resume, so rows added while the fragment was away
        // appear when it returns.
        this.GetArticles();
    }
    public void onPause(){
        super.onPause();
        System.out.println("I am on the On Pause of News");
    }
    public void onDestroy(){
        super.onDestroy();

        System.out.println("I am on the On Destroy of News");
        IamOut = true;
        System.gc();
    }
    public void onBackPressed() {
        System.out.println("I am on backPressed News");
        // Fragment has no onBackPressed to override, so this runs only if something calls it
        // directly; it then closes the whole host activity.
        getActivity().finish();
    }
    private Context baseContext;

    /**
     * Each arrData row uses index 0 as the thumbnail file name and index 1 as both the cell label
     * and the URL to open.
     */
    public void GetLinks(){

        VocAppDatabaseHelper myhelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        final String[][] arrData = myhelper.SelectAllGridLinksData();
        GridView gridview=(GridView)getView().findViewById(R.id.grid);
        gridview.setAdapter(new ImageAdapter(getActivity().getBaseContext(), arrData));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String website = arrData[position][1].toString();
                Uri uri = Uri.parse(website.startsWith("http") ? website : "http://" + website);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Grid adapter with one cell per entry of rows. getItem and getItemId both return the position
     * itself.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context context;
        private String[][] rows;
        public ImageAdapter(Context context, String[][] rows) {
            this.context=context;
            this.rows=rows;
        }
        @Override
        public int getCount() {
            return rows.length;
        }
        @Override
        public Object getItem(int position) {
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses a recycled cell when the grid offers one and inflates link_single only for
            // new cells.
            if(convertView==null)
                convertView=mInflater.inflate(R.layout.link_single, null);

            TextView textView1=(TextView)convertView.findViewById(R.id.textView1);
            String label = rows[position][1].toString();
            textView1.setText(rows[position][1].toString());
            File cacheDir;
            if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
                cacheDir=getActivity().getExternalCacheDir();
            else
                cacheDir=null;
            // The thumbnail is expected at <external cache dir>/<row[0]>.png.
            String thumbnailPath = cacheDir + "/"+rows[position][0].toString() +".png";
            BitmapFactory.Options options=new BitmapFactory.Options();
            // decodeFile returns null when the file is missing or cannot be decoded, and
            // setImageBitmap(null) then leaves the cell without an image.
            Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath, options);
            ImageView imageView1=(ImageView)convertView.findViewById(R.id.imageView1);
            imageView1.setImageBitmap(bitmap);

            return convertView;
        }
    }

}
