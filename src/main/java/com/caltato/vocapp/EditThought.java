/*
 * Shows one stored item chosen by globalVariable.categoryID and globalVariable.artID, such as a
 * tweet, a gospel passage, a saint or an event, and lets the user write or edit a thought about
 * it. onCreate styles the layout for the category, reads the item's columns through
 * VocAppDatabaseHelper.getColumnFromTable, fills the views, and loads any existing thought from
 * the "<category>Thoughts" table keyed by globalVariable.thoughtID. Losing focus, the save button,
 * back and home each save the text with the same id rule through AddThoughts or AddWowThoughts.
 * The GlobalClass application object carries the shared state in and out. deleteBtnClicked removes
 * the thought after a confirmation dialog.
 */
package com.caltato.vocapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditThought extends AppCompatActivity {
    CardView cardinside,cardinside1,cardTwitter,cardviewdiscover,cardviewaddevent;
    ImageButton imgedit;
    Toolbar toolinside;
    LinearLayout linlayout,linlayout1,linlayout2,linlayout3,linlayoutquestions;

    TextView content,heading,heading2,heading3,txtRef,txtRef3;
    /**
     * Heading, Content, Type and ImageName are filled once in onCreate from the item's row. Only
     * ImageName is read again later, when a thought is saved for a category starting with "W".
     */
    String ArticleID,Date,Heading,Content,Thought,ImageName,Type,DateCreated,DateAndType,ImageNameBig;
    ImageView img,img1,tweetimg,tweetimgbig;

    TextView txttweet;
    /**
     * The application object, cast to GlobalClass. It holds the category, item id and thought id
     * this screen works on, and it receives the tab and image name this screen sets.
     */
    private GlobalClass globalVariable;
    TextView txtCal,txtContact,txtLocation,txtDiscover;
    FragmentManager mFragmentManager;
    /**
     * onCreate decodes into local variables with this same name, so the lifecycle methods below
     * only touch this field when something else assigns it.
     */
    Bitmap myBitmap;
    /**
     * The drawable id of a bundled avatar for a known Twitter account. Zero means no account
     * matched, and onCreate then falls back to the cached image file.
     */
    int image=0;
    EditText thoughtInput;
    private int[] mImages = new int[] {
            R.drawable.word2background,
            R.drawable.saints_art_backg,
            R.drawable.praybackground,
            R.drawable.journalbackground,
            R.drawable.discoverbackground,
            R.drawable.newsbackground,
    };
    TextView Ref;
    /**
     * The drawable id for a saint's initial. The default case falls back to sainticon for anything
     * outside A to Z, including the "0" used for short headings.
     */
    int letterimg=0;
    String letter="";
    String NewDir = "";
    File imageFile=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first. Before it, they
        // would return null.
        setContentView(R.layout.edit_a_thought_layout);
        thoughtInput = findViewById(R.id.et2);
        thoughtInput.setMinLines(2);
        // setMaxHeight takes pixels, so this caps the field at 50 pixels whatever the screen
        // density.
        thoughtInput.setMaxHeight(50);
        // The cast works only while the application class is GlobalClass. Any other class throws
        // ClassCastException here.
        globalVariable = (GlobalClass) getApplicationContext();
        // This helper serves all reads in onCreate. The save paths create their own helper and
        // close it after each write.
        final VocAppDatabaseHelper l_DatabaseHelper = new VocAppDatabaseHelper(getBaseContext());
        cardinside = (CardView) findViewById(R.id.cardview);
        cardinside1= (CardView) findViewById(R.id.cardview1);
        cardTwitter= (CardView) findViewById(R.id.cardviewtwitter);
        cardviewdiscover= (CardView) findViewById(R.id.cardviewdiscover);
        cardviewaddevent= (CardView) findViewById(R.id.cardviewaddevent);
        toolinside= (Toolbar) findViewById(R.id.toolbar_top);
        linlayout = (LinearLayout) findViewById(R.id.editThoughtRoot);
        linlayout1= (LinearLayout) findViewById(R.id.linlayout1);
        linlayout2= (LinearLayout) findViewById(R.id.linlayout2);
        linlayout3= (LinearLayout) findViewById(R.id.linlayout3);
        linlayoutquestions= (LinearLayout) findViewById(R.id.linlayoutquestions);
        txtRef=(TextView) findViewById(R.id.txtref);
        txtRef3=(TextView) findViewById(R.id.txtref3);
        imgedit=(ImageButton) findViewById(R.id.GospelImage);
        txtDiscover=(TextView) findViewById(R.id.DiscoverText);
        txtCal=(TextView) findViewById(R.id.CalText);
        txtContact=(TextView) findViewById(R.id.ContactText);
        txtLocation=(TextView) findViewById(R.id.LocationText);

        // A switch on a String throws NullPointerException when categoryID is null. Each case sets
        // the background, the card and toolbar colours, which cards and rows are visible, and the
        // txtRef label. Any unmatched category uses the default case and shows the label "err".
        switch (globalVariable.categoryID)
        {
            // Saints hides linlayout1 and the questions row. Both labels may be replaced with
            // "blessed" further down.
            case "Saints":
                linlayout.setBackgroundResource(R.drawable.articlessaintsback);
                linlayoutquestions.setVisibility(View.GONE);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                linlayout1.setVisibility(View.GONE);
                txtRef3.setText("saint");
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                txtRef.setText("saints");
                break;
            // News hides cardinside1 with INVISIBLE, which keeps its space in the layout, unlike
            // GONE. It also shows the Twitter card.
            case "News":
                linlayout.setBackgroundResource(R.drawable.articlesnewsback);
                linlayoutquestions.setVisibility(View.GONE);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                txtRef.setTextColor(Color.WHITE);
                cardinside1.setVisibility(View.INVISIBLE);
                linlayout2.setVisibility(View.GONE);
                linlayout3.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                cardTwitter.setVisibility(View.VISIBLE);
                txtRef.setText("news");
                break;
            // Twitter hides the main card. The tweet text and images go into cardTwitter's views,
            // which are filled in the Twitter branch below.
            case "Twitter":
                linlayout.setBackgroundResource(R.drawable.articlesnewsback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                cardTwitter.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardTwitter.setVisibility(View.VISIBLE);
                cardinside.setVisibility(View.GONE);
                linlayoutquestions.setVisibility(View.GONE);

                linlayout2.setVisibility(View.GONE);
                linlayout3.setVisibility(View.GONE);
                txtRef.setTextColor(Color.WHITE);
                txtRef.setText("news");
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                cardTwitter.setVisibility(View.VISIBLE);
                break;
            // This case alone leaves linlayoutquestions visible here. It is hidden later if the
            // row has no questions.
            case "Gospel":
                linlayout.setBackgroundResource(R.drawable.articlesgospelback);
                cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
                txtRef.setTextColor(Color.WHITE);
                linlayout2.setVisibility(View.GONE);
                linlayout3.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                txtRef.setText("word of the day");
                break;
            case "Prayers":
                linlayout.setBackgroundResource(R.drawable.articlesprayback);
                linlayoutquestions.setVisibility(View.GONE);
                cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
                linlayout2.setVisibility(View.GONE);
                linlayout3.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                txtRef.setText("pray");
                break;
            // Discover swaps the main card for the discover and add-event cards. Their text views
            // are filled in the Discover branch further down.
            case "Discover":
                linlayout.setBackgroundResource(R.drawable.articlesdiscoverback);
                linlayoutquestions.setVisibility(View.GONE);
                cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
                cardviewdiscover.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                cardviewaddevent.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                linlayout2.setVisibility(View.GONE);
                linlayout3.setVisibility(View.GONE);
                txtRef.setText("event");
                cardinside.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.VISIBLE);
                cardviewaddevent.setVisibility(View.VISIBLE);
                break;
            // The default case mixes both colours: the first card and the toolbar get the Saints
            // colour, and cardinside1 gets the Gospel colour but is made invisible.
            default:
                linlayout.setBackgroundResource(R.drawable.voxpopulibackground);
                linlayoutquestions.setVisibility(View.GONE);
                cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setCardBackgroundColor(Color.parseColor("#BB294D81"));
                toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
                cardinside1.setVisibility(View.INVISIBLE);
                linlayout2.setVisibility(View.GONE);
                cardviewdiscover.setVisibility(View.GONE);
                cardviewaddevent.setVisibility(View.GONE);
                txtRef.setText("err");
                break;
        }

        // Twitter rows are keyed by the "TwitterID" column, not "ID". The heading is the account
        // name with "@" in front.
        if (globalVariable.categoryID.equals("Twitter")) {
            tweetimgbig = (ImageView) findViewById(R.id.TwitterImageBig);
            tweetimg = (ImageView) findViewById(R.id.TwitterImage);
            txttweet = (TextView) findViewById(R.id.twitter);
            Heading = "@"+l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Name");
            Content = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Text");
            Type = "Twitter";
            txttweet.setText(Content);

            ImageName = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "ImageName");
            // The decode in the image == 0 branch below reads this path.
            String imagePath = "";
            File file = null;
            // The image path is the external cache dir + name + ".png". If storage is not mounted,
            // cacheDir stays null and the path begins with "null/". The file.exists() check below
            // then decides whether the file is shown.
            if (ImageName != null) {
                File cacheDir = null;
                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    cacheDir = getExternalCacheDir();
                    cacheDir.toString();
                }

                imagePath = cacheDir + "/" + ImageName + ".png";
                file = new File(imagePath);
            }

            // The large image name comes from the "Empty2" column and follows the same cache-path
            // rule as the small image. When the column is null, the large view is hidden. When the
            // column is set but the file is absent, the view keeps its layout visibility.
            ImageNameBig = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Empty2");
            if (ImageNameBig != null) {
                File cacheDir = null;
                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    cacheDir = getExternalCacheDir();
                    cacheDir.toString();
                }

                String imagePathBig = cacheDir + "/" + ImageNameBig + ".png";
                File fileBig = new File(imagePathBig);

                if (fileBig.exists()) {
                    BitmapFactory.Options options12 = new BitmapFactory.Options();
                    // A sample size of 1 decodes at full resolution. A value of 2 would halve each
                    // side.
                    options12.inSampleSize = 1;
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagePathBig, options12);
                    tweetimgbig.setVisibility(View.VISIBLE);
                    tweetimgbig.setImageBitmap(myBitmap);

                }

            } else {
                tweetimgbig.setVisibility(View.GONE);
            }

            // The account name is read again and trimmed, so surrounding whitespace does not stop
            // a match in the switch below.
            String Name = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Name").trim();

            // The match is exact and case-sensitive after the trim. For example, a name differing
            // only in case falls to the default case and sets image to 0.
            switch (Name) {
                case "crux":
                    image = R.drawable.crux;
                    break;
                case "pontifex":
                    image = R.drawable.pontifex;
                    break;
                case "indcatholicnews":
                    image = R.drawable.indcatholicnews;
                    break;
                case "news_va_en":
                    image = R.drawable.news_va_en;
                    break;
                case "fidesnewsagency":
                    image = R.drawable.fidesnewsagency;
                    break;
                case "wyd_en":
                    image = R.drawable.wyd_en;
                    break;
                case "romereports":
                    image = R.drawable.romereports;
                    break;
                case "ukvocation":
                    image = R.drawable.ukvocation;
                    break;
                case "catholicew":
                    image = R.drawable.catholicew;
                    break;
                case "zenitenglish":
                    image = R.drawable.zenitenglish;
                    break;
                default:
                    image = 0;
                    break;
            }
            // With no bundled avatar, the cached file is shown only when a path was built and the
            // file exists. Otherwise tweetimg keeps whatever the layout gives it.
            if (image == 0) {
                if (file != null && file.exists()) {
                    BitmapFactory.Options options12 = new BitmapFactory.Options();
                    options12.inSampleSize = 1;
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagePath, options12);
                    tweetimg.setVisibility(View.VISIBLE);
                    tweetimg.setImageBitmap(myBitmap);

                }
            } else {
                tweetimg.setImageResource(image);
            }
        } else {
            if (globalVariable.categoryID.equals("Gospel")) {
                Heading = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "GospelRef");
                Content = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "GospelText");
                // Html.fromHtml parses the stored markup, and toString keeps only its plain text,
                // so tags are not shown in the content view.
                Content = Html.fromHtml(Content).toString();
                Type = "Gospel";
                // ImageName stays empty for every category except Twitter. So any category
                // starting with "W" later saves an empty image name.
                ImageName = "";
                String questions=l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Questions");

                // Questions are expected as one string of the form "1. … 2. … 3. …", split at the
                // first "2." and the first "3." after it. For "1. Who? 2. Why? 3. How?" this gives
                // "Who? ", "Why? " and "How?". A missing marker leaves its question empty. A "2."
                // inside the first question's own text would split it early.
                if (questions!=null && questions.length()>0)
                {
                    int two = questions.indexOf("2.") < 0 ? questions.length() : questions.indexOf("2.");
                    int three = questions.indexOf("3.", two) < 0 ? questions.length() : questions.indexOf("3.", two);
                    // replace removes every occurrence of the marker in the slice, not only the
                    // leading one.
                    String quest1=questions.substring(0,two).replace("1. ","");
                    String quest2=questions.substring(two,three).replace("2. ","");
                    String quest3=questions.substring(three,questions.length()).replace("3. ","");

                    if (quest1!=null)
                    {
                        TextView questa = (TextView) findViewById(R.id.txtquestion1);
                        questa.setText(quest1);
                    }
                    if (quest2!=null)
                    {
                        TextView questb = (TextView) findViewById(R.id.txtquestion2);
                        questb.setText(quest2);
                    }
                    if (quest1!=null)
                    {
                        TextView questc = (TextView) findViewById(R.id.txtquestion3);
                        questc.setText(quest3);
                    }

                }
                else
                {
                    // With no questions at all, the whole questions block is removed from the
                    // layout.
                    linlayoutquestions.setVisibility(View.GONE);
                }

            } else {


                // Twitter was handled by the outer branch, so here these reads always use the
                // "Heading" and "Content" columns.
                Heading = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, globalVariable.categoryID.equals("Twitter") ? "Name" : "Heading");
                Content = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, globalVariable.categoryID.equals("Twitter") ? "Text" : "Content");
                // Only these categories take Type from the row. Twitter and Gospel set it to a
                // fixed string.
                Type = l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Type");
                ImageName = "";

                // The prefix test ignores case. A heading starting "Bl. " switches both labels
                // from "saint" and "saints" to "blessed".
                if (globalVariable.categoryID.equals("Saints") && (Heading.substring(0, 2).toUpperCase().equals("BL"))) {
                    txtRef.setText("blessed");
                    txtRef3.setText("blessed");
                }
            }
        }

        // Saints headings are cut by position: index 4 up to the first comma is the name, its
        // first character picks the icon, and the rest is the second line. For "St. Agnes, Virgin"
        // this gives letter "A", heading "Agnes" and heading2 "Virgin". Without a comma the whole
        // heading after the prefix is the name.
        if (globalVariable.categoryID.equals("Saints")) {
            content = (TextView) findViewById(R.id.content); // content views
            heading = (TextView) findViewById(R.id.heading1);
            heading2 = (TextView) findViewById(R.id.heading2);
            heading3 = (TextView) findViewById(R.id.heading3);
            img = (ImageView) findViewById(R.id.saintImage);

            // Pick the letter icon from the fifth character of the heading, the name's first
            if (Heading.length() >= 5) {
                letter = Heading.substring(4, 5).toUpperCase();
            } else {
                // A heading shorter than five characters has no name character, and "0" then
                // selects the default icon.
                letter = "0";
            }

            // Each upper-case letter maps to its own drawable. Lower case cannot reach here,
            // because the letter was upper-cased.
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

            content.setText(Content);
            int comma = Heading.indexOf(",") < 0 ? Heading.length() : Heading.indexOf(",");
            // Math.min keeps the start at or before the end when a comma comes early. For "St,X"
            // the comma is at 2, so the slice is substring(2, 2) and the heading is empty rather
            // than throwing.
            heading.setText(Heading.substring(Math.min(4, comma), comma).replace(",", "").trim());
            // The slice starts at the comma, and every comma in it is removed. For "St. Agnes,
            // Virgin, Martyr" it is ", Virgin, Martyr", which becomes "Virgin Martyr" after the
            // replace and trim.
            heading2.setText(Heading.substring(comma, Heading.length()).replace(",", "").trim());
            // A "yyyy-MM-dd" Date column is shown as an English month name and day; any other
            // value shows no date.
            heading3.setText(Convert_DatetoString(l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Date")));

            // The initial's drawable is decoded to a bitmap here. The bitmap is local, not the
            // myBitmap field.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), letterimg);
            img.setImageBitmap(bitmap);
        } else if (globalVariable.categoryID.equals("Discover")) {
            content = (TextView) findViewById(R.id.content); // content views
            heading = (TextView) findViewById(R.id.heading); // content views
            heading.setText(Heading);
            content.setText(Content);
            txtDiscover.setText(Content);
            txtCal.setText(l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Empty3"));
            txtContact.setText(l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Empty1"));
            txtLocation.setText(l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Empty2"));
        } else {
            // Gospel, Prayers, News, Twitter and any unmatched category arrive here with Heading
            // and Content already set by the branches above.
            content = (TextView) findViewById(R.id.content); // content views
            heading = (TextView) findViewById(R.id.heading); // content views
            heading.setText(Heading);
            content.setText(Content);

            // Saints always takes the Saints branch above, so this condition never holds here. The
            // blessed labels for Saints come from the Saints check in the else branch above.
            if (globalVariable.categoryID.equals("Saints") && (Heading.substring(0, 2).toUpperCase().equals("BL"))) {
                txtRef.setText("blessed");
                txtRef3.setText("blessed");
            }

            // For Twitter the heading is set and then hidden, so the "@" name is not shown in this
            // view.
            if (globalVariable.categoryID.equals("Twitter")) {
                heading.setVisibility(View.GONE);
            }

        }
        //let's now display the thought if there is one ....
        final String categorytable;
        // For example, "Gospel" gives "GospelThoughts". The save paths write to the same table
        // name, while deleteBtnClicked uses globalVariable.thoughtCategory instead.
        categorytable = globalVariable.categoryID + "Thoughts";

        String thought = l_DatabaseHelper.getColumnFromTable(categorytable, "ThoughtID", globalVariable.thoughtID, "Thought");
        System.out.println("mythought " + thought);
        // When the lookup returns null, the field keeps its layout text and the screen starts as a
        // new thought.
        if (thought != null) {
            thoughtInput.setText(thought);
        }

        // A tap on the field switches the button to the save icon.
        thoughtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgedit.setBackgroundResource(R.drawable.saveiconw);
            }
        });

        // When focus leaves and the field has text, the thought is saved and the button returns to
        // the journal icon. When focus leaves an empty field, nothing is saved and the icon is
        // unchanged. When focus arrives, the save icon is shown.
        thoughtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (thoughtInput.getText().toString().length() > 0) {

                        // A fresh helper is opened for this write and closed right after it.
                        VocAppDatabaseHelper   l_DatabaseHelper  = new VocAppDatabaseHelper(getBaseContext());
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String datetime = dateFormat.format(cal.getTime());
                        String thoughtId="";

                        // Saves under the ThoughtID being edited. Without one, a new id is built
                        // from the category's first letter and the current "yyyy-MM-dd HH:mm:ss"
                        // time, so a Gospel thought gets "G" followed by the timestamp.
                        thoughtId = globalVariable.thoughtID;
                        // The generated id lives only in this local. globalVariable.thoughtID
                        // stays null, so a later save from this screen builds another id from its
                        // own time.
                        if (thoughtId==null){ thoughtId=globalVariable.categoryID.substring(0,1)+datetime;}

                        // The same "yyyy-MM-dd HH:mm:ss" string is passed as both date arguments.
                        String categorytable = globalVariable.categoryID + "Thoughts";
                        String description = thoughtInput.getText().toString();
                        System.out.println("This is the params " + categorytable + " - " + thoughtId + " - " + globalVariable.artID);
                        // Categories starting with "W" go through AddWowThoughts, which also takes
                        // ImageName, and the name is stored on the global object. All other
                        // categories use AddThoughts, which has one argument fewer.
                        if (globalVariable.categoryID.substring(0,1).equals("W"))
                        {
                            l_DatabaseHelper.AddWowThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, ImageName, "", "", "","");
                            globalVariable.setWowImageName(ImageName);
                        }
                        else
                        {
                            l_DatabaseHelper.AddThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, "", "", "","");
                        }
                        l_DatabaseHelper.close();
                        // The journal icon replaces the save icon once the text has been written.
                        imgedit.setBackgroundResource(R.drawable.journaliconww);
                    }
                } else {
                    imgedit.setBackgroundResource(R.drawable.saveiconw);
                }
            }
        });
        // The button saves non-empty text with the same id rule as the focus listener, then goes
        // back through this class's onBackPressed. With an empty field it only goes back, and it
        // does not delete a stored thought.
        imgedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thoughtInput.getText().toString().length() > 0) {

                    VocAppDatabaseHelper   l_DatabaseHelper  = new VocAppDatabaseHelper(getBaseContext());
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String datetime = dateFormat.format(cal.getTime());
                    String thoughtId="";

                    thoughtId = globalVariable.thoughtID;
                    if (thoughtId==null){ thoughtId=globalVariable.categoryID.substring(0,1)+datetime;}

                    String categorytable = globalVariable.categoryID + "Thoughts";
                    String description = thoughtInput.getText().toString();
                    System.out.println("This is the params " + categorytable + " - " + thoughtId + " - " + globalVariable.artID);
                    if (globalVariable.categoryID.substring(0,1).equals("W"))
                    {
                        l_DatabaseHelper.AddWowThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, ImageName, "", "", "","");
                        globalVariable.setWowImageName(ImageName);
                    }
                    else
                    {
                        l_DatabaseHelper.AddThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, "", "", "","");
                    }
                    l_DatabaseHelper.close();
                }
                onBackPressed();
            }
        });

    }
    //Use this to format the date to a string format
    private String Convert_DatetoString(String Date_info) {

        String formatted="";
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
        // Lenient parsing rolls out-of-range fields over instead of failing. For example, month 13
        // becomes January of the following year.
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
        sdfs.setLenient(true); // this is by default
        Date date = null;
        try {
            date = sdfs.parse(Date_info);
        }catch (ParseException e) {
            e.printStackTrace();
        }

        // A value that does not parse shows no date.
        formatted=date == null ? "" : sdf.format(date);
        return formatted;
    }

    /**
     * This reacts only to the add-event button's id. The Date column must start with "yyyy-MM-dd".
     * A shorter value throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    public void BtnAddEvent(View view) {
        globalVariable = (GlobalClass) getApplicationContext();
        final VocAppDatabaseHelper l_DatabaseHelper = new VocAppDatabaseHelper(getBaseContext());

        if(view.getId() == R.id.btnaddevent){
            String date=l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Date");

            System.out.println("anio"+date.substring(0, 4));
            System.out.println("mes"+date.substring(5, 7));
            System.out.println("dia"+date.substring(8, 10));


            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, hence the minus one. set leaves the seconds and
            // milliseconds from the current time unchanged.
            cal.set(Integer.valueOf(date.substring(0, 4)),Integer.valueOf(date.substring(5, 7))-1,Integer.valueOf(date.substring(8, 10)),9,30);
            // ACTION_EDIT with the calendar event item type asks a calendar app to open a
            // prefilled event editor. The extras below are the values it prefills.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("beginTime", cal.getTimeInMillis());
            intent.putExtra("allDay", true);
            intent.putExtra("rrule", "FREQ=YEARLY");
            // The end is 60 × 60 × 1000 = 3,600,000 ms, one hour after the start.
            intent.putExtra("endTime", cal.getTimeInMillis()+60*60*1000);
            intent.putExtra("title", l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Heading"));
            // No separators are added between parts. Content "D", contact "C" and when "W" give
            // the description "DContact: CWhen: W".
            String details="Contact: "+l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty1")+
                    "When: "+l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty3");
            intent.putExtra("description", l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Content")+details);

            intent.putExtra("eventLocation", l_DatabaseHelper.getColumnFromTable(globalVariable.categoryID,"ID",globalVariable.artID,"Empty2"));
            startActivity(intent);

        }
    }

    /**
     * This reacts only to the back view's id. It saves non-empty text with the same id rule as the
     * button, then calls super.onBackPressed directly, skipping this class's override and its log
     * line.
     */
    public void backBtnClicked(View v){
        if(v.getId() == R.id.back){
            if(thoughtInput.getText().toString().length()>0)
            {
                System.out.println("There is text in the thought ... "+thoughtInput.getText().toString());
                VocAppDatabaseHelper l_DatabaseHelper = new VocAppDatabaseHelper(getBaseContext());
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String datetime = dateFormat.format(cal.getTime());

                String thoughtId="";

                thoughtId = globalVariable.thoughtID;
                if (thoughtId==null){ thoughtId=globalVariable.categoryID.substring(0,1)+datetime;}

                String categorytable = globalVariable.categoryID + "Thoughts";
                String description = thoughtInput.getText().toString();
                System.out.println("This is the params " + categorytable + " - " + thoughtId + " - " + globalVariable.artID);
                if (globalVariable.categoryID.substring(0,1).equals("W"))
                {
                    l_DatabaseHelper.AddWowThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, ImageName, "", "", "","");
                    globalVariable.setWowImageName(ImageName);
                }
                else
                {
                    l_DatabaseHelper.AddThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, "", "", "","");
                }
                l_DatabaseHelper.close();
            }
            super.onBackPressed();
        }

    }

    /**
     * This saves the same way as the back button, then opens MainHomeActivity. finish removes this
     * screen, so back from home does not return here.
     */
    public void backHome(View v){
        if(v.getId() == R.id.backhome){
            if(thoughtInput.getText().toString().length()>0)
            {
                System.out.println("There is text in the thought ... "+thoughtInput.getText().toString());
                VocAppDatabaseHelper l_DatabaseHelper = new VocAppDatabaseHelper(getBaseContext());
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String datetime = dateFormat.format(cal.getTime());

                String thoughtId="";

                thoughtId = globalVariable.thoughtID;
                if (thoughtId==null){ thoughtId=globalVariable.categoryID.substring(0,1)+datetime;}

                String categorytable = globalVariable.categoryID + "Thoughts";
                String description = thoughtInput.getText().toString();
                System.out.println("This is the params " + categorytable + " - " + thoughtId + " - " + globalVariable.artID);
                if (globalVariable.categoryID.substring(0,1).equals("W"))
                {
                    l_DatabaseHelper.AddWowThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, ImageName, "", "", "","");
                    globalVariable.setWowImageName(ImageName);
                }
                else
                {
                    l_DatabaseHelper.AddThoughts(categorytable, thoughtId, description, datetime, datetime, globalVariable.artID, "", "", "","");
                }
                l_DatabaseHelper.close();
            }
            Intent intent = new Intent(EditThought.this, MainHomeActivity.class);
            startActivity(intent);
            finish();

        }

    }

    /**
     * The row is deleted from the table named by globalVariable.thoughtCategory, matched on
     * ThoughtID. Choosing "No" only closes the dialog.
     */
    public void deleteBtnClicked(View v){
        if(v.getId() == R.id.delete){
            final VocAppDatabaseHelper vocappdb = new
                    VocAppDatabaseHelper(getBaseContext());
            final String tablename = globalVariable.thoughtCategory;
            AlertDialog.Builder builder = new AlertDialog.Builder(EditThought.this);
            builder.setMessage("Are you sure you want to delete this thought?.");
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            vocappdb.DeleteRow(tablename, "ThoughtID", globalVariable.thoughtID);
                            vocappdb.close();
                            dialog.cancel();

                            Intent intent = new Intent(EditThought.this, MainActivity.class);

                            // The tab is stored on the global object before MainActivity starts.
                            globalVariable.setTabSelected("4");
                            startActivity(intent);
                            finish();

                        }
                    });

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        }

    }

    /**
     * Only the reference is dropped here. The bitmap is recycled only in onDestroy.
     */
    @Override
    public void onPause() {

        super.onPause();
        System.out.println("I am on the On Pause of esitThought");

        if (myBitmap != null) {
            myBitmap = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("I am on the On Stop of editThought");
        if (myBitmap != null) {
            myBitmap = null;
        }

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        System.out.println("I am on the On Destroy of editThought");

        if (myBitmap != null) {
            myBitmap.recycle();
            myBitmap = null;
        }

        // unbindDrawables removes every child view but leaves the root in the content view. That
        // is why the lookup just below still finds it.
        unbindDrawables(findViewById(R.id.editThoughtRoot));
        // System.gc only requests a collection, and the runtime may ignore the request.
        System.gc();
        findViewById(R.id.editThoughtRoot)
                .invalidate();


    }


    /**
     * The traversal is depth-first. It clears every view's background callback so drawables no
     * longer point back to views, and each group's children are visited before removeAllViews. In
     * the other order getChildCount would already be zero and the children would be skipped.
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

    /**
     * This logs and then runs the default back behaviour, which finishes this activity. The save
     * button reaches this override, and backBtnClicked bypasses it.
     */
    @Override
    public void onBackPressed() {

        System.out.println("I am on the On Back Pressed of addThought");
        super.onBackPressed();

    }

}
