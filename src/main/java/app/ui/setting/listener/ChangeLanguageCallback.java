/*
 * Result callback for the language dialog. It ignores the result map, dismisses the dialog, sets
 * AppState's skipNextCheck flag, and then recreates the host activity of the settings fragment.
 */
package app.ui.setting.listener;

import com.security.applock.ui.setting.SetttingFragment;

import app.applock.core.AppState;
import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

/**
 * Closes the language dialog and recreates the screen without asking for the password.
 * recreate() only schedules the relaunch, so it runs after the dialog has stored the chosen
 * language, which BaseActivity then applies.
 */
public final class ChangeLanguageCallback implements ResultCallback {
    public final SetttingFragment fragment;

    public ChangeLanguageCallback(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(BaseDialogFragment baseDialogFragment, HashMap result) {
        baseDialogFragment.dismiss();
        // The flag is set before recreate(), so it is already true when the relaunched activity
        // starts.
        AppState.getInstance().skipNextCheck = true;
        this.fragment.requireActivity().recreate();
    }
}
