/*
 * Exercises the home screen, Articles and the thought screens under Robolectric, on rows seeded
 * before every test, by reading views and recorded intents. Screens are chained the way Android
 * chains them: a tap records an intent, and open checks that intent's target and builds the
 * activity from it. Other tests set category, article and thought IDs on GlobalClass and start a
 * screen directly. A like is checked in two places: the table's Likes column, read at once, and
 * the key count on VocAppServer, which is waited for with waitFor.
 */
package com.caltato.vocapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.caltato.vocapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Set;

import javax.imageio.ImageIO;

import vocappserver.VocAppServer;

/** Home screen tiles and thoughts list, and the Articles screen with its menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeArticlesTest {
    /**
     * Created again in setUp for every test; all seed rows are written through it.
     */
    private VocAppDatabaseHelper db;

    @Before
    public void setUp() throws IOException {
        // Mounted storage comes first so getExternalCacheDir, where png writes pictures, returns a
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        db = new VocAppDatabaseHelper(RuntimeEnvironment.getApplication());
        // An older and a newer row per category: the home tiles show the newer one.
        db.AddWow("Wow", "W1", "Be still", "and know", "wow1", "2026-03-01", "Wow", "", "", "");
        db.AddVersion("WowVersion", 1, 1, "2026-03-01", 1);
        db.AddDiscover("Discover", "D1", "Old retreat", "Past", "disc1", "2026-01-01", "Retreat", "", "", "");
        db.AddDiscover("Discover", "D2", "Youth weekend", "Two days away", "disc2", "2026-03-01", "Event", "", "", "");
        db.AddTwitter("Twitter", "T1", "crux", "feed", "Old tweet", "2026-01-01", "tw1", "", "", "");
        db.AddTwitter("Twitter", "T2", "pontifex", "feed", "Pray for peace", "2026-03-02", "tw2", "", "", "");
        // G2's text holds an HTML tag and its questions field three numbered items. The tile shows
        // the text without the tag, and the article adds the questions after a blank line.
        db.AddGospel("Gospel", "G1", "Monday", "2026-01-01", "Old text", "Mt 1:1", "1. a 2. b 3. c", "2026-01-01", "", "");
        db.AddGospel("Gospel", "G2", "Sunday", "2026-03-03", "<b>Love</b> one another", "Jn 13:34", "1. Who? 2. Why? 3. How?", "2026-03-03", "", "");
        db.AddGospelImage("GospelImage", "1", "gospel1");
        db.AddSaints("Saints", "S1", "St. Old, monk", "Long ago", "saint1", "2026-01-01", "Saint", "", "", "");
        db.AddSaints("Saints", "S2", "St. Francis, friar", "Rebuild my church", "saint2", "2026-03-04", "Saint", "", "", "");
        db.AddPrayers("Prayers", "P1", "Old prayer", "Amen", "pray1", "2026-01-01", "Prayer", "", "", "", 1);
        db.AddPrayers("Prayers", "P2", "Morning offering", "I offer you this day", "pray2", "2026-03-05", "Prayer", "", "", "", 1);
    }

    /** Also guards regressions: a Saints article crashed on cardTwitter, a field never looked up; the
     *  slideshow stopped for good once the home screen was paused. */
    @Test
    public void homeShowsWowImageAndNewestArticlesWhoseTilesOpenThemInArticles() throws Exception {
        // Widths 4 and 6 tell the two slideshow pictures apart without comparing pixels.
        png("wow1", 4, 3);
        png("wow2", 6, 3);
        // A second WowVersion row goes with the picture wow2, and the Wow button must move from
        // wow1 to it.
        db.AddVersion("WowVersion", 2, 2, "2026-03-02", 2);
        // The controller is kept so the screen can be paused and resumed below.
        ActivityController<MainHomeActivity> controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        MainHomeActivity home = controller.get();
        ImageButton wow = home.findViewById(R.id.wow);
        // The first picture arrives later than setup, so the test waits until a bitmap is set.
        waitFor(() -> wow.getDrawable() instanceof BitmapDrawable);
        assertEquals(4, ((BitmapDrawable) wow.getDrawable()).getBitmap().getWidth());
        controller.pause().resume(); // back on the home screen the slideshow goes on
        waitFor(() -> ((BitmapDrawable) wow.getDrawable()).getBitmap().getWidth() == 6);
        // Each tile shows the newer of its two rows (D2, T2, G2, S2, P2), with the date followed
        // by a fixed category label.
        assertEquals("Youth weekend|2026-03-01 | Discover", text(home, R.id.discover_head) + "|" + text(home, R.id.discover_date));
        assertEquals("Pray for peace|2026-03-02 | News", text(home, R.id.news_head) + "|" + text(home, R.id.news_date));
        assertEquals("Love one another|2026-03-03 | Gospel|Jn 13:34",
                text(home, R.id.gospel_head) + "|" + text(home, R.id.gospel_date) + "|" + text(home, R.id.gospel_type));
        assertEquals("St. Francis, friar|2026-03-04 | Saints", text(home, R.id.saint_head) + "|" + text(home, R.id.saint_date));
        assertEquals("Morning offering|2026-03-05 | Prayers", text(home, R.id.prayers_head) + "|" + text(home, R.id.prayers_date));

        int[] tiles = {R.id.discover_pic, R.id.news_pic, R.id.gospel_pic, R.id.saint_pic, R.id.prayers_pic};
        // In Articles the date line carries the row's own type. News shows the account name as
        // heading and Twitter as type, and Gospel shows the day name with the text and questions
        // joined by a blank line.
        String[] shown = {"Youth weekend|2026-03-01 | Event|Two days away", "pontifex|2026-03-02 | Twitter|Pray for peace",
                "Sunday|2026-03-03 | Gospel|Love one another\n\n1. Who? 2. Why? 3. How?",
                "St. Francis, friar|2026-03-04 | Saint|Rebuild my church", "Morning offering|2026-03-05 | Prayer|I offer you this day"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Articles article = open(home, Articles.class);
            assertEquals(shown[i], text(article, R.id.heading) + "|" + text(article, R.id.datetype) + "|" + text(article, R.id.content));
        }
    }

    @Test
    public void menuLikeIsStoredSentToTheServerAndKeptOnReopeningThenUnlikedAndFontGrows() throws Exception {
        VocAppServer server = server();
        // Articles takes the row to show from GlobalClass, so category and ID are set before it is
        // built.
        global().setCategoryID("Gospel");
        global().setArtID("G2");
        Articles article = Robolectric.buildActivity(Articles.class).setup().get();
        // The first tap likes: Likes becomes 1 in the table and GospelLikes/G2 reaches a count of
        // 1 on the server.
        menu(article).performIdentifierAction(R.id.likes, 0);
        waitFor(() -> server.count("GospelLikes/G2") == 1);
        assertEquals("1", db.getColumnFromTable("Gospel", "ID", "G2", "Likes"));

        // A new Articles on the same row shows the full heart, so the liked state is read back
        // from the stored Likes. Its tap then unlikes on both sides.
        Articles again = Robolectric.buildActivity(Articles.class).setup().get();
        assertEquals(R.drawable.heartfull, icon(again, R.id.likes));
        menu(again).performIdentifierAction(R.id.likes, 0);
        waitFor(() -> server.count("GospelLikes/G2") == 0);
        assertEquals("0", db.getColumnFromTable("Gospel", "ID", "G2", "Likes"));
        assertEquals(R.drawable.heartempty, icon(again, R.id.likes));

        // The settings item opens a popup list of text sizes, and its first entry must set the
        // content text to 20.
        menu(again).performIdentifierAction(R.id.action_settings, 0);
        ListView sizes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sizes.performItemClick(sizes.getChildAt(0), 0, 0);
        assertEquals(20f, ((TextView) again.findViewById(R.id.content)).getTextSize(), 0.1f);
    }

    @Test
    public void thoughtWrittenFromArticlesShowsInItsThoughtsAndOnTheHomeThoughtsList() throws Exception {
        db.AddAdsVersion("AdvertsVersion", 1, "2026-03-01", 1);
        db.AddAdverts("Adverts", 1, "ad1", "example.org/retreat", 1);
        global().setCategoryID("Gospel");
        global().setArtID("G2");
        Articles article = Robolectric.buildActivity(Articles.class).setup().get();
        // pic2 shows the thought count and stays hidden while the article has no thoughts.
        assertFalse(menu(article).findItem(R.id.pic2).isVisible());
        // pic1 opens AddThought for the current article; typing and pressing back stores the
        // thought and returns to Articles.
        menu(article).performIdentifierAction(R.id.pic1, 0);
        AddThought add = open(article, AddThought.class);
        assertEquals("Sunday", text(add, R.id.heading));
        ((EditText) add.findViewById(R.id.et2)).setText("Love is patient");
        add.findViewById(R.id.back).performClick();

        Articles back = open(add, Articles.class);
        // After one thought is stored, pic2's title reads 1.
        assertEquals("1", menu(back).findItem(R.id.pic2).getTitle().toString());
        menu(back).performIdentifierAction(R.id.pic2, 0);
        Specific_Thoughts list = open(back, Specific_Thoughts.class);
        list.findViewById(R.id.ads).performClick();
        assertEquals("http://example.org/retreat", shadowOf(list).getNextStartedActivity().getDataString());
        LinearLayout rows = list.findViewById(R.id.linear_listview);
        assertEquals(1, rows.getChildCount());
        assertEquals("Love is patient", text(rows.getChildAt(0), R.id.textViewName));
        // Tapping a row opens EditThought with that thought's text in et2.
        rows.getChildAt(0).performClick();
        assertEquals("Love is patient", text(open(list, EditThought.class), R.id.et2));

        // The home thoughts list shows the same thought with its category.
        ListView thoughts = thoughtsList(home());
        assertEquals(1, thoughts.getCount());
        assertEquals("Love is patient|Gospel", text(thoughts.getChildAt(0), R.id.thought) + "|" + text(thoughts.getChildAt(0), R.id.gospelRef));

        // Leaving the thoughts list stops its advert timer.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Robolectric.buildActivity(Specific_Thoughts.class).setup().pause().stop().destroy();
        // Only Timer threads that were not in the snapshot count, so other timers do not fail the
        // check. The wait gives the thread time to end after destroy.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-") && !before.contains(t)));
    }

    /** Regressions: the list counted table NewsThoughts, read a tweet thought's article from News by ID,
     *  and a tap passed News/NewsThoughts, no article, and no Saints branch to EditThought. */
    @Test
    public void homeThoughtsListTapOpensEditThoughtOnANewsAndASaintsThought() throws Exception {
        // tw2 is the picture name of tweet T2, and its row in the thoughts list must show it as an
        // image.
        png("tw2", 2, 2);
        // T2 and S2 tie these thoughts to the tweet and the saint seeded in setUp.
        db.AddThoughts("TwitterThoughts", "T2026-03-06 10:00:00", "Peace starts at home", "2026-03-06 10:00:00", "2026-03-06 10:00:00", "T2", "", "", "", "");
        db.AddThoughts("SaintsThoughts", "S2026-03-07 10:00:00", "Simple living", "2026-03-07 10:00:00", "2026-03-07 10:00:00", "S2", "", "", "", "");
        MainHomeActivity home = home();
        ListView thoughts = thoughtsList(home);
        assertEquals(2, thoughts.getCount());
        View news = thoughts.getChildAt(0);
        assertEquals("Peace starts at home|Twitter", text(news, R.id.thought) + "|" + text(news, R.id.gospelRef));
        assertNotNull(((ImageView) news.findViewById(R.id.gospelImage)).getDrawable());

        // Each tap must hand EditThought enough to show both the thought and its article's text:
        // the tweet for News, the saint's content for Saints.
        thoughts.performItemClick(news, 0, 0);
        EditThought edit = open(home, EditThought.class);
        assertEquals("Peace starts at home|Pray for peace", text(edit, R.id.et2) + "|" + text(edit, R.id.twitter));

        thoughts.performItemClick(thoughts.getChildAt(1), 1, 0);
        edit = open(home, EditThought.class);
        assertEquals("Simple living|Rebuild my church", text(edit, R.id.et2) + "|" + text(edit, R.id.content));

        // A saint whose heading has no comma and whose date is empty opens too.
        db.AddSaints("Saints", "S3", "St. Joseph", "Guardian of the family", "saint3", "", "Saint", "", "", "");
        db.AddThoughts("SaintsThoughts", "S2026-03-08 10:00:00", "Quiet trust", "2026-03-08 10:00:00", "2026-03-08 10:00:00", "S3", "", "", "", "");
        global().setCategoryID("Saints");
        global().setThoughtCategory("SaintsThoughts");
        global().setArtID("S3");
        global().setThoughtID("S2026-03-08 10:00:00");
        edit = Robolectric.buildActivity(EditThought.class).setup().get();
        // Expected: heading1 shows Joseph from St. Joseph, heading3 stays empty like the stored
        // date, and et2 holds the thought.
        assertEquals("Joseph||Quiet trust", text(edit, R.id.heading1) + "|" + text(edit, R.id.heading3) + "|" + text(edit, R.id.et2));
    }

    /** Regressions: Wow likes were written into the Discover table; a News heart read Likes by a
     *  column Twitter lacks and threw, then neither stored nor sent the like. */
    @Test
    public void heartOnTheWowArticleAndOnANewsArticle() throws Exception {
        VocAppServer server = server();
        MainHomeActivity home = home();
        home.findViewById(R.id.wow).performClick();
        Articles wow = open(home, Articles.class);
        menu(wow).performIdentifierAction(R.id.likes, 0);
        // The like lands in Wow's own Likes column for W1 and under WowLikes/W1 on the server.
        assertEquals("1", db.getColumnFromTable("Wow", "ID", "W1", "Likes"));
        waitFor(() -> server.count("WowLikes/W1") == 1);

        home.findViewById(R.id.news_pic).performClick();
        Articles news = open(home, Articles.class);
        menu(news).performIdentifierAction(R.id.likes, 0);
        assertEquals(R.drawable.heartfull, icon(news, R.id.likes));
        // Twitter rows are keyed by TwitterID instead of ID, and their server key begins with
        // News.
        assertEquals("1", db.getColumnFromTable("Twitter", "TwitterID", "T2", "Likes"));
        waitFor(() -> server.count("NewsLikes/T2") == 1);

        // Reopening from the tile shows the full heart read back from Twitter's Likes, and tapping
        // again sets it to 0.
        home.findViewById(R.id.news_pic).performClick();
        Articles again = open(home, Articles.class);
        assertEquals(R.drawable.heartfull, icon(again, R.id.likes));
        menu(again).performIdentifierAction(R.id.likes, 0);
        assertEquals("0", db.getColumnFromTable("Twitter", "TwitterID", "T2", "Likes"));
        waitFor(() -> server.count("NewsLikes/T2") == 0);
    }

    /** Regressions: Articles emptied its screen whenever it stopped; AddThought recycled on pause the
     *  picture it still shows. */
    @Test
    public void afterSharingTheArticleShowsAgainAndAddThoughtKeepsItsPictureOnReturn() throws Exception {
        png("saint2", 8, 6);
        global().setCategoryID("Saints");
        global().setArtID("S2");
        ActivityController<Articles> article = Robolectric.buildActivity(Articles.class).setup();
        menu(article.get()).performIdentifierAction(R.id.share, 0);
        // Share starts a chooser, and the intent carrying the text sits in its EXTRA_INTENT.
        Intent share = shadowOf(article.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared text is the heading and the content joined by dashes, followed by a fixed
        // invitation.
        assertEquals("St. Francis, friar - Rebuild my church - Get the VocApp APP!!", share.getStringExtra(Intent.EXTRA_TEXT));
        // A full stop and restart cycle must leave the article's heading in place.
        article.pause().stop().restart().start().resume();
        assertEquals("St. Francis, friar", text(article.get(), R.id.heading));

        // AddThought is built with the Saints S2 selection still in GlobalClass, so it shows the
        // saint2 picture written above.
        ActivityController<AddThought> add = Robolectric.buildActivity(AddThought.class).setup();
        add.pause().stop().restart().start().resume();
        ImageView picture = add.get().findViewById(R.id.image);
        // A recycled bitmap can no longer be drawn, so the picture shown after resume must still
        // be live.
        assertFalse(((BitmapDrawable) picture.getDrawable()).getBitmap().isRecycled());
    }

    /**
     * Starts the local like server and calls reset on it before any like in the test is counted.
     */
    private static VocAppServer server() {
        VocAppServer server = VocAppServer.start();
        server.reset();
        return server;
    }

    /**
     * The application object is the app's GlobalClass, which holds the selected category, article
     * and thought IDs.
     */
    private static GlobalClass global() {
        return (GlobalClass) RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the home screen and runs pending main-looper work so its fragment and tiles are in
     * place.
     */
    private static MainHomeActivity home() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static ListView thoughtsList(MainHomeActivity home) {
        // button_three switches the home screen to its thoughts list, which is then found under
        // android.R.id.list.
        home.findViewById(R.id.button_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.findViewById(android.R.id.list);
    }

    /** Starts the activity the given one started last, as Android would. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once if the last started activity is not the expected type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The recorded intent is passed on so the new screen sees what the caller put in it.
        T opened = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static Menu menu(Activity activity) {
        // The looper is idled first so the toolbar menu is inflated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static int icon(Activity activity, int item) {
        // Returns the resource the item's icon was created from, so heartfull and heartempty can
        // be compared.
        return shadowOf(menu(activity).findItem(item).getIcon()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, so views inside fragments are found as well.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Writes a blank RGB PNG of the given size as name.png in the external cache, the folder the
     * other png pictures in these tests are written to; only the size tells pictures apart.
     */
    private static void png(String name, int width, int height) throws IOException {
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", new File(cache, name + ".png"));
    }

}
