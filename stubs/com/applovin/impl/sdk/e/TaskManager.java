// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// The task queue: it runs nothing, since there is no server to reach.
package com.applovin.impl.sdk.e;

public class TaskManager {
    public void a(u<?> task) {
    }
}
