// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): the base of a task, keeping the SDK core in b.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;

public abstract class a {
    protected final l b;

    public a(String name, l sdk) {
        this.b = sdk;
    }
}
