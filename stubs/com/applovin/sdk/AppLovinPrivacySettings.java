// Stand-in for the AppLovin MAX SDK (not available here; the real one would reach its ad servers).
// No ad is ever requested, so the privacy choices have nothing to apply to.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {

    /**
     * Dropped here; AppLovin MAX stores the consent choice.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
