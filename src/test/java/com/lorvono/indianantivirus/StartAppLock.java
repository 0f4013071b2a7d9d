/*
 * Launches the app lock's splash activity, builds the screen it asks to start, and saves a picture
 * of that screen as applock.png with its texts printed.
 */
package com.lorvono.indianantivirus;

import android.app.Activity;

import com.security.applock.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app lock as a device does at launch, following the splash screen to the screen it
 * opens: README's {@code mvn -B test -Dtest=StartAppLock -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppLock {
    @Test
    public void start() throws Exception {
        Screen.launch(SplashActivity.class);
        // This is null if the splash started nothing, and show then fails on it.
        Activity next = Screen.followStart();
        Screen.show(next, "applock");
    }
}
