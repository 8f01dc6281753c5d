/*
 * Shows one stored item and lets the user attach a written thought to it. onCreate reads the item
 * chosen through the shared GlobalClass (categoryID names the table, artID the row) using
 * VocAppDatabaseHelper. It fills the heading, content and "date | type" views and loads a matching
 * PNG from the external cache directory when one exists. backBtnClicked saves any typed thought
 * into the category's Thoughts table and returns to Articles; the system back key also returns
 * there but saves nothing. The bitmap reference is dropped on pause and stop, and on destroy the
 * bitmap is recycled and the view tree is detached.
 */
package com.caltato.vocapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddThought extends AppCompatActivity {
    TextView Ref;
    TextView content, heading, dateandType;
    String Content, Heading, ImageName, Type, Date, DateAndType;

    EditText thoughtInput;
    Bitmap myBitmap;
    /**
     * Application object shared across screens; categoryID must be set before this screen opens,
     * because equals is called on it directly.
     */
    private GlobalClass globalVariable;
    ImageView image;
    File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_a_thought_layout);
        thoughtInput = (EditText) findViewById(R.id.et2);
        thoughtInput.setMinLines(2);
        image = (ImageView) findViewById(R.id.image);

        globalVariable = (GlobalClass) getApplicationContext();

        VocAppDatabaseHelper help = new VocAppDatabaseHelper(
                getBaseContext());

        // Twitter rows are keyed by TwitterID and use the Name and Text columns, while all other
        // tables are keyed by ID.
        if (globalVariable.categoryID.equals("Twitter")) {
            // Read Data Here
            Heading = help.getColumnFromTable(globalVariable.categoryID,
                    "TwitterID", globalVariable.artID, "Name");
            Content = help.getColumnFromTable(globalVariable.categoryID,
                    "TwitterID", globalVariable.artID, "Text");
            Type = "Twitter";
            Date = help.getColumnFromTable(globalVariable.categoryID,
                    "TwitterID", globalVariable.artID, "Date");
            ImageName = help.getColumnFromTable(globalVariable.categoryID,
                    "TwitterID", globalVariable.artID, "ImageName");

        } else {
            if (globalVariable.categoryID.equals("Gospel")) {
                // Read Data Here
                Heading = help.getColumnFromTable(globalVariable.categoryID,
                        "ID", globalVariable.artID, "Day");

                String GospelText = help.getColumnFromTable(globalVariable.categoryID,
                        "ID", globalVariable.artID, "GospelText");
                String Questions = help.getColumnFromTable(globalVariable.categoryID,
                        "ID", globalVariable.artID, "Questions");
                // The Gospel text and questions are joined with HTML line breaks and then
                // flattened to plain text by Html.fromHtml, so the breaks become newlines and any
                // other markup is dropped.
                Content = GospelText + "<BR><BR>" + Questions;
                Content = Html.fromHtml(Content).toString();

                Type = "Gospel";
                Date = help.getColumnFromTable(globalVariable.categoryID, "ID",
                        globalVariable.artID, "Date");

                ImageName = "";
            } else {
                // Read Data Here
                Heading = help.getColumnFromTable(
                        globalVariable.categoryID,
                        "ID",
                        globalVariable.artID,
                        (globalVariable.categoryID.equals("Twitter") ? "Name"
                                : "Heading"));
                Content = help.getColumnFromTable(
                        globalVariable.categoryID,
                        "ID",
                        globalVariable.artID,
                        (globalVariable.categoryID.equals("Twitter") ? "Text"
                                : "Content"));
                Type = help.getColumnFromTable(globalVariable.categoryID,
                        "ID", globalVariable.artID, "Type");
                Date = help.getColumnFromTable(globalVariable.categoryID,
                        "ID", globalVariable.artID, "Date");
                // The ".png" suffix is removed here because the file path built below adds it
                // back.
                ImageName = help.getColumnFromTable(globalVariable.categoryID,
                        "ID", globalVariable.artID, "ImageName").replace(
                        ".png", "");
            }
        }

        // Wow and Gospel items take their image name from GlobalClass rather than from the row,
        // which replaces the name read above; for Gospel it replaces the empty name.
        if (globalVariable.categoryID.equals("Wow")
                || globalVariable.categoryID.equals("Gospel")) {
            ImageName = globalVariable.getWowImageName();
        }

        DateAndType = Date + " | " + Type;

        // get external file directory
        // Find the dir to save cached images

        File cacheDir;
        String extStorageDirectory, imagePath;

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            cacheDir = getExternalCacheDir();
        } else {
            cacheDir = null;
        }

        extStorageDirectory = (cacheDir != null) ? cacheDir.toString() : null;

        // Example: with ImageName "pic" the path is the cache directory followed by "/pic.png".
        imagePath = extStorageDirectory + "/" + ImageName + ".png";
        imageFile = new File(imagePath);
        // End of external file directory

        content = (TextView) findViewById(R.id.content);
        heading = (TextView) findViewById(R.id.heading);
        dateandType = (TextView) findViewById(R.id.datetype);

        heading.setText(Heading);
        content.setText(Content);
        dateandType.setText(DateAndType);

        // Without a matching file, the image view keeps whatever the layout gives it and myBitmap
        // stays null.
        if (imageFile.exists()) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes at half the width and half the height, which is a quarter
            // of the pixels.
            options.inSampleSize = 2;

            myBitmap = BitmapFactory.decodeFile(imagePath, options);
            System.out.println("the file is in " + imagePath);

            Display display = getWindowManager().getDefaultDisplay();
            int screenHeight = display.getHeight();
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // Sets the height to half the screen height on the view's existing LayoutParams, for
            // example 960 on a display 1920 pixels tall.
            layoutParams.height = screenHeight / 2;
            image.setImageBitmap(myBitmap);

        }

    }

    /**
     * Click handler for the back button; any other view is ignored. Empty input saves nothing, but
     * in either case the user is taken to Articles and this screen is finished.
     */
    public void backBtnClicked(View view) {
        if (view.getId() == R.id.back) {
            if (thoughtInput.getText().toString().length() > 0) {
                System.out.println("There is text in the thought ... "+thoughtInput.getText().toString());
                VocAppDatabaseHelper help = new VocAppDatabaseHelper(getBaseContext());

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String Date = sdf.format(cal.getTime());
                // The ID is the category's first letter followed by the yyyy-MM-dd HH:mm:ss
                // timestamp, and category Wow saves into table "WowThoughts". Two saves within the
                // same second give the same ID, and categoryID must be non-empty for substring(0,
                // 1).
                String ID = globalVariable.categoryID.substring(0, 1) + Date;
                String TableToSave = globalVariable.categoryID + "Thoughts";
                System.out.println("my saving thought is" + thoughtInput.getText().toString());

                String ThoughtText = thoughtInput.getText().toString();
                System.out.println("This is the params "+TableToSave + " - " + ID + " - " + globalVariable.artID);
                // Any category whose first letter is W goes through AddWowThoughts, which also
                // stores the image name, and that name is written back to GlobalClass. The same
                // timestamp is passed for both date arguments.
                if (globalVariable.categoryID.substring(0, 1).equals("W")) {
                    help.AddWowThoughts(TableToSave, ID, ThoughtText, Date,
                            Date, globalVariable.artID, ImageName, "", "", "", "");
                    globalVariable.setWowImageName(ImageName);
                } else {
                    help.AddThoughts(TableToSave, ID, ThoughtText, Date, Date,
                            globalVariable.artID, "", "", "", "");
                }

                help.close();

            }
            Intent go = new Intent(AddThought.this, Articles.class);
            startActivity(go);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        System.out.println("I am on the On Back Pressed of addThought");

        Intent go = new Intent(AddThought.this, Articles.class);
        startActivity(go);
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("I am on the On Pause of addThought");
        // Only the reference is dropped: the image view still draws this bitmap when the screen
        // comes back, and drawing a recycled bitmap throws.
        if (myBitmap != null) {
            myBitmap = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("I am on the On Stop of addThought");
        if (myBitmap != null) {
            myBitmap = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("I am on the On Destroy of addThought");

        if (myBitmap != null) {
            myBitmap.recycle();
            myBitmap = null;
        }

        // The layout must contain a view with id addThoughtRoot, because unbindDrawables
        // dereferences the result directly.
        unbindDrawables(findViewById(R.id.addThoughtRoot));
        System.gc();
        if (image != null)
        {
            image.setImageDrawable(null);
        }


    }

    /**
     * Walks the view tree depth first and clears each background's callback so the drawable no
     * longer refers to its view. Each group is emptied only after all of its children have been
     * visited.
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

}
