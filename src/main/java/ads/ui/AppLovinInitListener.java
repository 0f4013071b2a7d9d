/*
 * Shared listener for AppLovin SDK initialization that does nothing when the SDK reports it is
 * ready.
 */
package ads.ui;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }
}
