/*
 * Ticks the activity's hide-notification checkbox and stores true under the "hide notification"
 * preference key, returning null.
 */
package app.zalmenia.events;

import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

import app.common.prefs.AppPrefs;

import app.common.util.helper.Helper;

import java.util.concurrent.Callable;

public final class HideNotificationCallable implements Callable {
    public final ZalmeNiaActivity activity;
    @Override
    public final Object call() {
        activity.cbHideNotification.setChecked(true);
        Helper.putBoolean(AppPrefs.prefs,"hide notification", true);
        return null;
    }

    public HideNotificationCallable(ZalmeNiaActivity activity) {
        this.activity = activity;
    }
}
