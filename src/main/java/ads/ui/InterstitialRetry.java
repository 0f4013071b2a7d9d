/*
 * Deferred task that asks an AdManager to load an interstitial for a given activity; AdManager
 * posts it after a failed load.
 */
package ads.ui;

import android.app.Activity;

public final class InterstitialRetry implements Runnable {
    public final Activity activity;
    public final AdManager adManager;

    public InterstitialRetry(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    public final void run() {
        adManager.loadInterstitial(activity);
    }
}
