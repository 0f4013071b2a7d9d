// Stand-in for an AppLovin SDK internal that src/main/java/com/applovin/impl/sdk/e/y.java calls
// (the SDK is not available here); it reaches no server.
// The SDK core: setting values and identifiers y.java reads, and the task queue it submits to.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.e.TaskManager;

public class l {
    private final TaskManager taskManager = new TaskManager();

    /**
     * Returns the setting's default value: there is no server to change it.
     */
    public <T> T a(b_2<T> setting) {
        return setting.defaultValue;
    }

    public String m() {
        return null;
    }

    public String n() {
        return null;
    }

    public String o() {
        return null;
    }

    public TaskManager R() {
        return taskManager;
    }
}
