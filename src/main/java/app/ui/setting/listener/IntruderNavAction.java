/*
 * Opens the intruder screen from settings only while the intruder selfie switch is on; when it is
 * off, selecting the entry does nothing.
 */
package app.ui.setting.listener;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

import app.ui.binding.MenuScrollBinding;

public final class IntruderNavAction implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public IntruderNavAction(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        if (((MenuScrollBinding) this.fragment.binding).intruderSelfieMenu.getSwChecked()) {
            this.fragment.navigateTo(R.id.action_nav_setting_to_nav_intruder);
        }
    }
}
