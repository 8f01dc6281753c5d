/*
 * Shows one article from the category held in the shared application object (categoryID and
 * artID), and lets the user attach a written thought to it. onCreate first restyles the screen and
 * hides layout sections for each category. It then reads the article's columns through
 * VocAppDatabaseHelper and fills the views, with separate handling for the "Twitter", "Gospel",
 * "Discover" and "Saints" categories. A typed thought is saved to the table named after the
 * category plus "Thoughts" when the field loses focus, when the edit button is tapped, or when the
 * home button is tapped. The other public methods are click handlers, chosen by view ID, that add
 * a yearly calendar event, share the article as text, or go back.
 */
package com.caltato.vocapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewArticles extends AppCompatActivity {
    EditText thoughtInput;
    TextView heading, heading2, heading3, content, Ref, txtRef, txtRef3;
    TextView txtDiscover, txtCal, txtContact, txtLocation;
    ImageView img, img1, tweetimg, tweetimgbig;
    Toolbar toolinside;
    CardView cardinside, cardinside1, cardTwitter, cardviewdiscover, cardviewaddevent;
    LinearLayout linlayout, linlayout1, linlayout2, linlayout3, linlaythoughts, linlayoutquestions, linlayoutcopyright;
    private GlobalClass globalVariable;
    /**
     * Heading and Content are filled in onCreate and reused later by shareTheLove. ImageName holds
     * the small image name for the "Twitter" category and an empty string for every other
     * category, and it is passed on when a thought is saved for a category starting with "W".
     */
    String Heading, Content, Type, ImageName, ImageNameBig, Date, letter = "";
    ImageButton imgedit;
    /**
     * Drawable chosen from the first letter of a saint's name; it stays 0 outside the "Saints"
     * category.
     */
    int letterimg = 0;
    /**
     * Built-in avatar drawable for a known account name; 0 means none matched, and the cached
     * image file is used instead.
     */
    int image = 0;
    private int[] mImages = new int[]{R.drawable.wordbackground,R.drawable.saints_art_backg,
                                      R.drawable.articlesprayback, R.drawable.journalbackground,
                                        R.drawable.discoverbackground, R.drawable.newsbackground};
    TextView txttweet;

    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any findViewById call, because every view looked up below comes
        // from this layout.
        setContentView(R.layout.activity_new_articles);

        //EditText
        thoughtInput = (EditText) findViewById(R.id.et2);
        thoughtInput.setMinLines(2);
        // setMaxHeight takes pixels, so the field is capped at 50 px while still asking for at
        // least two lines.
        thoughtInput.setMaxHeight(50);


        //Get the instance of Global Class to maintain the global data
        globalVariable = (GlobalClass) this.getApplicationContext();

        //Get the instance of the database helper class
        VocAppDatabaseHelper db = new VocAppDatabaseHelper(getBaseContext());

        //CardView
        cardinside = (CardView)findViewById(R.id.cardview);
        cardinside1 = (CardView)findViewById(R.id.cardview1);
        cardTwitter = (CardView)findViewById(R.id.cardviewtwitter);
        cardviewdiscover = (CardView)findViewById(R.id.cardviewdiscover);
        cardviewaddevent = (CardView)findViewById(R.id.cardviewaddevent);

        //Toolbar
        toolinside =(Toolbar) findViewById(R.id.toolbar_top);

        //LinearLayout to be changed background
        linlayout = (LinearLayout)findViewById(R.id.addThoughtRoot);
        linlayout1 = (LinearLayout)findViewById(R.id.linlayout1);
        linlayout2 = (LinearLayout)findViewById(R.id.linlayout2);
        linlayout3 = (LinearLayout)findViewById(R.id.linlayout3);
        linlaythoughts = (LinearLayout)findViewById(R.id.linlayoutthoughts);
        linlayoutquestions = (LinearLayout)findViewById(R.id.linlayoutquestions);
        linlayoutcopyright = (LinearLayout)findViewById(R.id.linlayoutcopyright);


        //TextView txtRef and txtRef3
        txtRef = (TextView)findViewById(R.id.txtref);
        txtRef3 = (TextView)findViewById(R.id.txtref3);

        //ImageButton
        imgedit = (ImageButton)findViewById(R.id.GospelImage);


        //Parts for the Add event
        txtDiscover = (TextView)findViewById(R.id.DiscoverText);
        txtCal = (TextView)findViewById(R.id.CalText);
        txtContact = (TextView)findViewById(R.id.ContactText);
        txtLocation = (TextView)findViewById(R.id.LocationText);



        // This switch only sets colours, reference labels and visibility; the article data is
        // loaded by the if-chain after it. A category not listed gets the default look, the label
        // "err", and every optional section hidden.
        switch (globalVariable.categoryID){
            case "Gospel":
                linlayout.setBackgroundResource(R.drawable.articlesgospelback);
                // The leading BB in these colours is the alpha byte, so the cards and toolbar stay
                // partly see-through over the background drawable.
                cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
                txtRef.setTextColor(Color.WHITE);
                txtRef.setText("word of the day");
                //Set visibility for parts
                linlayout3.setVisibility(View.GONE);
                linlayout2.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                break;

            case "News":
                linlayout.setBackgroundResource(R.drawable.articlesnewsback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                txtRef.setTextColor(Color.WHITE);
                cardinside1.setVisibility(View.GONE);
                linlaythoughts.setVisibility(View.GONE);
                txtRef.setText("news");
                //Set visibility for parts
                linlayout3.setVisibility(View.GONE);
                linlayout2.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);
                linlayoutcopyright.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                break;

            case "Prayers":
                linlayout.setBackgroundResource(R.drawable.articlesprayback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
                txtRef.setText("pray");
                //Set visibility for parts
                linlayout3.setVisibility(View.GONE);
                linlayout2.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);
                linlayoutcopyright.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                break;

            case "Saints":
                linlayout.setBackgroundResource(R.drawable.articlessaintsback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                // For "Saints" the label goes into txtRef3 because linlayout1 is hidden and
                // linlayout2/linlayout3 stay visible.
                txtRef3.setText("saint");
                //Set visibility for parts
                linlayout1.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);
                linlayoutcopyright.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                break;

            case "Twitter":
                linlayout.setBackgroundResource(R.drawable.articlesnewsback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                // For "Twitter" the tweet card takes the place of cardinside, which is hidden two
                // lines below.
                cardTwitter.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardTwitter.setVisibility(View.VISIBLE);
                cardinside.setVisibility(View.GONE);
                cardinside1.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                txtRef.setTextColor(Color.WHITE);
                txtRef.setText("news");
                //Set visibility for parts
                linlayout3.setVisibility(View.GONE);
                linlayout2.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);
                linlayoutcopyright.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                break;

            case "Discover":

                // "Discover" keeps its event and add-event cards visible but hides the main card
                // and the thoughts box, so the listeners below have no visible field to save from
                // here.
                linlayout.setBackgroundResource(R.drawable.articlesdiscoverback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardviewdiscover.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardviewaddevent.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
                txtRef.setText("event");
                linlayout3.setVisibility(View.GONE);
                linlayout2.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);
                linlayoutcopyright.setVisibility(View.GONE);
                cardinside.setVisibility(View.GONE);
                linlaythoughts.setVisibility(View.GONE);
                break;

            default:
                linlayout.setBackgroundResource(R.drawable.voxpopulibackground);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setVisibility(View.GONE);
                linlaythoughts.setVisibility(View.GONE);
                linlayout3.setVisibility(View.GONE);
                linlayout2.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);
                linlayoutcopyright.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                txtRef.setText("err");
                break;
        }


        // Loads the article data. Each branch picks its own columns, and the branch for "Twitter"
        // looks rows up by the TwitterID column instead of ID.
        if(globalVariable.categoryID.equals("Twitter")){
            //Call the ImageViews
            tweetimgbig = (ImageView)findViewById(R.id.TwitterImageBig);
            tweetimg = (ImageView)findViewById(R.id.TwitterImage);
            txttweet = (TextView)findViewById(R.id.twitter);

            //Directory to get the image
            final File tfile2;
            String tpath2 = "";


            //Get the values
            Heading = "@" + db.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID,"Name");
            Content = db.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID,"Text");
            Type = "Twitter";

            txttweet.setText(Content);

            //Get the image name
            ImageName = db.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID,"ImageName");

            // With no image name, tfile2 is set to null so that the fallback decode further down
            // is skipped.
            if(ImageName!=null){
// Check that the SDCard is mounted
                File mediaStorageDir = null;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // The image files are read from the app's external cache directory, as "<cache
                    // dir>/<name>.png".
                    mediaStorageDir = getExternalCacheDir();
                    String mFullDir = mediaStorageDir.toString();
                }

