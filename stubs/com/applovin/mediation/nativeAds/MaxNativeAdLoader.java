// Stand-in for the AppLovin MAX SDK (not available here; the real one would reach its ad servers).
// Never fills: each load reports a failure on the main looper.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad is requested here, so onNativeAdLoaded never fires, unlike AppLovin MAX.
     */
    public void loadAd(MaxNativeAdView nativeAdView) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError());
            }
        });
    }

    public void destroy(MaxAd ad) {
    }
}
