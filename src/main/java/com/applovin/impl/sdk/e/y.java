/*
 * Defines an abstract base for JSON POST requests: a subclass supplies the endpoint-related string
 * through a(), the extra body fields through a(JSONObject) and an int through h(). i() builds the
 * common body by adding optional identifiers, each gated by a settings flag on b, and then lets
 * the subclass append its own fields. a(JSONObject, callback) builds the request from that body
 * and submits it through b.R(). The callback receives either the parsed response with its code or
 * the error code, body and JSON.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public abstract class y extends a
{
    public y(String str, com.applovin.impl.sdk.l sdk) {
        super(str, sdk);
    }

    public void a(int errorCode) {
        com.applovin.impl.sdk.utils.h_2.a(errorCode, b);
    }

    public void a(JSONObject jSONObject, final com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback) {
        // The chain fills in the URLs from a() and b, the POST method, the given body, a flag read
        // from settings, a JSONObject instance and the value from h(), then builds the request.
        com.applovin.impl.sdk.network.c_2 cVar = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b)
                .a(com.applovin.impl.sdk.utils.h_2.a(a(), b)).c(com.applovin.impl.sdk.utils.h_2.b(a(), b))
                .a(com.applovin.impl.sdk.utils.h_2.e(b))
                .b("POST")
                .a(jSONObject)
                .d(b.a(com.applovin.impl.sdk.c.b_2.eA).booleanValue()))
                .a((Object) new JSONObject())
                .a(h())
                .a();
        // The anonymous u only forwards both outcomes unchanged to the caller's callback, so all
        // response handling lives in that callback.
        u<JSONObject> uVar = new u<JSONObject>(cVar, b) {
            @Override
            public void a(JSONObject jSONObject, int responseCode) {
                callback.a(jSONObject, responseCode);
            }

            @Override
            public void a(int errorCode, String responseBody, JSONObject jsonObject) {
                callback.a(errorCode, responseBody, jsonObject);
            }
        };
        // Two settings keys are attached to the task before it is queued; queuing happens last, so
        // both are set before the task can run.
        uVar.a(com.applovin.impl.sdk.c.b_2.aU);
        uVar.b(com.applovin.impl.sdk.c.b_2.aV);
        b.R().a(uVar);
    }

    public abstract String a();

    public JSONObject i() {
        JSONObject jSONObject = new JSONObject();
        String m = b.m();
        // cuid is added only when its flag is on and m is non-empty, so an empty id with the flag
        // on still leaves the key out.
        if (b.a(com.applovin.impl.sdk.c.b_2.ds).booleanValue() && StringUtils.isValidString(m)) {
            JsonUtils.putString(jSONObject, "cuid", m);
        }
        if (b.a(com.applovin.impl.sdk.c.b_2.du).booleanValue()) {
            JsonUtils.putString(jSONObject, "compass_random_token", b.n());
        }
        if (b.a(com.applovin.impl.sdk.c.b_2.dw).booleanValue()) {
            JsonUtils.putString(jSONObject, "applovin_random_token", b.o());
        }
        // Subclass fields are added after the common ones, so a subclass writing the same key
        // replaces the common value.
        a(jSONObject);
        return jSONObject;
    }

    public abstract void a(JSONObject jSONObject);

    public abstract int h();
}
