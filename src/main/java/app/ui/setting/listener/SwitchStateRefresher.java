package app.ui.setting.listener;

import com.security.applock.ui.setting.SetttingFragment;

import app.ui.binding.MenuScrollBinding;
import app.applock.core.prefs.AppPrefs;

public final class SwitchStateRefresher implements Runnable {
    public final SetttingFragment fragment;

    public SwitchStateRefresher(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        boolean checked = AppPrefs.getBoolean("hide pattern ", false);
        ((MenuScrollBinding) this.fragment.binding).fourthMenu.setSwChecked(checked);
        checked = AppPrefs.getBoolean("setting value new app lock", false);
        ((MenuScrollBinding) this.fragment.binding).eighthMenu.setSwChecked(checked);
        checked = AppPrefs.getBoolean("fingerprint unlock", false);
        ((MenuScrollBinding) this.fragment.binding).thirdMenu.setSwChecked(checked);
        checked = AppPrefs.getBoolean("intruder selfie ", false);
        ((MenuScrollBinding) this.fragment.binding).fifthMenu.setSwChecked(checked);
    }
}
