/*
 * Checks the first screen each launcher entry leads to. For the cleaner that is the home page with
 * its bottom navigation. For the app lock it is the splash routing, which depends on whether a
 * pattern code is stored in the MyPref preferences.
 */
package com.lorvono.indianantivirus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.security.applock.ui.password.PasswordActivity;
import com.security.applock.widget.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Both programs start from their launchers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void cleanerOpensOnHomeWithBottomNavigation() {
        Activity main = Screen.launch(com.lorvono.indianantivirus.screen.main.MainActivity.class);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_control_view);
        assertTrue(navigation.isShown());
        // Home is both the selected navigation item and page 0 of the home pager.
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager_home)).getCurrentItem());
    }

    @Test
    public void appLockFirstLaunchOpensPatternSetUp() throws Exception {
        Screen.launch(com.security.applock.ui.splash.SplashActivity.class);
        Activity next = Screen.followStart();
        assertTrue(next instanceof PasswordActivity);
        // With no stored code, the splash opens PasswordActivity with the set-up action.
        assertEquals("action set up pattern code", next.getIntent().getAction());
        PatternLockView pattern = next.findViewById(R.id.pattern_code);
        assertTrue(pattern.isShown());
    }

    @Test
    public void appLockWithStoredCodeAsksForThePattern() throws Exception {
        // commit writes synchronously, so the splash finds the stored pattern and answer when it
        // launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putString("pattern code", "01258").putString("question anser", "Q-A").commit();
        Screen.launch(com.security.applock.ui.splash.SplashActivity.class);
        Activity lockMain = Screen.followStart();
        assertTrue(lockMain instanceof com.security.applock.ui.main.MainActivity);
        // The lock's main screen starts PasswordActivity itself; this reads that start, which was
        // queued after the one followStart took.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("action check pattern code", ask.getAction());
    }
}
