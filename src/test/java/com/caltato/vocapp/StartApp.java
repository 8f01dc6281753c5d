/*
 * Walks the app as a user would and prints each screen instead of asserting anything. The splash's
 * recorded intent builds the home activity, a click on its sections button gives the intent for
 * MainActivity, and each TabLayout tab is then selected in turn so its page can be printed. The
 * main looper is idled after every setup or selection so posted fragment transactions have run
 * before views are read. Printing walks the view tree depth first, skipping hidden subtrees and
 * TextViews without text.
 */
package com.caltato.vocapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vocappserver.VocAppServer;

/**
 * The README's start command (not part of the test run): starts the launcher activity in
 * Robolectric, follows it to the home screen and into the sections, and prints each screen. The
 * stand-in web server (stubs/server) is started first, as the survey and likes call it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The server is started before any activity is built, because screens reached later send
        // requests to it; the returned instance is not needed here.
        VocAppServer.start();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Robolectric records a started activity rather than launching it, so each screen is built
        // by hand from the intent the previous one recorded.
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        System.out.println("== Splash opens " + toHome.getComponent().getShortClassName());

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, toHome).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("MainHomeActivity", home);

        home.findViewById(R.id.sections).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The loop index is both the tab index and the ViewPager position, so after the idle
            // lets the page attach, Screens.page finds it by the same number.
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = Screens.page(main, i);
            System.out.println("== MainActivity, tab " + (i + 1) + " of " + tabs.getTabCount() + ": " + page.getClass().getSimpleName());
            print(page.getView(), "  ");
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped along with all its children, so hidden
        // panels never reach the output.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView such as Button pass this test too and print under their own
        // simple class name; the indent is passed down unchanged, so every line gets the same two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
