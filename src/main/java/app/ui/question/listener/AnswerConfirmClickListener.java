/*
 * Handles the confirm button of the security question screen, which works in two modes chosen by
 * the fragment's saveMode flag. In check mode it compares the typed question and answer with the
 * pair stored in preferences. On a match it either opens the password screen to set a new PIN or
 * pattern, or, in the change-question flow, clears the form and switches to save mode. In save
 * mode it stores the new pair, then either completes setup with a pending pattern code or
 * navigates back.
 */
package app.ui.question.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.lorvono.indianantivirus.R;
import com.safedk.android.utils.Logger;
import com.security.applock.service.AntiTheftService;
import com.security.applock.ui.main.MainActivity;
import com.security.applock.ui.password.PasswordActivity;
import com.security.applock.ui.question.QuestionConfirmFragment;

import app.applock.core.AppState;
import app.ui.binding.EditTextItemBinding;
import app.applock.core.data.QuestionList;
import app.applock.core.prefs.AppPrefs;

public final class AnswerConfirmClickListener implements View.OnClickListener {
    public final QuestionConfirmFragment fragment;

    public AnswerConfirmClickListener(QuestionConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String message;
        // An empty answer is rejected before either mode runs, so preferences are neither read nor
        // written.
        if (TextUtils.isEmpty(((EditTextItemBinding) this.fragment.binding).editText.getText())) {
            message = this.fragment.getResources().getString(R.string.message_anser_empty);
        } else {
            if (this.fragment.saveMode) {
                String question = ((EditTextItemBinding) this.fragment.binding).questionText.getText().toString();
                String answer = ((EditTextItemBinding) this.fragment.binding).editText.getText().toString();
                // The pair is kept as one string, question, a hyphen, then answer, under the same
                // key the check branch reads.
                AppPrefs.prefs.edit().putString("question anser", question + "-" + answer).apply();
                this.fragment.showToast(this.fragment.getString(R.string.message_change_question_anser_success));
                // A non-empty patternCode means a pending code waits to be saved: it is stored,
                // MainActivity is started and the current activity finished, so only the success
                // toast shows.
                if (!TextUtils.isEmpty(this.fragment.patternCode)) {
                    AppPrefs.setPatternCode(this.fragment.patternCode);
                    // The shared AppState flag is raised on every path here that starts another
                    // activity.
                    AppState.getInstance().skipNextCheck = true;
                    startActivitySafely(this.fragment, new Intent(this.fragment.getActivity(), MainActivity.class));
                    this.fragment.getActivity().finish();
                    return;
                }
                Navigation.findNavController(this.fragment.getView()).navigateUp();
                return;
            } else {
                String question = ((EditTextItemBinding) this.fragment.binding).questionText.getText().toString();
                String answer = ((EditTextItemBinding) this.fragment.binding).editText.getText().toString();
                // Stored as "question-answer".
                String[] split = AppPrefs.prefs.getString("question anser", "").split("-", 2);
                // With a split limit of 2, later hyphens stay in split[1], so a stored "Q-a-b"
                // gives ["Q", "a-b"]; both parts must match exactly.
                boolean matched = split.length > 0 ? split[0].equals(question) && split[1].equals(answer) : false;
                if (matched) {
                    // A value of 1 marks the change-question flow; any other value sends a correct
                    // answer on to resetting the PIN or pattern.
                    if (this.fragment.changeQuestion != 1) {
                        AppState.getInstance().skipNextCheck = true;
                        Intent intent = new Intent(this.fragment.getActivity(), PasswordActivity.class);
                        // The action string tells PasswordActivity whether to set a pattern or a
                        // PIN, following the current lock mode.
                        intent.setAction(AppPrefs.isPatternMode() ? "action set up pattern code when change" : "action set up pin code when change");
                        startActivityForResultSafely(this.fragment, intent, 3);
                        // A non-zero detection type is reset to 0 and the anti-theft service gets
                        // a stop action; the password screen has already been started by then.
                        if (AppPrefs.getInt("detection type", 0) != 0) {
                            AppPrefs.putInt("detection type", 0);
                            Intent serviceIntent = new Intent(this.fragment.getActivity(), AntiTheftService.class);
                            serviceIntent.setAction("stop anti theft");
                            this.fragment.getActivity().startService(serviceIntent);
                            return;
                        }
                        return;
                    }
                    ((EditTextItemBinding) this.fragment.binding).editText.setText("");
                    ((EditTextItemBinding) this.fragment.binding).questionText.setText(QuestionList.questions[0]);
                    ((EditTextItemBinding) this.fragment.binding).confirmButton.setText(this.fragment.getString(R.string.save));
                    // The next click now takes the save branch and stores the new pair, with the
                    // question reset to the first entry.
                    this.fragment.saveMode = true;
                    message = this.fragment.getString(R.string.message_enter_new_question_anser);
                } else {
                    message = this.fragment.getResources().getString(R.string.message_error_question_anser);
                }
            }
        }
        // Reached only for an empty answer, a wrong answer or the switch to save mode; every other
        // path returns early.
        this.fragment.showToast(message);
    }

    /**
     * Logs a fixed message, then starts the activity for a result; a null intent does nothing.
     */
    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs a fixed message, then starts the activity; a null intent does nothing.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
