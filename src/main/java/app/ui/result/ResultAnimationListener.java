/*
 * Waits for the result screen's animation to end, then either shows an interstitial ad or, if one
 * can't be shown, calls ResultAdCallback directly so the screen goes on in both cases.
 */
package app.ui.result;

import android.animation.Animator;
import android.app.Activity;

import com.lorvono.indianantivirus.screen.result.ResultAcitvity;

import ads.ui.AdManager;

public class ResultAnimationListener implements Animator.AnimatorListener {

    public final ResultAcitvity activity;

    @Override
    public void onAnimationStart(final Animator animator) {
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        AdManager adManager = AdManager.getInstance();
        AdManager.AdCallback callback = new ResultAdCallback(this);
        // show the interstitial at most once every 30 seconds, otherwise continue straight away
        if (adManager.lastLoadTime + 30000L < System.currentTimeMillis() && (adManager.interstitial != null && adManager.interstitial.isReady() && (activity instanceof Activity))) {
            // The callback is stored on the shared manager before the ad is shown.
            adManager.callback = callback;
            adManager.interstitial.showAd();
            // Stamped after showing, so an ad shown at time T blocks another until strictly more
            // than T+30000 ms.
            adManager.lastLoadTime = System.currentTimeMillis();
        } else {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
    }

    public ResultAnimationListener(ResultAcitvity activity) {
        this.activity = activity;
    }
}
