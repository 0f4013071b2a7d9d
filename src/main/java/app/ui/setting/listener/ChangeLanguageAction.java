/*
 * Builds and shows the language selection dialog when the settings entry is chosen. The neutral
 * button uses a no-op action, and the positive button's result goes to a ChangeLanguageCallback
 * bound to the same fragment.
 */
package app.ui.setting.listener;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

import app.ui.dialog.MessageDialog;
import app.ui.dialog.LanguageDialog;

public final class ChangeLanguageAction implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public ChangeLanguageAction(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        SetttingFragment setttingFragment = this.fragment;
        LanguageDialog.LanguageParams languageParams = new LanguageDialog.LanguageParams();
        languageParams.title = setttingFragment.getString(R.string.change_language);
        languageParams.neutralText = setttingFragment.getString(R.string.cancel);
        languageParams.action = NoOpDialogAction.instance;
        languageParams.positiveText = setttingFragment.getString(R.string.ok);
        languageParams.callback = new ChangeLanguageCallback(setttingFragment);
        // The tag is MessageDialog's class name, so a lookup by tag in the child fragment manager
        // must use that name.
        new LanguageDialog(languageParams).show(setttingFragment.getChildFragmentManager(), MessageDialog.class.getName());
    }
}
