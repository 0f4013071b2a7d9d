// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): a request and its builder a, keeping no parts.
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
