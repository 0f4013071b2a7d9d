// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// A network request task that reports its response or error to the two a(...) methods.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.network.c_2;

public abstract class u<T> {
    protected final c_2 request;
    protected final l sdk;

    public u(c_2 request, l sdk) {
        this.request = request;
        this.sdk = sdk;
    }

    public abstract void a(T response, int responseCode);

    public abstract void a(int errorCode, String responseBody, T response);

    public void a(b_2<Integer> timeoutSetting) {
    }

    public void b(b_2<Integer> retrySetting) {
    }
}
