// Stand-in for the AppLovin MAX SDK (not available here; the real one would reach its ad servers).
// A FrameLayout holding the binder's layout; no ad is ever bound into it.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(binder.layoutResourceId, this, true);
    }
}
