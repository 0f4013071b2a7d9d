/*
 * Shared listener that logs the Audience Network initialization result message at debug level
 * under a fixed tag.
 */
package ads.ui;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public final class FacebookInitLogger implements AudienceNetworkAds.InitListener {
    public static final FacebookInitLogger INSTANCE = new FacebookInitLogger();

    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
