/*
 * Routes icon taps on the ZalmeNiaActivity to the app picker in GAME mode or to the activity's
 * boostGame method.
 */
package app.zalmenia.events;

import com.lorvono.indianantivirus.adapter.AppIconAdapter;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

/**
 * The add slot opens the game picker; a game boosts and launches.
 */
public final class AppIconClickListener implements AppIconAdapter.OnIconClickListener {
    public final ZalmeNiaActivity activity;
    public AppIconClickListener(ZalmeNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconClick(String packageName) {
        // A null package name marks the add slot rather than an installed app.
        if (packageName == null) {
            AppSelectActivity.start(activity, AppSelectActivity.SelectType.GAME);
        } else {
            activity.boostGame(packageName);
        }
    }
}
