/*
 * Rate-result listener whose exitApp opens the exit screen through ExitActivity.start, using the
 * main activity as the context.
 */
package app.main.events;

import com.lorvono.indianantivirus.screen.ExitActivity;
import com.lorvono.indianantivirus.screen.main.MainActivity;

import ads.ui.RateResultListener;

import java.util.Objects;

public final class MainExitListener implements RateResultListener {
    public final MainActivity activity;
    public final void exitApp() {
        MainActivity activity = this.activity;
        // Throws NullPointerException here if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        ExitActivity.start(activity);
    }

    public MainExitListener(MainActivity activity) {
        this.activity = activity;
    }
}
