/*
 * Checks the launch chain in one test: the splash's next intent names MainHomeActivity, that
 * activity hosts Home_Fragment in homeContainer, and the sections button's intent builds a
 * MainActivity whose containerView holds a TabFragment with nine tabs. Each step builds the next
 * activity from the intent the previous one recorded, idling the main looper so fragment
 * transactions have committed before the checks.
 */
package com.caltato.vocapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWhoseSectionsButtonOpensTheNineTabs() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent toHome = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), toHome.getComponent().getClassName());

        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, toHome).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof Home_Fragment);

        home.findViewById(R.id.sections).performClick();
        Intent toTabs = shadowOf(home).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toTabs).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof TabFragment);
        assertEquals(9, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
    }
}
