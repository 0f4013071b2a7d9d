// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): request helpers: URLs, parameters, errors.
package com.applovin.impl.sdk.utils;

import com.applovin.impl.sdk.l;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public static void a(int errorCode, l sdk) {
    }

    public static String a(String endpoint, l sdk) {
        return endpoint;
    }

    public static String b(String endpoint, l sdk) {
        return endpoint;
    }

    public static Map<String, String> e(l sdk) {
        return new HashMap<>();
    }
}
