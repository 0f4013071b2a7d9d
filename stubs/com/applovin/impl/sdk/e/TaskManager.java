// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): the task queue, which runs nothing.
package com.applovin.impl.sdk.e;

public class TaskManager {
    public void a(u<?> task) {
    }
}
