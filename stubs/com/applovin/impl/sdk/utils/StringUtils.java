// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isValidString(String s) {
        return !TextUtils.isEmpty(s);
    }
}
