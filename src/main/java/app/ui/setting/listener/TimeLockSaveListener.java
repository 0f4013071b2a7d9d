package app.ui.setting.listener;

import com.security.applock.ui.setting.SetttingFragment;

import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;
import app.applock.core.prefs.AppPrefs;

import java.util.HashMap;

public final class TimeLockSaveListener implements ResultCallback {
    public static final TimeLockSaveListener instance = new TimeLockSaveListener();

    @Override
    public final void onResult(BaseDialogFragment baseDialogFragment, HashMap hashMap) {
        int i = SetttingFragment.initialValue;
        AppPrefs.putInt("setting value time lock", (Integer) hashMap.get("item save"));
        baseDialogFragment.dismiss();
    }
}
