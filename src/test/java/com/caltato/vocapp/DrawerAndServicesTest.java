/*
 * Drives screens reached from the navigation drawer, the database viewer, the push messaging
 * service and a database upgrade under Robolectric, and checks what each one leaves behind: views,
 * recorded intents, posted notifications, log lines and table contents. VocAppDatabaseHelper
 * instances are created on the same application context as the screens. Rows written through one
 * helper are therefore read by the screens opened after it. Started activities are never launched.
 * Each test pops the intent the shadow recorded and asserts its target class.
 */
package com.caltato.vocapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.caltato.vocapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.caltato.ExternalClass.AndroidDatabaseManager;
import com.caltato.SegmentedButtons.SegmentedRadioActivity;
import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The drawer's screens (Home, Links, DB manager, back key), the push message service and the
 * database upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndServicesTest {

    /**
     * The Robolectric application; every helper and system service below is opened on it, so all
     * of them work against the same VocApp.db.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawerOpensLinksGridDbManagerAndHomeAndBackGoesHome() throws Exception {
        // setup() runs create, start and resume, so the drawer and its first fragment exist before
        // the menu is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        NavigationView nav = main.findViewById(R.id.navstuff);
        // performIdentifierAction fires the item's handler as a tap would; no Links rows exist
        // yet, so the grid must be empty.
        nav.getMenu().performIdentifierAction(R.id.nav_item_links, 0);
        idle();
        assertEquals(0, ((GridView) main.findViewById(R.id.grid)).getCount()); // no links yet: empty grid

        // Storage is marked mounted before anything is written, because getExternalCacheDir, where
        // the picture goes, can return null otherwise.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One link keeps its http scheme and one has none; both name the picture linkpic, which is
        // written below as linkpic.png so the first cell's ImageView gets a drawable.
        new VocAppDatabaseHelper(context).AddLinks("Links", "1", "linkpic", "http://links.example/a", 1);
        new VocAppDatabaseHelper(context).AddLinks("Links", "2", "linkpic", "links.example/b", 1);
        File png = new File(context.getExternalCacheDir(), "linkpic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Selecting Links again after the rows exist is what makes the grid show them.
        nav.getMenu().performIdentifierAction(R.id.nav_item_links, 0);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof LinksFragment);
        GridView grid = main.findViewById(R.id.grid);
        View cell = grid.getChildAt(0);
        assertEquals("http://links.example/a", ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.imageView1)).getDrawable());
        grid.performItemClick(cell, 0, 0);
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read
        // exactly once.
        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://links.example/a", browse.getDataString());
        grid.performItemClick(grid.getChildAt(1), 1, 1); // a link stored without its scheme
        assertEquals("http://links.example/b", shadowOf(main).getNextStartedActivity().getDataString());
        // With activity checking on, startActivity fails for an intent that nothing resolves, as
        // on a device without a browser; the tap must start nothing and let no exception escape.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no browser: the tap does nothing
        grid.performItemClick(cell, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        nav.getMenu().performIdentifierAction(R.id.nav_db_manager, 0);
        // The DB manager item starts AndroidDatabaseManager as its own activity instead of
        // swapping a fragment.
        assertEquals(AndroidDatabaseManager.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        nav.getMenu().performIdentifierAction(R.id.nav_item_home, 0);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof TabFragment);

        // Back on the tabs screen starts a new MainHomeActivity and finishes this one, so the two
        // screens never stack.
        main.onBackPressed();
        assertEquals(MainHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void dbManagerListsTablesShowsRowsAndAFailingQuerysError() {
        // The Intro row is added before the viewer opens, so the viewer reads both the table list
        // and the row count after the insert.
        new VocAppDatabaseHelper(context).AddIntro("Intro", "1", "Welcome text");
        AndroidDatabaseManager manager = Robolectric.buildActivity(AndroidDatabaseManager.class).setup().get();
        TextView message = manager.findViewById(R.id.dbMessage);
        Spinner tables = manager.findViewById(R.id.dbTables);
        assertEquals(34, tables.getCount()); // the 33 tables of onCreate and android_metadata
        // Positions are looked up by name because the spinner follows the ORDER BY name query, not
        // fixed indexes.
        int intro = -1, wow = -1;
        for (int i = 0; i < tables.getCount(); i++) {
            if ("Intro".equals(tables.getItemAtPosition(i))) intro = i;
            if ("Wow".equals(tables.getItemAtPosition(i))) wow = i;
        }
        assertTrue(intro >= 0 && wow >= 0);

        // The selection reaches onItemSelected only after the main looper runs, so the looper is
        // run before the message is read.
        tables.setSelection(intro);
        idle();
        assertEquals("Intro: 1 rows", message.getText().toString());
        // Child 0 of dbRows is the header of column names, so the first data row is child 1; its
        // cell 0 holds the first column and cell 1 the intro text.
        TableRow row = (TableRow) ((TableLayout) manager.findViewById(R.id.dbRows)).getChildAt(1);
        assertEquals("Welcome text", ((TextView) row.getChildAt(1)).getText().toString());

        // A table gone after the list was read makes the query fail: getData's error is shown.
        new VocAppDatabaseHelper(context).getWritableDatabase().execSQL("DROP TABLE Wow");
        tables.setSelection(wow);
        idle();
        // The message text is also passed as the assertion message, so a failure shows the error
        // that was actually displayed.
        assertTrue(message.getText().toString(), message.getText().toString().contains("no such table: Wow"));
    }

    /**
     * Both push shapes are sent: a data message with title and message keys, and a notification
     * message whose gcm.n. title and body keys, flagged by gcm.n.e set to 1, RemoteMessage reads
     * as its notification.
     */
    @Test
    public void pushMessagesPostTheCustomNotificationThatOpensSplash() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle data = new Bundle();
        data.putString("title", "Data title");
        data.putString("message", "Data message");
        service.onMessageReceived(new RemoteMessage(data));
        // Both posts are read at notification id 0, so the second check sees the notification that
        // replaced the first.
        assertNotification(manager, "Data title", "Data message");

        Bundle notification = new Bundle();
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Note title");
        notification.putString("gcm.n.body", "Note body");
        service.onMessageReceived(new RemoteMessage(notification));
        assertNotification(manager, "Note title", "Note body");

        // onNewToken is observed only through the line it logs under the tag NEW_TOKEN.
        service.onNewToken("token-1");
        assertEquals("token-1", ShadowLog.getLogsForTag("NEW_TOKEN").get(0).msg);
    }

    /**
     * Checks that the notification's channel exists, that its custom layout shows the given title,
     * message and an icon, and that tapping it opens Splash through an immutable PendingIntent.
     */
    private void assertNotification(NotificationManager manager, String title, String message) {
        Notification posted = shadowOf(manager).getNotification(0);
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));
        // apply inflates the RemoteViews into real views so their texts and drawable can be read.
        View shown = posted.contentView.apply(context, null);
        assertEquals(title, ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals(message, ((TextView) shown.findViewById(R.id.message)).getText().toString());
        assertNotNull(((ImageView) shown.findViewById(R.id.icon)).getDrawable());
        assertTrue(shadowOf(posted.contentIntent).isImmutable()); // Android 12+ refuses it otherwise
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), opens.getComponent().getClassName());
    }

    /**
     * Builds a version 5 VocApp.db by hand with one row in each of three tables, so opening the
     * helper runs onUpgrade over tables that already exist.
     */
    @Test
    public void versionFiveDatabaseIsUpgradedToEmptyTables() {
        File file = context.getDatabasePath("VocApp.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Gospel (ID TEXT)");
        old.execSQL("INSERT INTO Gospel VALUES ('1')");
        old.execSQL("CREATE TABLE Wow (ID TEXT)");
        old.execSQL("INSERT INTO Wow VALUES ('1')");
        old.execSQL("CREATE TABLE GospelThoughts (ThoughtID TEXT)");
        old.execSQL("INSERT INTO GospelThoughts VALUES ('1')");
        // Any helper version above 5 makes the next open call onUpgrade rather than onCreate.
        old.setVersion(5);
        old.close();

        // Without Gospel among onUpgrade's drops, onCreate's CREATE TABLE Gospel threw here.
        VocAppDatabaseHelper db = new VocAppDatabaseHelper(context);
        // Zero rows in tables that held a row, plus an empty Links table that did not exist
        // before, show the tables were dropped and created again.
        assertEquals(0, db.NumEntries("Gospel"));
        assertEquals(0, db.NumEntries("Wow"));
        assertEquals(0, db.NumEntries("GospelThoughts"));
        assertEquals(0, db.NumEntries("Links"));

        // The tweets' names, newest first, also with a prayer thought stored.
        db.AddTwitter("Twitter", "T1", "crux", "feed", "Old tweet", "2026-01-01", "tw1", "", "", "");
        // T2's date is later than T1's, so the newest-first order puts pontifex ahead of crux.
        db.AddTwitter("Twitter", "T2", "pontifex", "feed", "Pray for peace", "2026-03-02", "tw2", "", "", "");
        // A stored prayer thought must not change which rows the Twitter query returns.
        db.AddThoughts("PrayersThoughts", "P2026-03-03 10:00:00", "Amen", "2026-03-03 10:00:00", "2026-03-03 10:00:00", "P1", "", "", "", "");
        StringBuilder names = new StringBuilder();
        // Tweet has no getter for Name, so each one is serialised with Gson; Name carries no
        // @SerializedName, so its JSON key is the field name itself.
        for (Tweet tweet : db.GetTwitterNameFromTableSorted()) names.append(new Gson().toJsonTree(tweet).getAsJsonObject().get("Name").getAsString()).append(' ');
        assertEquals("pontifex crux ", names.toString());
    }

    /**
     * Screens outside the drawer flow are started directly. The pie chart must have three
     * segments, the first filled with rgb 230, 80, 70. ShowResults and VoxPop only need to get
     * through setup without throwing. Tapping the second segmented button must toast its label.
     */
    @Test
    public void leftoverScreensOpenWhenStartedDirectly() {
        SimplePieChartActivity pieScreen = Robolectric.buildActivity(SimplePieChartActivity.class).setup().get();
        PieChart pie = pieScreen.findViewById(R.id.mySimplePieChart);
        assertEquals(3, pie.getSeriesListForRenderer(PieRenderer.class).size());
        Segment first = (Segment) pie.getSeriesListForRenderer(PieRenderer.class).get(0);
        assertEquals(Color.rgb(230, 80, 70), pie.getFormatter(first, PieRenderer.class).getFillPaint().getColor());

        Robolectric.buildActivity(ShowResults.class).setup();
        Robolectric.buildActivity(VoxPop.class).setup();

        SegmentedRadioActivity segments = Robolectric.buildActivity(SegmentedRadioActivity.class).setup().get();
        ((RadioButton) segments.findViewById(R.id.button_two)).performClick();
        assertEquals("Two", ShadowToast.getTextOfLatestToast());
    }
}
