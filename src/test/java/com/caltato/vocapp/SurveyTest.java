/*
 * Exercises the survey screens end to end: each test seeds the database through
 * VocAppDatabaseHelper, opens a screen, taps answer buttons, then checks both the UI and the
 * server's per-option vote counts. Replies come back off the main thread, so taps are followed by
 * waitFor, waitResponsive or settle, which poll or drain until the expected counter, bar width or
 * chart appears. The server and the helper are set up before every test and shared by the private
 * helpers, which build the three-question poll, open the survey tab, answer one question and read
 * the slices a pie chart draws.
 */
package com.caltato.vocapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.caltato.vocapp.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.FileReader;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.Properties;

import vocappserver.VocAppServer;

/** Survey tab and drawer VoxPopuli against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    /**
     * Read through count(key), with keys of the form V<version>Q<question>O<option> for poll votes
     * and AgreeVoxVoc/<n> or DisagreeVoxVoc/<n> for yes/no votes, as the assertions use them.
     */
    private VocAppServer server;
    private VocAppDatabaseHelper db;

    @Before
    public void setUp() {
        // start() hands back the running server each time; reset() runs before this test sends any
        // request.
        server = VocAppServer.start();
        server.reset();
        // Built on the application Robolectric creates for each test;
        // surveyTabOpensOnAnEmptyDatabase depends on this database having no poll rows.
        db = new VocAppDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void surveyTabSendsEachVoteThenShowsTheBarsWithTheChosenOptionMarked() throws Exception {
        addPoll();
        // Question 1 gets stored scores of 3 and 1 for its first two options, and the expected
        // results follow from them: 3 / (3 + 1) = 75.00 % and 1 / (3 + 1) = 25.00 %.
        db.UpdOptionScore("OptionsTable", "1", "1", "1", "3");
        db.UpdOptionScore("OptionsTable", "1", "2", "1", "1"); // options 3 and 4 keep AddOptions' "" score, once parsed by a != test
        MainActivity main = openSurveyTab();
        main.findViewById(R.id.BtnOption2).performClick(); // tapped twice before the vote is sent: one vote
        answer(main, R.id.BtnOption2, "2/3");
        // Draining the AsyncTask executor makes sure any request queued by the repeated tap has
        // finished; the counter still reading 2/3 shows that tap did not advance the question.
        settle();
        assertEquals("2/3", text(main, R.id.questioncounter));
        answer(main, R.id.BtnOption1, "3/3");
        main.findViewById(R.id.BtnOption3).performClick();
        // The third answer starts a new activity instead of moving the counter, so the wait is for
        // a started intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The four counts are joined into one string so a failure shows them all; V1Q2O2 must stay
        // 0 because question 2 was answered with option 1.
        assertEquals("1 1 1 0", server.count("V1Q1O2") + " " + server.count("V1Q2O1") + " " + server.count("V1Q3O3") + " " + server.count("V1Q2O2"));

        // The results are a fresh MainActivity built from the intent that the last vote started.
        MainActivity results = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View bar1 = results.findViewById(R.id.btnres1);
        // Bar widths are set only once the results arrive, so the wait is for the first bar to get
        // a positive width.
        waitFor(() -> bar1.getLayoutParams().width > 0);
        assertEquals("1/3", text(results, R.id.questioncounter));
        assertEquals("Every day\n75.00 %", text(results, R.id.BtnOption1res));
        assertEquals("A few times a week\n25.00 %", text(results, R.id.BtnOption2res));
        assertEquals("On Sundays\n0.00 %", text(results, R.id.BtnOption3res));
        int full = results.findViewById(R.id.BtnOption1res).getWidth();
        // Each bar is the full option width scaled by its percentage with integer division; for a
        // width of 1000 the bars are 750 and 250.
        assertEquals(full * 75 / 100, bar1.getLayoutParams().width);
        assertEquals(full * 25 / 100, results.findViewById(R.id.btnres2).getLayoutParams().width);
        assertChosen(results, R.id.BtnOption2res, R.id.BtnOption1res);
        // With all three questions answered, the seventh tab shows the done icon.
        assertEquals(R.drawable.surveyicondone, surveyIcon());

        results.findViewById(R.id.next).performClick();
        // After next, waitResponsive also fails if any single 10 ms turn of the looper takes a
        // second or more.
        waitResponsive(() -> "2/3".equals(text(results, R.id.questioncounter)) && text(results, R.id.BtnOption1res).startsWith("In the morning"));
        // Question 2 was answered with option 1, so the highlight moves to the first row.
        assertChosen(results, R.id.BtnOption1res, R.id.BtnOption2res);
    }

    /** With one question left, `QuestionNumber < TotalQuestions` showed results and the done icon early. */
    @Test
    public void surveyTabResumesAtTheLastQuestionWhenTwoAreAnswered() throws Exception {
        addPoll();
        // These two UpdOptions calls record answers for two of the three questions, which leaves
        // exactly one unanswered.
        db.UpdOptions("OptionsTable", "1", "2", "1");
        db.UpdOptions("OptionsTable", "2", "1", "1");
        MainActivity main = openSurveyTab();
        // The tab reopens on question 3 with its options visible and the not-done icon, rather
        // than on the results.
        assertEquals("3/3", text(main, R.id.questioncounter));
        assertEquals("Which tab do you open first?", text(main, R.id.question));
        assertEquals("Gospel", text(main, R.id.BtnOption1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.BtnOption1).getVisibility());
        assertEquals(R.drawable.surveyiconw, surveyIcon());
    }

    /** The tab used to leave for a new MainActivity, also when News or Links loaded it as a neighbour. */
    @Test
    public void surveyTabOpensOnAnEmptyDatabase() {
        // With no poll rows the tab must stay in this activity: nothing is started, and the survey
        // scroll view is shown.
        MainActivity main = openSurveyTab();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scrollvox).getVisibility());
    }

    @Test
    public void surveyTabShowsTheOfflinePanelWithoutNetwork() throws Exception {
        addPoll();
        Context app = RuntimeEnvironment.getApplication();
        // Setting the active network to null makes the connectivity service report no network
        // before the tab's fragment is created.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = openSurveyTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.noconnection).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.scrollvox).getVisibility());
    }

    @Test
    public void voxPopuliSendsEachVoteThenDrawsThePieOfTheServerCounts() throws Exception {
        addPoll();
        for (int i = 0; i < 2; i++) { // two earlier votes for option 1 of question 1
            // These requests go straight to the server, outside the app, so option 1 of question 1
            // already has 2 votes before the user answers; each must return 200.
            HttpURLConnection c = (HttpURLConnection) new URL("http://app.polls.example/VocApp/PHP/putScoreInTable.php?qnumber=1&onumber=1&vnumber=1").openConnection();
            assertEquals(200, c.getResponseCode());
            c.disconnect();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((NavigationView) main.findViewById(R.id.navstuff)).getMenu().performIdentifierAction(R.id.nav_item_voxpopuli, 0);
        idle();
        // The drawer's VoxPopuli action puts a VoxPopuli fragment in containerView, not a tab
        // page.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof VoxPopuli);
        answer(main, R.id.BtnOption3, "2/3");
        answer(main, R.id.BtnOption2, "3/3");
        main.findViewById(R.id.BtnOption4).performClick();
        ViewGroup chart = main.findViewById(R.id.chart);
        // The chart is ready when it holds exactly one child that has been laid out with a width.
        waitFor(() -> chart.getChildCount() == 1 && chart.getChildAt(0).getWidth() > 0);
        assertEquals("1 1 1", server.count("V1Q1O3") + " " + server.count("V1Q2O2") + " " + server.count("V1Q3O4"));
        // The last answer is also stored locally: the row keyed V1Q3O4 has Chosen set to "1".
        assertEquals("1", db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V1Q3O4", "Chosen"));
        assertEquals("1/3", text(main, R.id.questioncounter));
        // The pie for question 1 uses the server counts 2, 0, 1, 0: 2/3 of 360 is 240 degrees and
        // 1/3 is 120, and options without votes draw no slice.
        assertEquals("240 Every day 2; 120 On Sundays 1; ", pie(chart.getChildAt(0)));

        main.findViewById(R.id.next).performClick();
        waitFor(() -> "2/3".equals(text(main, R.id.questioncounter)) && chart.getChildAt(0).getWidth() > 0);
        // Question 2 has a single vote, for option 2, so it draws one full 360-degree slice.
        assertEquals("360 At midday 1; ", pie(chart.getChildAt(0)));
    }

    /** The leftover VoxVoc fragment, hosted directly: one vote per answer, each chart in turn, and
     *  no crash when the screen is left while a vote is being sent. */
    @Test
    public void voxVocSendsOneVotePerAnswerThenShowsEachChartInTurn() throws Exception {
        // Two yes/no questions in the VoxVoc table; the only answer controls used are agreeBtn and
        // disagreeBtn.
        db.AddVoxPopuli("VoxVoc", "1", "Do you pray every day?", "", "", "", "1");
        db.AddVoxPopuli("VoxVoc", "2", "Do you read the Gospel?", "", "", "", "1");
        ActivityController<MainActivity> controller = voxVoc();
        MainActivity main = controller.get();
        assertEquals("1/2", text(main, R.id.questioncounter));
        main.findViewById(R.id.agreeBtn).performClick();
        main.findViewById(R.id.agreeBtn).performClick(); // before the vote is sent: ignored
        // settle lets the queued vote finish; the counter then reads 2/2, so the repeated tap
        // advanced nothing.
        settle();
        assertEquals("2/2", text(main, R.id.questioncounter));
        main.findViewById(R.id.disagreeBtn).performClick();
        ViewGroup chart = main.findViewById(R.id.chart);
        waitFor(() -> chart.getChildCount() == 1);
        // After the last answer, the counter goes back to 1/2 with question 1's chart showing, and
        // the counts show one agree on question 1 and one disagree on question 2.
        assertEquals("1/2 1 0 1", text(main, R.id.questioncounter) + " " + server.count("AgreeVoxVoc/1") + " "
                + server.count("AgreeVoxVoc/2") + " " + server.count("DisagreeVoxVoc/2"));
        // Pausing and resuming the activity must move the chart on to question 2, as the counter
        // reaching 2/2 shows.
        controller.pause().resume();
        waitFor(() -> "2/2".equals(text(main, R.id.questioncounter)));

        // A second host is destroyed right after its vote is tapped, while the request is still
        // pending.
        ActivityController<MainActivity> left = voxVoc();
        left.get().findViewById(R.id.agreeBtn).performClick();
        left.pause().stop().destroy();
        // Once the request finishes, the test passes only if nothing has thrown, and the vote must
        // have reached the server, bringing question 1's agree count to 2.
        settle();
        assertEquals(2, server.count("AgreeVoxVoc/1"));
    }

    /**
     * Hosts a new VoxVoc directly in containerView; commitNow makes sure the fragment's view
     * exists before the controller is returned.
     */
    private static ActivityController<MainActivity> voxVoc() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new VoxVoc()).commitNow();
        idle();
        return controller;
    }

    /** As waitFor, and no turn of the main looper takes a second: the results page does not hold it. */
    private static void waitResponsive(BooleanSupplier shown) throws InterruptedException {
        // Same polling as Screens.waitFor, 500 tries of 10 ms, with each looper turn also timed
        // against a one-second limit.
        for (int i = 0; i < 500 && !shown.getAsBoolean(); i++) {
            // Wall-clock time is measured around idleFor because the looper's own clock advances
            // by exactly 10 ms either way.
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            assertTrue(System.currentTimeMillis() - start < 1000);
            Thread.sleep(10);
        }
        assertTrue(shown.getAsBoolean());
    }

    /** Version 1 of three questions of four options each, texts as the server's stubs/polls.properties. */
    private void addPoll() throws IOException {
        // Option texts are loaded from stubs/polls.properties under keys V1Q<q>O<o>, so the
        // strings asserted on screen are whatever that file holds.
        Properties options = new Properties();
        try (FileReader in = new FileReader("stubs/polls.properties")) {
            options.load(in);
        }
        String[] questions = {"How often do you read the Gospel of the day?", "When do you pray most?", "Which tab do you open first?"};
        // Version 1 is declared with 3 questions, matching the loop below.
        db.AddVPVersion("VoxPopuliVersion", 1, "2026-01-01", 3, 0);
        for (int q = 1; q <= 3; q++) {
            // Each question row is keyed V1Q<q>, with question number q and 4 options.
            db.AddQuestion("QuestionTable", "V1Q" + q, "" + q, questions[q - 1], "4", "1");
            for (int o = 1; o <= 4; o++) {
                // Each option is keyed V1Q<q>O<o> and stored with an empty score string.
                db.AddOptions("OptionsTable", "V1Q" + q + "O" + o, "" + o, "" + q, "1", options.getProperty("V1Q" + q + "O" + o), "");
            }
        }
    }

    private static MainActivity openSurveyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(6).select();
        // Tab position 6 is the seventh tab, the survey page; idling after select lets its page
        // attach.
        idle();
        return main;
    }

    private static void answer(MainActivity main, int option, String next) throws InterruptedException {
        // isShown also needs every ancestor to be visible, so the test fails instead of clicking a
        // button the user could not see.
        assertTrue(main.findViewById(option).isShown());
        main.findViewById(option).performClick();
        waitFor(() -> next.equals(text(main, R.id.questioncounter)));
    }

    private static int surveyIcon() {
        // TabFragment.tabLayout is a static field, so this reads the icon resource of whichever
        // TabFragment was created last.
        return shadowOf(TabFragment.tabLayout.getTabAt(6).getIcon()).getCreatedFromResId();
    }

    private static void assertChosen(MainActivity main, int chosen, int other) {
        // The chosen option's background must come from the blue selected drawable, and the other
        // option's from the transparent one.
        assertEquals(R.drawable.listview_button_blueselect, shadowOf(main.findViewById(chosen).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.listview_button_itemtransparent, shadowOf(main.findViewById(other).getBackground()).getCreatedFromResId());
    }

    /** The slices the chart draws: each one's angle and label. */
    private static String pie(View chart) {
        // The chart is drawn into a bitmap of its own laid-out size, so it must already have a
        // width and height above zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // Robolectric's legacy canvas shadow records drawn arcs and text rather than pixels.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        StringBuilder slices = new StringBuilder();
        // The i-th arc is paired with the i-th text event, which assumes each slice draws one arc
        // and one label in the same order.
        for (int i = 0; i < drawn.getArcPaintHistoryCount(); i++) {
            // Sweep angles are rounded, so a slice of 2/3 is written as 240.
            slices.append(Math.round(drawn.getDrawnArc(i).sweepAngle)).append(' ').append(drawn.getDrawnTextEvent(i).text).append("; ");
        }
        return slices.toString();
    }

    /**
     * Reads from the activity's whole view tree, unlike Screens.text, which inflates a list row.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
