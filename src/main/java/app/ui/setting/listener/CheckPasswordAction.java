/*
 * Asks the user to re-enter the current lock code by starting PasswordActivity for a result. The
 * action string and request code follow the current lock mode: pattern uses 511 and PIN uses 512,
 * so the returned result tells which check was done.
 */
package app.ui.setting.listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;
import com.security.applock.ui.password.PasswordActivity;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;

public final class CheckPasswordAction implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public CheckPasswordAction(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        Intent intent;
        // The shared AppState flag is raised before the password screen opens.
        AppState.getInstance().skipNextCheck = true;
        if (AppPrefs.isPatternMode()) {
            intent = new Intent(this.fragment.getActivity(), PasswordActivity.class);
            intent.setAction("action check pattern code switch");
            startActivityForResultSafely(this.fragment, intent, 511);
        } else {
            intent = new Intent(this.fragment.getActivity(), PasswordActivity.class);
            intent.setAction("action check pin code switch");
            startActivityForResultSafely(this.fragment, intent, 512);
        }
    }

    /**
     * Logs a fixed message, then starts the activity for a result; a null intent is ignored.
     */
    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
