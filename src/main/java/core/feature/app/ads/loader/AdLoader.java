/*
 * Creates one shared instance on the first getInstance call and exposes its context and
 * preferences as public fields; both stay null until someone assigns them.
 */
package core.feature.app.ads.loader;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the application context and the default preferences for the ads; CleanMasterApp fills
 * them at start.
 */
public class AdLoader {
    public static AdLoader instance;
    public Context context;
    public SharedPreferences prefs;

    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }
}
