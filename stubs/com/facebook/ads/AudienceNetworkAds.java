// Stand-in for Facebook Audience Network's AudienceNetworkAds (the served version lacks the called
// members); no ad network is reached here, so initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public static class InitSettingsBuilder {
        public InitSettingsBuilder withInitListener(InitListener listener) {
            return this;
        }

        /**
         * The init listener is dropped, so onInitialized never runs here, unlike in Audience
         * Network.
         */
        public void initialize() {
        }
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }
}
