// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// A request and its builder (a); the stand-in keeps none of the parts, since it is never sent.
package com.applovin.impl.sdk.network;

import com.applovin.impl.sdk.l;

import org.json.JSONObject;

import java.util.Map;

public class c_2 {

    public static a a(l sdk) {
        return new a();
    }

    public static class a {
        public a a(String url) {
            return this;
        }

        public a c(String backupUrl) {
            return this;
        }

        public a a(Map<String, String> parameters) {
            return this;
        }

        public a b(String method) {
            return this;
        }

        public a a(JSONObject body) {
            return this;
        }

        public a d(boolean flag) {
            return this;
        }

        public a a(Object emptyResponse) {
            return this;
        }

        public a a(int timeout) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
