// Stand-in for the AppLovin MAX SDK (not available here; the real one would reach its ad servers).
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
