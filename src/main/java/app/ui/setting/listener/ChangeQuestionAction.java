/*
 * Opens the security question screen from settings with a "change question" argument of 1, the
 * same value AnswerConfirmClickListener compares changeQuestion against.
 */
package app.ui.setting.listener;

import android.os.Bundle;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.setting.SetttingFragment;
import com.security.applock.widget.MenuFunction;

public final class ChangeQuestionAction implements MenuFunction.OnSelectListener {
    public final SetttingFragment fragment;

    public ChangeQuestionAction(SetttingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected() {
        Bundle bundle = new Bundle();
        bundle.putInt("change question", 1);
        this.fragment.navigateWithArgs(R.id.action_setting_to_question, bundle);
    }
}
