/*
 * Dialog result callback that stores the value the dialog returned under the "intruder selfie
 * entries" preference key, then dismisses the dialog.
 */
package app.intruder.selfie;

import app.applock.core.prefs.AppPrefs;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

public final class IntruderSelfieSaveListener implements ResultCallback {
    public static final IntruderSelfieSaveListener instance = new IntruderSelfieSaveListener();

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        // The cast assumes the dialog put an Integer under "item save".
        AppPrefs.putInt("intruder selfie entries", (Integer) result.get("item save"));
        dialog.dismiss();
    }
}
