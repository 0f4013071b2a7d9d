// Stand-in for an AppLovin SDK internal called by com/applovin/impl/sdk/e/y.java (the SDK is not
// available here; nothing reaches a server): the SDK core: settings, identifiers, task queue.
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
