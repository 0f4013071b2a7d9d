/*
 * Stores the index chosen in the time lock dialog, then dismisses the dialog. The result map must
 * hold an Integer under "item save", since it is unboxed straight into putInt.
 */
package app.ui.setting.listener;

import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;
import app.applock.core.prefs.AppPrefs;

import java.util.HashMap;

public final class TimeLockSaveListener implements ResultCallback {
    public static final TimeLockSaveListener instance = new TimeLockSaveListener();

    @Override
    public final void onResult(BaseDialogFragment baseDialogFragment, HashMap result) {
        AppPrefs.putInt("setting value time lock", (Integer) result.get("item save"));
        baseDialogFragment.dismiss();
    }
}
