/*
 * Settings menu entry that, when selected, navigates from the settings screen to the advanced
 * settings destination through the fragment's navigateTo helper.
 */
package app.ui.setting.listener;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

public final class AdvancedSettingAction implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public AdvancedSettingAction(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        this.fragment.navigateTo(R.id.action_nav_setting_to_acvanced);
    }
}
