// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// The base of a task: its name and the SDK core, field b.
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.l;

public abstract class a {
    protected final String a;
    protected final l b;

    public a(String name, l sdk) {
        this.a = name;
        this.b = sdk;
    }
}
