/*
 * Shows a single-choice dialog for the lock time limit, listing QuestionList.timeLockValues with
 * the stored choice preselected. Saving goes to TimeLockSaveListener, which writes the chosen
 * index back under the same key.
 */
package app.ui.setting.listener;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

import app.applock.core.data.QuestionList;
import app.ui.dialog.SelectItemDialog;
import app.applock.core.prefs.AppPrefs;

public final class TimeLockAction implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public TimeLockAction(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        SetttingFragment setttingFragment = this.fragment;
        SelectItemDialog.SelectItemParams selectItemParams = new SelectItemDialog.SelectItemParams();
        selectItemParams.items = QuestionList.timeLockValues;
        // The stored value is an index into timeLockValues; with nothing stored, index 1 is
        // preselected.
        selectItemParams.selection = AppPrefs.getInt("setting value time lock", 1);
        selectItemParams.title = setttingFragment.getString(R.string.limited_lock_time);
        selectItemParams.positiveText = setttingFragment.getString(R.string.save);
        selectItemParams.callback = TimeLockSaveListener.instance;
        new SelectItemDialog(selectItemParams).show(setttingFragment.getChildFragmentManager(), SelectItemDialog.class.getName());
    }
}
