// Stand-in for the push SDK's entry class, which the cleaner's MainActivity sets up under this name
// (builder fields and init as the SDK's own start-up has them); there is no push server here.
package app.push;

import android.content.Context;

public class PushInitializer {
    public static Builder currentBuilder;

    public static class Builder {
        public Context context;
        public int logLevel;
        public boolean subscribeToNotifications;
        public Object notificationOpenedHandler;
        public Object notificationReceivedHandler;

        public Builder(Context context, Object unused) {
            this.context = context;
        }
    }

    public static void init(Context context, String googleProjectNumber, String appId,
            Object notificationOpenedHandler, Object notificationReceivedHandler) {
    }
}
