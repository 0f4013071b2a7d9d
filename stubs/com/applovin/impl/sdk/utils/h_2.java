// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// Request helpers: endpoint URLs, request parameters and error reporting.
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
