/*
 * Submits the security-question answer on SecuritySettingActivity. A blank answer only shows a
 * toast. Otherwise the English text of the chosen question is joined with the answer and passed
 * through AppUtils.md5, and the activity's mode decides what happens next. SET_PASS and
 * FIRST_SETUP store that value in AppPrefs. FORGOT_PASS compares it with the stored value and, on
 * a match, opens CreatePwdLockActivity to set a new password. SET_PASS and a matching FORGOT_PASS
 * then finish the activity, while FIRST_SETUP calls completeFirstSetup instead.
 */
package app.lock.security;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.lock.activities.pwd.CreatePwdLockActivity;
import com.lorvono.indianantivirus.lock.activities.setting.SecuritySettingActivity;
import com.safedk.android.utils.Logger;

import app.applock.core.prefs.AppPrefs;
import ads.ui.AppUtils;

import java.util.Locale;

public final class AnswerSubmitClickListener implements View.OnClickListener {

    public final SecuritySettingActivity activity;

    public AnswerSubmitClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SecuritySettingActivity activity = this.activity;
        // Only an empty string counts as blank, so an answer made only of spaces is accepted.
        if (activity.answerInput.getText().toString().isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.answer_blank), Toast.LENGTH_LONG).show();
        } else {
            // If questionId matches none of the menu ids, questionResId stays 0, and getString
            // below throws Resources.NotFoundException because 0 is not a valid resource id.
            int questionResId = 0;
            switch (activity.questionId) {
                case R.id.password_question_01: questionResId = R.string.password_question_01; break;
                case R.id.password_question_02: questionResId = R.string.password_question_02; break;
                case R.id.password_question_03: questionResId = R.string.password_question_03; break;
                case R.id.password_question_04: questionResId = R.string.password_question_04; break;
                case R.id.password_question_05: questionResId = R.string.password_question_05; break;
                case R.id.password_question_06: questionResId = R.string.password_question_06; break;
                case R.id.password_question_07: questionResId = R.string.password_question_07; break;
                case R.id.password_question_08: questionResId = R.string.password_question_08; break;
                case R.id.password_question_09: questionResId = R.string.password_question_09; break;
            }

            // The question text is always resolved in English before it is combined with the answer
            Configuration conf = new Configuration(activity.getResources().getConfiguration());
            // Reading the question in English keeps the combined text the same whatever language
            // the device uses, so an answer set under one language still matches after the
            // language changes.
            conf.setLocale(new Locale(String.valueOf(Locale.ENGLISH)));
            Context localeContext = activity.createConfigurationContext(conf);
            // For example, a question whose English text is Q with an answer of abc gives Qabc.
            // The answer is used exactly as typed, so case and spaces must match later.
            String englishAnswer = new StringBuilder().append(localeContext.getResources().getString(questionResId)).append(activity.answerInput.getText().toString()).toString();

            if (SecuritySettingActivity.Mode.SET_PASS == activity.mode) {
                String hashedAnswer = AppUtils.md5(englishAnswer);
                // The FORGOT_PASS branch reads this same key, so the key strings in both branches
                // must stay identical.
                AppPrefs.prefs.edit().putString("answer secutiry question", hashedAnswer).apply();

                Toast.makeText(activity, activity.getString(R.string.password_answer_set_toast), Toast.LENGTH_LONG).show();

            } else if (SecuritySettingActivity.Mode.FORGOT_PASS == activity.mode) {
                // On a mismatch the input is cleared and the method returns before finish, which
                // leaves the user on this screen to try again.
                if (!AppPrefs.prefs.getString("answer secutiry question", "").equals(AppUtils.md5(englishAnswer))) {

                    Toast.makeText(activity, activity.getString(R.string.answer_question_error), Toast.LENGTH_LONG).show();
                    activity.answerInput.setText("");
                    return;
                }
                Intent intent = new Intent(activity, CreatePwdLockActivity.class);
                // Request code 3 goes with this launch, and the activity is still finished at the
                // end of onClick.
                startActivityForResult(activity, intent, 3);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                if (SecuritySettingActivity.Mode.FIRST_SETUP == activity.mode) {
                    String hashedAnswer = AppUtils.md5(englishAnswer);
                    AppPrefs.prefs.edit().putString("answer secutiry question", hashedAnswer).apply();
                    Toast.makeText(activity, activity.getString(R.string.password_answer_set_toast), Toast.LENGTH_LONG).show();
                    activity.completeFirstSetup();
                }
                // FIRST_SETUP and any unhandled mode return here, so this listener does not finish
                // the activity in those cases.
                return;
            }
            activity.finish();
        }
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void startActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
