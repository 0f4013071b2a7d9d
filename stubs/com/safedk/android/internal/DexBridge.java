// Stand-in for SafeDK's DexBridge, which AppLovin's build plugin injects into an APK (no artifact
// holds it). It hooks the Application's start for SafeDK's monitoring, so it does nothing here.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