// Create a media file name
                tpath2 = mediaStorageDir + "/" + ImageName + ".png";
                tfile2 = new File(tpath2);
            }else{tfile2 = null;}

            // For this category the Empty2 column holds the name of the large image file.
            ImageNameBig = db.getColumnFromTable(globalVariable.categoryID,"TwitterID",globalVariable.artID,"Empty2");

            if(ImageNameBig !=null ){
                // Check that the SDCard is mounted
                File mediaStorageDirBig = null;
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    mediaStorageDirBig = getExternalCacheDir();
                    String mFullDir = mediaStorageDirBig.toString();
                }

// Create a media file name
                String tpathbig = mediaStorageDirBig + "/" + ImageNameBig + ".png";
                File tfile2big = new File(tpathbig);
                // The large image is shown only when its file exists; otherwise its visibility is
                // left as the layout defines it.
                if (tfile2big.exists()) {
                    BitmapFactory.Options bmOptions2;
                    bmOptions2 = new BitmapFactory.Options();
                    // A sample size of 1 decodes the bitmap at full resolution.
                    bmOptions2.inSampleSize = 1;
                    Bitmap bitmapticketBig = BitmapFactory.decodeFile(tpathbig, bmOptions2);
                    tweetimgbig.setVisibility(View.VISIBLE);
                    tweetimgbig.setImageBitmap(bitmapticketBig);
                }
            }else{
                tweetimgbig.setVisibility(View.GONE);
            }

            // The name is trimmed before matching, so a stored "crux " still selects the crux
            // drawable. Matching is exact and case-sensitive against the lowercase names below.
            String nameTwitter = db.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Name").trim();
            switch (nameTwitter){
                case "pontifex":
                    image = R.drawable.pontifex;
                    break;
                case "crux":
                    image = R.drawable.crux;
                    break;
                case "indcatholicnews":
                    image = R.drawable.indcatholicnews;
                    break;
                case "fidesnewsagency":
                    image = R.drawable.fidesnewsagency;
                    break;
                case "romereports":
                    image = R.drawable.romereports;
                    break;
                case "catholicew":
                    image = R.drawable.catholicew;
                    break;
                case "zenitenglish":
                    image = R.drawable.zenitenglish;
                    break;
                case "wyd_en":
                    image = R.drawable.wyd_en;
                    break;
                case "ukvocation":
                    image = R.drawable.ukvocation;
                    break;
                case "news_va_en":
                    image = R.drawable.news_va_en;
                    break;
                default:
                    image = 0;
                    break;
            }

            // The cached file is only a fallback for accounts that have no built-in drawable.
            if(image==0) {
                if (tfile2 != null && tfile2.exists()) {
                    BitmapFactory.Options bmOptions2;
                    bmOptions2 = new BitmapFactory.Options();
                    bmOptions2.inSampleSize = 1;
                    Bitmap bitmapticket = BitmapFactory.decodeFile(tpath2, bmOptions2);
                    tweetimg.setVisibility(View.VISIBLE);
                    tweetimg.setImageBitmap(bitmapticket);
                }
            }else{
                tweetimg.setImageResource(image);
            }

        }else if(globalVariable.categoryID.equals("Gospel")){

            //Get the values
            Heading = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"GospelRef");
            // GospelRef becomes the heading and GospelText the body; the body is converted from
            // HTML further down.
            Content = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"GospelText");
            String SplitText = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Questions");
            if(SplitText!=null && SplitText.length() > 0){
                // Splitting looks for "2." and then "3." after it; a missing marker leaves its
                // question empty. For example, "1. Who? 2. Why? 3. How?" gives "Who? ", "Why? " and
                // "How?". Every "1. ", "2. " or "3. " inside each piece is stripped.
                int two = SplitText.indexOf("2.") < 0 ? SplitText.length() : SplitText.indexOf("2.");
                int three = SplitText.indexOf("3.", two) < 0 ? SplitText.length() : SplitText.indexOf("3.", two);
                String Question1 = SplitText.substring(0,two).replace("1. ","");
                String Question2 = SplitText.substring(two,three).replace("2. ","");
                String Question3 = SplitText.substring(three,SplitText.length()).replace("3. ","");

                TextView txtpoint1 = (TextView)findViewById(R.id.txtquestion1);
                TextView txtpoint2 = (TextView)findViewById(R.id.txtquestion2);
                TextView txtpoint3 = (TextView)findViewById(R.id.txtquestion3);
                if(Question1!=null){
                    txtpoint1.setText(Question1);
                }
                if(Question2!=null){
                    txtpoint2.setText(Question2);
                }
                if(Question1!=null){
                    txtpoint3.setText(Question3);
                }
            }
            else{
                linlayoutquestions.setVisibility(View.GONE);
            }

            // Html.fromHtml drops the markup and decodes entities, so the TextView and the shared
            // text get plain words.
            Content = Html.fromHtml(Content).toString();
            Type = "Gospel";
            ImageName="";
        }
        else if (globalVariable.categoryID.equals("Discover")){

            //Get the values
            Heading = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,(globalVariable.categoryID.equals("Twitter") ? "Name" : "Heading") );
            Content = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,(globalVariable.categoryID.equals("Twitter") ? "Text" : "Content") );
            Type = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Type");
            ImageName="";

            txtDiscover.setText(Content);

            //Contact data
            String dateTemp = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty3");
            txtCal.setText(dateTemp);

            String contactTemp = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty1");
            txtContact.setText(contactTemp);

            String locationTemp = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty2");
            txtLocation.setText(locationTemp);
        }else{
            //Get the values
            Heading = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,(globalVariable.categoryID.equals("Twitter") ? "Name" : "Heading") );
            Content = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,(globalVariable.categoryID.equals("Twitter") ? "Text" : "Content") );
            Type = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Type");
            ImageName="";

            if(globalVariable.categoryID.equals("Saints")){
                // The heading must have at least two characters here. A name starting with "Bl" in
                // any letter case relabels both reference texts as "blessed".
                if(Heading.substring(0,2).toUpperCase().equals("BL")){
                    txtRef.setText("blessed");
                    txtRef3.setText("blessed");
                }
            }
        }


        if(globalVariable.categoryID.equals("Saints")) {
            //Get the TextView to set the text with the layout TextView
            content = (TextView) findViewById(R.id.content);
            heading = (TextView) findViewById(R.id.heading1);
            heading2 = (TextView) findViewById(R.id.heading2);
            heading3 = (TextView) findViewById(R.id.heading3);
            img = (ImageView) findViewById(R.id.saintImage);

            //Get the letter
            if (Heading.length() >=5) {
                letter = Heading.substring(4, 5).toUpperCase();
            }else{
                letter = "0";
            }
            //Set the image
            switch (letter) {
                case "A":
                    letterimg = R.drawable.ar;
                    break;
                case "B":
                    letterimg = R.drawable.br;
                    break;
                case "C":
                    letterimg = R.drawable.cr;
                    break;
                case "D":
                    letterimg = R.drawable.dr;
                    break;
                case "E":
                    letterimg = R.drawable.er;
                    break;
                case "F":
                    letterimg = R.drawable.fr;
                    break;
                case "G":
                    letterimg = R.drawable.gr;
                    break;
                case "H":
                    letterimg = R.drawable.hr;
                    break;
                case "I":
                    letterimg = R.drawable.ir;
                    break;
                case "J":
                    letterimg = R.drawable.jr;
                    break;
                case "K":
                    letterimg = R.drawable.k;
                    break;
                case "L":
                    letterimg = R.drawable.lr;
                    break;
                case "M":
                    letterimg = R.drawable.mr;
                    break;
                case "N":
                    letterimg = R.drawable.nr;
                    break;
                case "O":
                    letterimg = R.drawable.or;
                    break;
                case "P":
                    letterimg = R.drawable.pr;
                    break;
                case "Q":
                    letterimg = R.drawable.qr;
                    break;
                case "R":
                    letterimg = R.drawable.rr;
                    break;
                case "S":
                    letterimg = R.drawable.sr;
                    break;
                case "T":
                    letterimg = R.drawable.tr;
                    break;
                case "U":
                    letterimg = R.drawable.ur;
                    break;
                case "V":
                    letterimg = R.drawable.vr;
                    break;
                case "W":
                    letterimg = R.drawable.wr;
                    break;
                case "X":
                    letterimg = R.drawable.xr;
                    break;
                case "Y":
                    letterimg = R.drawable.yr;
                    break;
                case "Z":
                    letterimg = R.drawable.zr;
                    break;
                default:
                    letterimg = R.drawable.sainticon;
                    break;

            }
            //Set the value to the TextView
            content.setText(Content);
            // The saint heading is split at its first comma. The name runs from index 4 up to the
            // comma, and heading2 is everything after it with all commas removed and trimmed. For
            // example, "Bl. John, Martyr" gives "John" and "Martyr". Without a comma the whole
            // heading after the prefix is the name.
            int comma = Heading.indexOf(",") < 0 ? Heading.length() : Heading.indexOf(",");
            // If the comma comes before index 4, Math.min keeps the range valid and the name is
            // empty. For example, "St,x" has its comma at 2 and gives substring(2,2), which is "".
            heading.setText(Heading.substring(Math.min(4, comma), comma).replace(",","").trim());
            heading2.setText(Heading.substring(comma, Heading.length()).replace(",","").trim());
            // The raw Date column is turned into a month and day label by Convert_DatetoString.
            String datetemp = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Date");
            String datefinal = Convert_DatetoString(datetemp);
            heading3.setText(datefinal);

            Bitmap bitmapsaints = BitmapFactory.decodeResource(getResources(),letterimg);
            img.setImageBitmap(bitmapsaints);
        }else{
            //Get the TextView to set the text with the layout TextView
            content = (TextView) findViewById(R.id.content);
            heading = (TextView) findViewById(R.id.heading);

            //Set the value to the TextView
            content.setText(Content);
            heading.setText(Heading);

            // For "Twitter" the "@name" heading is hidden; the tweet text is already shown in its
            // own card through txttweet.
            if(globalVariable.categoryID.equals("Twitter")){
                heading.setVisibility(View.GONE);
            }
        }



        // Tapping the field switches the edit button to the save icon, showing that a tap will
        // store the thought.
        thoughtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgedit.setBackgroundResource(R.drawable.saveiconw);
            }
        });

        // Saving happens when the field loses focus and holds text; an empty field saves nothing.
        // Regaining focus brings back the save icon.
        thoughtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(thoughtInput.getText().toString().length() > 0) {

                        VocAppDatabaseHelper dbThought = new VocAppDatabaseHelper(getBaseContext());
                        Calendar mCalendar = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateIDText = dateFormat.format(mCalendar.getTime());
                        // An existing thought ID for this article is reused when one is found.
                        // Otherwise a new ID is built from the category's first letter plus the
                        // timestamp; for example, "Gospel" gives "G" followed by text in the
                        // yyyy-MM-dd HH:mm:ss form.
                        String thoughtId = dbThought.getColumnFromTable(globalVariable.categoryID + "Thoughts", "CategoryID", globalVariable.artID, "ThoughtID");
                        if (thoughtId == null) { thoughtId = globalVariable.categoryID.substring(0, 1) + dateIDText; }
                        String tablename = globalVariable.categoryID + "Thoughts";
                        String thoughttext = thoughtInput.getText().toString();

                        System.out.println("This is the params " + tablename + " - " + thoughtId + " - " + globalVariable.artID);
                        // The check is case-sensitive on the first letter. Categories starting
                        // with "W" go through AddWowThoughts with ImageName, which is also
                        // recorded in the global object; all others use AddThoughts.
                        if(globalVariable.categoryID.substring(0,1).equals("W")){
                            dbThought.AddWowThoughts(tablename, thoughtId, thoughttext, dateIDText, dateIDText, globalVariable.artID, ImageName, "", "", "", "");
                            globalVariable.setWowImageName(ImageName);
                        }else{
                            dbThought.AddThoughts(tablename, thoughtId, thoughttext, dateIDText, dateIDText, globalVariable.artID, "", "", "", "");
                        }

                        dbThought.close();

                        // After a save the button shows the journal icon until the field gets
                        // focus again.
                        imgedit.setBackgroundResource(R.drawable.journaliconww);
                    }
                }else{
                    imgedit.setBackgroundResource(R.drawable.saveiconw);
                }
            }
        });

        // Unlike the focus listener, this button always builds a fresh timestamp ID without
        // looking one up, then leaves the screen. The same save steps also appear in backHome, so
        // a change to the table name or ID format has to be made in all three places.
        imgedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(thoughtInput.getText().toString().length() > 0) {

                    VocAppDatabaseHelper dbThought = new VocAppDatabaseHelper(getBaseContext());
                    Calendar mCalendar = Calendar.getInstance();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateIDText = dateFormat.format(mCalendar.getTime());
                    String thoughtId = globalVariable.categoryID.substring(0, 1) + dateIDText;
                    String tablename = globalVariable.categoryID + "Thoughts";
                    String thoughttext = thoughtInput.getText().toString();

                    System.out.println("This is the params " + tablename + " - " + thoughtId + " - " + globalVariable.artID);
                    if(globalVariable.categoryID.substring(0,1).equals("W")){
                        dbThought.AddWowThoughts(tablename, thoughtId, thoughttext, dateIDText, dateIDText, globalVariable.artID, ImageName, "", "", "", "");
                        globalVariable.setWowImageName(ImageName);
                    }else{
                        dbThought.AddThoughts(tablename, thoughtId, thoughttext, dateIDText, dateIDText, globalVariable.artID, "", "", "", "");
                    }

                    dbThought.close();
                }
                // Going back happens whether or not anything was saved.
                onBackPressed();
            }
        });

    }

    /**
     * This calls super.onBackPressed directly, so the log line in the override below is skipped on
     * this path.
     */
    public void backBtnClicked(View view){
        if(view.getId()==R.id.back) {
            super.onBackPressed();
        }
    }



    /**
     * Builds a calendar event from the current article's columns and hands it to a calendar app.
     */
    public void BtnAddEvent(View view){

        globalVariable = (GlobalClass) this.getApplicationContext();
        //Get the instance of the database helper class
        VocAppDatabaseHelper db = new VocAppDatabaseHelper(getBaseContext());

        if(view.getId()==R.id.btnaddevent){
            //Get the data from the event
            String datetemp = db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Date");
            System.out.println("anio" + datetemp.substring(0,4));
            System.out.println("mes" + datetemp.substring(5,7));
            System.out.println("dia" + datetemp.substring(8,10));

            Calendar cal = Calendar.getInstance();

            int year = Integer.valueOf(datetemp.substring(0,4));
            int month = Integer.valueOf(datetemp.substring(5,7));
            int day = Integer.valueOf(datetemp.substring(8,10));

            // Calendar months start at zero, so a month text of "03" becomes 2, which Calendar
            // reads as March. The time is set to 9:30 on that day.
            cal.set(year,(month-1),day,9,30);

            // ACTION_EDIT with the event item MIME type opens an event editor already filled in,
            // instead of inserting the event silently.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("beginTime", cal.getTimeInMillis());
            intent.putExtra("allDay", true);
            // The event is marked all-day and repeats every year on the same date.
            intent.putExtra("rrule", "FREQ=YEARLY");
            // The end time is the start plus 60 * 60 * 1000 = 3,600,000 ms, which is one hour.
            intent.putExtra("endTime", cal.getTimeInMillis() + 60 * 60 * 1000);
            intent.putExtra(CalendarContract.Events.TITLE, db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Heading"));
            // The description joins Content with the Empty1 text after "Contact: " and the Empty3
            // text after "When: ".
            intent.putExtra(CalendarContract.Events.DESCRIPTION, db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Content") +
                            "Contact: " + db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty1") +
                            "When: " + db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty3"));
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, db.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty2"));
            startActivity(intent);
        }

    }

    /**
     * Saves any typed thought with a fresh timestamp ID, then opens MainHomeActivity and finishes
     * this activity so it is removed from the back stack.
     */
    public void backHome(View view){
        if(view.getId()==R.id.backhome){

                if(thoughtInput.getText().toString().length() > 0) {
                    System.out.println("There is text in the thought ... " + thoughtInput.getText().toString());
                    VocAppDatabaseHelper dbThought = new VocAppDatabaseHelper(getBaseContext());
                    Calendar mCalendar = Calendar.getInstance();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateIDText = dateFormat.format(mCalendar.getTime());
                    String thoughtId = globalVariable.categoryID.substring(0, 1) + dateIDText;
                    String tablename = globalVariable.categoryID + "Thoughts";
                    String thoughttext = thoughtInput.getText().toString();

                    System.out.println("This is the params " + tablename + " - " + thoughtId + " - " + globalVariable.artID);
                    if(globalVariable.categoryID.substring(0,1).equals("W")){
                        dbThought.AddWowThoughts(tablename, thoughtId, thoughttext, dateIDText, dateIDText, globalVariable.artID, ImageName, "", "", "", "");
                        globalVariable.setWowImageName(ImageName);
                    }else{
                        dbThought.AddThoughts(tablename, thoughtId, thoughttext, dateIDText, dateIDText, globalVariable.artID, "", "", "", "");
                    }

                    dbThought.close();
                }
            startActivity(new Intent(NewArticles.this, MainHomeActivity.class));
            finish();
        }
    }

    /**
     * Turns a stored date into an English month and day label, such as "July 04" for a value with
     * month 07 and day 04.
     */
    private String Convert_DatetoString(String olddate){

        // Locale.ENGLISH keeps month names in English whatever the device language is.
        final SimpleDateFormat sdfTo = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
        final SimpleDateFormat sdfFrom = new SimpleDateFormat("yyyy-MM-dd");
        // Lenient parsing rolls out-of-range fields over; month 13 becomes January of the next
        // year. parse reads from the start of the text, so anything after the date part, such as a
        // time, is ignored.
        sdfFrom.setLenient(true);

        Date datefrom = null;

        try {
            datefrom = sdfFrom.parse(olddate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        // A value that does not parse shows no date.
        return datefrom == null ? "" : sdfTo.format(datefrom);
    }


    //Button to share
    public void ShareButton(View view){
        // Starts sharing only when the tapped view is the share button.
        if(view.getId() == R.id.share){
            shareTheLove();
        }

    }

    /**
     * Shares the heading and content as one plain-text message with a promotional anchor tag
     * appended. Because the type is text/plain, the tag is sent as literal text.
     */
    private void shareTheLove() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String text = Heading + " - " + Content + " - <a href=\"www.google.es\"> Get the VocApp APP!!</a>" ;
        String subject = "Subject Here";

        share.putExtra(Intent.EXTRA_SUBJECT, subject );
        share.putExtra(Intent.EXTRA_TEXT, text);

        // createChooser shows the app picker on every share instead of using a remembered default.
        startActivity(Intent.createChooser(share, "Share via"));
    }

    @Override
    public void onBackPressed() {
        // After logging, the default back behaviour finishes this activity; the edit button's
        // click listener ends here too.
        System.out.println("I am on the On Back Pressed of addThought");
        super.onBackPressed();
    }

}
