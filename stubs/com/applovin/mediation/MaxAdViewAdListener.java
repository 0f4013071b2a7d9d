// Stand-in for the AppLovin MAX SDK (not available here; the real one would reach its ad servers).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
