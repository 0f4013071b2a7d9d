// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): a string helper.
package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isValidString(String s) {
        return !TextUtils.isEmpty(s);
    }
}
