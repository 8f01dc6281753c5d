package com.caltato.vocapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.caltato.vocapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Writing a thought on an article (NewArticles), and editing or deleting it (EditThought). */
@RunWith(RobolectricTestRunner.class)
public class ThoughtScreensTest {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static final String NOW = TODAY + " \\d\\d:\\d\\d:\\d\\d";

    private final GlobalClass global = (GlobalClass) RuntimeEnvironment.getApplication();
    private final VocAppDatabaseHelper db = new VocAppDatabaseHelper(global);

    @Before
    public void addReading() {
        db.AddGospel("Gospel", "G1", "Thursday", "", "<p>The book of the genealogy</p>", "Mt 1:1-17", "", TODAY, "", "");
    }

    @Test
    public void thoughtWrittenOnAReadingShowsFirstOnTheThoughtsTabWithItsTime() {
        addThought("G2026-01-05 08:00:00", "An older thought");
        MainActivity main = openTab("1");
        NewArticles article = Robolectric.buildActivity(NewArticles.class, tap(main, list(main, 0), 0)).setup().get();
        ((EditText) article.findViewById(R.id.et2)).setText("Grace runs through every name");
        article.findViewById(R.id.GospelImage).performClick();
        assertTrue(article.isFinishing());

        TabFragment.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView thoughts = list(main, 3);
        assertEquals(2, thoughts.getAdapter().getCount());
        assertEquals("Grace runs through every name", text(thoughts, 0, R.id.thought));
        assertTrue(text(thoughts, 0, R.id.date).matches(NOW));
        assertEquals("An older thought", text(thoughts, 1, R.id.thought));
    }

    @Test
    public void editingTheOlderOfTwoThoughtsOnAReadingSavesThatThoughtWithItsTime() {
        // Its questions text holds one question only: the others stay empty.
        db.AddGospel("Gospel", "G1", "Thursday", "", "<p>The book of the genealogy</p>", "Mt 1:1-17", "1. Who is named first?", TODAY, "", "");
        addThought("G2026-12-01 10:00:00", "First thought");
        addThought("G2026-12-02 10:00:00", "Second thought");
        MainActivity main = openTab("4");
        ListView thoughts = list(main, 3);
        assertEquals("First thought", text(thoughts, 1, R.id.thought));

        EditThought edit = Robolectric.buildActivity(EditThought.class, tap(main, thoughts, 1)).setup().get();
        assertEquals("Mt 1:1-17", ((TextView) edit.findViewById(R.id.heading)).getText().toString());
        assertEquals("Who is named first?|", ((TextView) edit.findViewById(R.id.txtquestion1)).getText() + "|"
                + ((TextView) edit.findViewById(R.id.txtquestion2)).getText());
        EditText editor = edit.findViewById(R.id.et2);
        assertEquals("First thought", editor.getText().toString());
        editor.setText("First thought, rewritten");
        edit.findViewById(R.id.backhome).performClick();
        assertEquals(MainHomeActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());

        assertEquals("First thought, rewritten", db.getColumnFromTable("GospelThoughts", "ThoughtID", "G2026-12-01 10:00:00", "Thought"));
        assertTrue(db.getColumnFromTable("GospelThoughts", "ThoughtID", "G2026-12-01 10:00:00", "DateUpdated").matches(NOW));
        assertEquals("Second thought", db.getColumnFromTable("GospelThoughts", "ThoughtID", "G2026-12-02 10:00:00", "Thought"));
    }

    @Test
    public void deleteAsksYesOrNoThenRemovesTheThoughtAndReturnsToTheThoughtsTab() {
        addThought("G2026-12-01 10:00:00", "Keep this one");
        addThought("G2026-12-02 10:00:00", "Delete this one");
        MainActivity main = openTab("4");
        EditThought edit = Robolectric.buildActivity(EditThought.class, tap(main, list(main, 3), 0)).setup().get();

        answerDelete(edit, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.NumEntries("GospelThoughts"));
        assertFalse(edit.isFinishing());
        answerDelete(edit, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, db.NumEntries("GospelThoughts"));
        assertTrue(edit.isFinishing());

        MainActivity tabs = Robolectric.buildActivity(MainActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TabFragment.viewPager.getCurrentItem());
        ListView thoughts = list(tabs, 3);
        assertEquals(1, thoughts.getAdapter().getCount());
        assertEquals("Keep this one", text(thoughts, 0, R.id.thought));
    }

    private static void answerDelete(EditThought edit, int button) {
        edit.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this thought?.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addThought(String id, String text) {
        String time = id.substring(1);
        db.AddThoughts("GospelThoughts", id, text, time, time, "G1", "", "", "", "");
    }
}
