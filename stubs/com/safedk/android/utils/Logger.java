// Stand-in for SafeDK's Logger, which AppLovin's build plugin injects into an APK (no artifact
// holds it). Its calls here only log the start calls they precede, so it does nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
