/*
 * Launches the cleaner's main activity from a launcher intent and saves its window as cleaner.png,
 * printing the visible texts.
 */
package com.lorvono.indianantivirus;

import com.lorvono.indianantivirus.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the cleaner as a device does at launch: README's
 * {@code mvn -B test -Dtest=StartCleaner -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCleaner {
    @Test
    public void start() throws Exception {
        // Under the NATIVE graphics mode, the draw inside show produces real pixels.
        Screen.show(Screen.launch(MainActivity.class), "cleaner");
    }
}
