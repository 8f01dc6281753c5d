package com.caltato.vocapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the tests do to the app's screens: open a tab, find its page and list, read and tap a row. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens MainActivity on the tab GlobalClass's TabSelected names ("1" to "9"). */
    static MainActivity openTab(String tab) {
        ((GlobalClass) RuntimeEnvironment.getApplication()).setTabSelected(tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The TabFragment page at a 0-based position, as its ViewPager adapter tags it. */
    static Fragment page(MainActivity main, int position) {
        return main.getSupportFragmentManager().findFragmentById(R.id.containerView).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    static ListView list(MainActivity main, int position) {
        return page(main, position).getView().findViewById(android.R.id.list);
    }

    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Taps a row and returns the Intent of the screen it starts. */
    static Intent tap(MainActivity main, ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets every AsyncTask started so far finish, then runs what they posted to the main looper. */
    static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        idle();
    }

    /** Runs the main looper (and its clock) until the app's background requests have shown their effect. */
    static void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 500 && !shown.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(shown.getAsBoolean());
    }
}
