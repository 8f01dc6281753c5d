/*
 * Checks the content tabs: each test inserts rows through the helper's Add* methods, opens
 * MainActivity on one tab with openTab, then reads list rows through Screens and follows a tap
 * into the screen it starts. The helper and GlobalClass come from the application Robolectric
 * creates for each test, so one test's rows are not seen in another. Dates come from day(),
 * relative to today, so the windows checked (the coming week, the last 300 days, upcoming events)
 * hold on any run date. Some taps are also checked through GlobalClass's ArtID and CategoryID.
 */
package com.caltato.vocapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.caltato.vocapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The nine tabs of MainActivity's TabFragment, filled through the helper's Add* calls. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Field initialisers run for each test instance, after Robolectric has created that test's
     * application.
     */
    private final GlobalClass global = (GlobalClass) RuntimeEnvironment.getApplication();
    private final VocAppDatabaseHelper db = new VocAppDatabaseHelper(global);

    @Test
    public void tabSelectedOpensThatPageWithItsColoursAndTheBackKeyGoesHome() {
        // Tab "2" maps to ViewPager position 1, the Saints page, with the saint background and the
        // red tab bar.
        MainActivity main = openTab("2");
        assertEquals(1, TabFragment.viewPager.getCurrentItem());
        assertTrue(page(main, 1) instanceof Saints_Fragment);
        assertEquals(R.drawable.saintbackground, shadowOf(TabFragment.linlayout.getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#BBC21b23"), ((ColorDrawable) TabFragment.tabLayout.getBackground()).getColor());

        // TabFragment's background and tab bar fields are static, so after selecting position 3
        // they show the journal page's colours.
        TabFragment.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.journalbackground, shadowOf(TabFragment.linlayout.getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#BB294D81"), ((ColorDrawable) TabFragment.tabLayout.getBackground()).getColor());
        // No thought yet: the Thoughts page shows its empty panel.
        assertEquals(View.VISIBLE, main.findViewById(R.id.nothoughts).getVisibility());

        // Both the down and the up event are sent; the activity must start MainHomeActivity and
        // finish itself.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void gospelListsTheReadingsOfTheComingWeekAndATapOpensOne() {
        // Readings are placed at -1, 0, 2, 9 and 3 days; only the ones at 0, 2 and 3 fall within
        // today and the coming week, so 3 rows are listed in date order, even though G3 is
        // inserted after G9.
        db.AddGospel("Gospel", "G0", "Wednesday", "", "<p>Yesterday's text</p>", "Lk 1:5-25", "", day(-1), "", "");
        db.AddGospel("Gospel", "G1", "Thursday of Advent", "", "<p>The book of the genealogy</p>", "Mt 1:1-17", "", day(0), "", "");
        db.AddGospel("Gospel", "G2", "Saturday or Memorial of St Peter", "", "<p>Hail, full of grace</p>", "Lk 1:26-38",
                "1. Who is sent? 2. What is said? 3. What is the answer?", day(2), "", "");
        db.AddGospel("Gospel", "G9", "Next week", "", "<p>Later text</p>", "Jn 1:1-18", "", day(9), "", "");
        db.AddGospel("Gospel", "G3", "Memorial of St Gregory, doctor of the Church", "", "<p>You are the salt</p>", "Mt 5:13-19", "", day(3), "", "");

        MainActivity main = openTab("1");
        ListView list = list(main, 0);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Mt 1:1-17", text(list, 0, R.id.gospelRef));
        // For the title "Saturday or Memorial of St Peter", the row shows only the part after
        // "or".
        assertEquals("Memorial of St Peter", text(list, 1, R.id.date));
        assertEquals("Memorial of St Gregory, doctor of the Church", text(list, 2, R.id.date));

        // Row 1 is G2, the reading two days ahead; the article is built from the intent the tap
        // started.
        NewArticles article = Robolectric.buildActivity(NewArticles.class, tap(main, list, 1)).setup().get();
        assertEquals("Lk 1:26-38", ((TextView) article.findViewById(R.id.heading)).getText().toString());
        // The <p> markup is removed, and trim drops the whitespace left around the rendered text.
        assertEquals("Hail, full of grace", ((TextView) article.findViewById(R.id.content)).getText().toString().trim());
        // The questions string is split on its numbered items, so the second field holds "What is
        // said? " with its trailing space.
        assertEquals("What is said? ", ((TextView) article.findViewById(R.id.txtquestion2)).getText().toString());
        assertEquals("word of the day", ((TextView) article.findViewById(R.id.txtref)).getText().toString());
    }

    @Test
    public void gospelCalendarDateOpensThatDaysReading() {
        db.AddGospel("Gospel", "G1", "Thursday", "", "<p>Text one</p>", "Mt 1:1-17", "", day(0), "", "");
        db.AddGospel("Gospel", "G3", "Saturday", "", "<p>Text three</p>", "Lk 1:26-38", "", day(2), "", "");
        MainActivity main = openTab("1");

        // The calendar button shows a date picker fragment with a tag; its dialog is set two days
        // ahead and confirmed.
        main.findViewById(R.id.calenderbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("fragment_date_picker_name");
        DatePickerDialog dialog = (DatePickerDialog) picker.getDialog();
        Calendar in2Days = Calendar.getInstance();
        in2Days.add(Calendar.DATE, 2);
        dialog.updateDate(in2Days.get(Calendar.YEAR), in2Days.get(Calendar.MONTH), in2Days.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming the date opens the article for that day's reading, G3, whose id and category
        // are left in GlobalClass.
        assertEquals(NewArticles.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("G3", global.getArtID());
        assertEquals("Gospel", global.getCategoryID());
    }

    @Test
    public void saintsListsTheLast300DaysWithLetterNameAndSubtitleAndATapOpensOne() {
        // Saints are placed at -301, -5, -1 and -9 days; S0 falls outside the last 300 days, and
        // the others are listed newest first: Agnes, Benedict, Joseph.
        db.AddSaints("Saints", "S0", "St. Old, Bishop", "Long ago", "old", day(-301), "Memorial", "", "", "");
        db.AddSaints("Saints", "S1", "St. Benedict, Abbot", "Father of monks", "ben", day(-5), "Feast", "", "", "");
        db.AddSaints("Saints", "S2", "St. Agnes, Virgin and Martyr", "Agnes was twelve", "agnes", day(-1), "Memorial", "", "", "");
        db.AddSaints("Saints", "S3", "St. Joseph", "Guardian of the family", "joseph", day(-9), "Solemnity", "", "", "");

        MainActivity main = openTab("2");
        ListView list = list(main, 1);
        assertEquals(3, list.getAdapter().getCount());
        // The heading is split at its comma, the name going into gospel and the rest into gospel1;
        // with no comma, gospel1 is empty.
        assertEquals("St. Joseph|", text(list, 2, R.id.gospel) + "|" + text(list, 2, R.id.gospel1)); // a heading without a comma
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("St. Agnes", ((TextView) row.findViewById(R.id.gospel)).getText().toString());
        assertEquals("Virgin and Martyr", ((TextView) row.findViewById(R.id.gospel1)).getText().toString());
        // The row's icon for Agnes must be created from R.drawable.a.
        assertEquals(R.drawable.a, shadowOf(((ImageView) row.findViewById(R.id.gospelImage)).getDrawable()).getCreatedFromResId());
        assertEquals("St. Benedict", text(list, 1, R.id.gospel));

        NewArticles article = Robolectric.buildActivity(NewArticles.class, tap(main, list, 1)).setup().get();
        // In the article, "St. Benedict, Abbot" is split into the name without "St. " and the part
        // after the comma.
        assertEquals("Benedict", ((TextView) article.findViewById(R.id.heading1)).getText().toString());
        assertEquals("Abbot", ((TextView) article.findViewById(R.id.heading2)).getText().toString());
        assertEquals("Father of monks", ((TextView) article.findViewById(R.id.content)).getText().toString());
        // The saint image is a BitmapDrawable, and its bitmap's shadow reports the resource it was
        // decoded from.
        Bitmap letter = ((BitmapDrawable) ((ImageView) article.findViewById(R.id.saintImage)).getDrawable()).getBitmap();
        assertEquals(R.drawable.br, shadowOf(letter).getCreatedFromResId());
    }

    @Test
    public void prayersListsTheLatestVersionAndATapOpensOneWhoseBackCloses() {
        // With two prayer versions, only prayers tagged with version 2 are listed, so P1 is left
        // out and the list has 2 rows.
        db.AddVersion("PrayerVersion", 1, 1, "2026-01-01", 1);
        db.AddVersion("PrayerVersion", 2, 2, "2026-06-01", 2);
        db.AddPrayers("Prayers", "P1", "Old prayer", "Old words", "old", "2026-01-01", "Morning", "", "", "", 1);
        db.AddPrayers("Prayers", "P2", "Prayer for vocations", "Lord of the harvest", "voc", "2026-06-01", "Vocations", "", "", "", 2);
        db.AddPrayers("Prayers", "P3", "Evening prayer", "Stay with us", "eve", "2026-06-01", "Evening", "", "", "", 2);

        MainActivity main = openTab("3");
        ListView list = list(main, 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Prayer for vocations", text(list, 0, R.id.date));
        // The gospelRef field of a prayer row holds the prayer's category.
        assertEquals("Evening", text(list, 1, R.id.gospelRef));

        NewArticles article = Robolectric.buildActivity(NewArticles.class, tap(main, list, 1)).setup().get();
        assertEquals("Evening prayer", ((TextView) article.findViewById(R.id.heading)).getText().toString());
        assertEquals("Stay with us", ((TextView) article.findViewById(R.id.content)).getText().toString());
        article.findViewById(R.id.back).performClick();
        assertTrue(article.isFinishing());
    }

    @Test
    public void discoverListsUpcomingEventsWithThePromptAsRow1AndEachTapOpensItsOwnPage() {
        // D0 lies in the past and is left out; the three upcoming events plus the prompt row give
        // 4 rows, with the prompt at position 1 pushing the later events down by one.
        db.AddDiscover("Discover", "D0", "Past retreat", "Over", "past", day(-3), "Event", "", "", "");
        db.AddDiscover("Discover", "D1", "Vocations day", "Come and see", "d1", day(5), "Event", "Sr Ann 0123", "Leeds", "Saturday 10am");
        db.AddDiscover("Discover", "D2", "Discernment weekend", "Two days of prayer", "d2", day(10), "Retreat", "Fr Tom 0456", "York", "Friday 6pm");
        db.AddDiscover("Discover", "D3", "Pilgrimage", "Walk to the shrine", "d3", day(20), "Event", "Office 0789", "Walsingham", "Monday 9am");

        MainActivity main = openTab("5");
        ListView list = list(main, 4);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Vocations day", text(list, 0, R.id.head));
        assertEquals("ADD YOUR EVENT HERE", text(list, 1, R.id.gospelRef));
        assertEquals("Discernment weekend", text(list, 2, R.id.head));
        assertEquals("Pilgrimage", text(list, 3, R.id.head));

        // Tapping the prompt starts a view intent for the events website instead of an article.
        Intent add = tap(main, list, 1);
        assertEquals(Intent.ACTION_VIEW, add.getAction());
        assertEquals("https://www.events.example/add-an-event", add.getDataString());

        // Position 2 opens D2, the second event, because the prompt takes position 1.
        NewArticles article = Robolectric.buildActivity(NewArticles.class, tap(main, list, 2)).setup().get();
        assertEquals("D2", global.getArtID());
        assertEquals("Two days of prayer", ((TextView) article.findViewById(R.id.DiscoverText)).getText().toString());
        TextView title = article.findViewById(R.id.heading);
        assertTrue(title.isShown());
        assertEquals("Discernment weekend", title.getText().toString());
        assertEquals("York", ((TextView) article.findViewById(R.id.LocationText)).getText().toString());
        // The add-event button starts a calendar ACTION_EDIT intent; its beginTime, formatted as
        // yyyy-MM-dd, must equal the event date from day(10).
        article.findViewById(R.id.btnaddevent).performClick();
        Intent event = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("Discernment weekend", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(day(10), new SimpleDateFormat("yyyy-MM-dd").format(event.getLongExtra("beginTime", 0)));
    }

    @Test
    public void discoverWithOneEventShowsThePromptAndATapOnTheEventOpensTheEvent() {
        db.AddDiscover("Discover", "D1", "Vocations day", "Come and see", "d1", day(5), "Event", "Sr Ann 0123", "Leeds", "Saturday 10am");

        // With a single event, the prompt is still at position 1, so the list has 2 rows and the
        // event stays at position 0.
        MainActivity main = openTab("5");
        ListView list = list(main, 4);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("ADD YOUR EVENT HERE", text(list, 1, R.id.gospelRef));
        assertEquals(NewArticles.class.getName(), tap(main, list, 0).getComponent().getClassName());
        assertEquals("D1", global.getArtID());
    }

    @Test
    public void newsListsTweetsWithLogoOrCachedImageAndATapOpensTheTweetToShare() throws Exception {
        // External storage is reported as mounted, and a 4x4 PNG is written to the external cache
        // dir under the name the second tweet's image field uses.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (FileOutputStream out = new FileOutputStream(new File(global.getExternalCacheDir(), "parishlogo.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // T1 has the later timestamp and is listed first; its image name is matched to the bundled
        // R.drawable.crux.
        db.AddTwitter("Twitter", "T1", "crux", "feed", "Synod opens in Rome", "2026-12-16 09:00:00", "cruximg", "url", "", "");
        db.AddTwitter("Twitter", "T2", "stmaryparish", "feed", "Carol service tonight", "2026-12-15 18:00:00", "parishlogo", "url", "", "");

        MainActivity main = openTab("6");
        ListView list = list(main, 5);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Synod opens in Rome", ((TextView) row.findViewById(R.id.twitter)).getText().toString());
        assertEquals(R.drawable.crux, shadowOf(((ImageView) row.findViewById(R.id.TwitterImage)).getDrawable()).getCreatedFromResId());
        row = list.getAdapter().getView(1, null, list);
        assertEquals("@stmaryparish", ((TextView) row.findViewById(R.id.TwitterRef)).getText().toString());
        // The parish row's image comes from the cached file, so here the only check is that a
        // drawable was set.
        assertNotNull(((ImageView) row.findViewById(R.id.TwitterImage)).getDrawable());

        NewArticles article = Robolectric.buildActivity(NewArticles.class, tap(main, list, 1)).setup().get();
        assertEquals("Carol service tonight", ((TextView) article.findViewById(R.id.twitter)).getText().toString());
        assertEquals(View.VISIBLE, article.findViewById(R.id.cardviewtwitter).getVisibility());
        article.findViewById(R.id.share).performClick();
        // The share button starts a chooser, and the intent to be shared travels in EXTRA_INTENT;
        // its text begins with the @handle, a dash and the tweet.
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("@stmaryparish - Carol service tonight"));
    }

    @Test
    public void thoughtsListsEveryCategoryAndATapOpensThatThought() {
        // One reading, one saint and one prayer are added, and each thought below points back to
        // one of them by its id.
        db.AddGospel("Gospel", "G1", "Thursday", "", "<p>Text</p>", "Mt 1:1-17", "", day(0), "", "");
        db.AddSaints("Saints", "S1", "St. Agnes, Virgin", "Agnes was twelve", "agnes", day(-1), "Memorial", "", "", "");
        db.AddPrayers("Prayers", "P1", "Evening prayer", "Stay with us", "eve", "2026-06-01", "Evening", "", "", "", 0);
        db.AddThoughts("GospelThoughts", "G2026-12-01 10:00:00", "A family tree of grace", "2026-12-01 10:00:00", "2026-12-01 10:00:00", "G1", "", "", "", "");
        db.AddThoughts("SaintsThoughts", "S2026-12-02 10:00:00", "Courage at twelve", "2026-12-02 10:00:00", "2026-12-02 10:00:00", "S1", "", "", "", "");
        db.AddThoughts("PrayersThoughts", "P2026-12-03 10:00:00", "Stay with me too", "2026-12-03 10:00:00", "2026-12-03 10:00:00", "P1", "", "", "", "");

        MainActivity main = openTab("4");
        ListView list = list(main, 3);
        // Once thoughts exist, the empty panel is GONE and the 3 thoughts are listed in the order
        // of their timestamps.
        assertEquals(View.GONE, main.findViewById(R.id.nothoughts).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("A family tree of grace", text(list, 0, R.id.thought));
        assertEquals("Courage at twelve", text(list, 1, R.id.thought));
        // On the prayer thought's row, gospelRef shows the linked prayer's category.
        assertEquals("Evening", text(list, 2, R.id.gospelRef));

        // Tapping the saint thought opens EditThought with the thought text and the saint's name
        // without "St. " or the part after the comma.
        EditThought edit = Robolectric.buildActivity(EditThought.class, tap(main, list, 1)).setup().get();
        assertEquals("Courage at twelve", ((TextView) edit.findViewById(R.id.et2)).getText().toString());
        assertEquals("Agnes", ((TextView) edit.findViewById(R.id.heading1)).getText().toString());
        edit.findViewById(R.id.back).performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void linksListsTheLatestVersionAndATapOpensTheLinkWithItsScheme() {
        // With two link versions, only links tagged with version 2 are listed, and Vocations comes
        // first.
        db.AddLinksVersion("LinksVersion", 1, 1);
        db.AddLinksVersion("LinksVersion", 2, 2);
        db.AddLinks("Links", "1", "Old site", "old.example", 1);
        db.AddLinks("Links", "2", "Diocese", "www.diocese.example", 2);
        db.AddLinks("Links", "3", "Vocations", "https://vocations.example/", 2);

        MainActivity main = openTab("8");
        ListView list = list(main, 7);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Vocations", text(list, 0, R.id.date));
        assertEquals("https://vocations.example/", tap(main, list, 0).getDataString());
        assertEquals("http://www.diocese.example", tap(main, list, 1).getDataString());
    }

    @Test
    public void infoShowsTheIntroText() {
        // Of the two intro rows, the info page shows the text of the second.
        db.AddIntro("Intro", "1", "Old welcome");
        db.AddIntro("Intro", "2", "Welcome: read, pray and write your thoughts.");
        MainActivity main = openTab("9");
        assertEquals("Welcome: read, pray and write your thoughts.",
                ((TextView) page(main, 8).getView().findViewById(R.id.txtInfo)).getText().toString());
    }

    /**
     * Returns today shifted by offset days, formatted as yyyy-MM-dd like the dates the Add* calls
     * store; Calendar.add rolls across months and years, so an offset of -1 on the first of a
     * month gives the last day of the month before.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
