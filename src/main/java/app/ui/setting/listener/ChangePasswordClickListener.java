/*
 * Menu-item listener that sets AppState's skipNextCheck flag and opens PasswordActivity. It picks
 * the pattern or PIN change action from the lock mode saved in AppPrefs.
 */
package app.ui.setting.listener;

import android.content.Intent;

import com.security.applock.ui.password.PasswordActivity;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;

public final class ChangePasswordClickListener implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public ChangePasswordClickListener(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        // Set before startActivity, so the shared AppState already carries the flag when the
        // password screen opens.
        AppState.getInstance().skipNextCheck = true;
        Intent intent = new Intent(this.fragment.getActivity(), PasswordActivity.class);
        intent.setAction(AppPrefs.isPatternMode() ? "action change pattern code" : "action change pin code");
        this.fragment.startActivity(intent);
    }
}
