/*
 * Callable that, when called, passes a new HideNotificationCallable for the same activity to the
 * activity's runCallable and returns null.
 */
package app.zalmenia.events;

import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

import java.util.concurrent.Callable;

public final class DelayedHideCallable implements Callable {
    public final ZalmeNiaActivity activity;
    @Override
    public Object call() throws Exception {
        ZalmeNiaActivity activity = this.activity;
        activity.runCallable(new HideNotificationCallable(activity));
        return null;
    }

    public DelayedHideCallable(ZalmeNiaActivity activity) {
        this.activity = activity;
    }
}
