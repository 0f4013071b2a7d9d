/*
 * Forwards each detected pattern from the lock pattern view to the activity's presenter. It passes
 * along the activity's chosenPattern and stage as they are at that moment, so the presenter can
 * handle the pattern for the current step of creating a password.
 */
package app.lock.password;

import androidx.annotation.NonNull;

import com.lorvono.indianantivirus.lock.activities.pwd.CreatePwdLockActivity;
import com.lorvono.indianantivirus.lock.widget.LockPatternView;

import app.lock.helper.LockPatternHost;

import java.util.List;

public class CreatePwdPatternListener implements LockPatternHost.PatternListener {

    public final CreatePwdLockActivity activity;

    public CreatePwdPatternListener(CreatePwdLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternDetected(@NonNull List<LockPatternView.Cell> pattern) {
        activity.presenter.handlePattern(pattern, activity.chosenPattern, activity.stage);
    }

}
