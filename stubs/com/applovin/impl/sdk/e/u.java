// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): a request task reporting its response or error.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.network.c_2;

public abstract class u<T> {
    public u(c_2 request, l sdk) {
    }

    public abstract void a(T response, int responseCode);

    public abstract void a(int errorCode, String responseBody, T response);

    public void a(b_2<Integer> timeoutSetting) {
    }

    public void b(b_2<Integer> retrySetting) {
    }
}
