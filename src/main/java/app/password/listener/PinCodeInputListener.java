/*
 * Routes a completed PIN entry by the fragment's intent action: some actions compare it with the
 * saved PIN, others hand it to the fragment's confirmPin or checkPin. A match may switch the
 * screen to set-up-on-change mode, go to the pattern screen, finish the activity, or stop
 * anti-theft; a mismatch goes to onWrongPin or showConfirmMismatch.
 */
package app.password.listener;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.password.PinCodeFragment;
import com.security.applock.widget.PinView;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;

public final class PinCodeInputListener implements PinView.PinInputCallback {
    public final PinCodeFragment fragment;

    public PinCodeInputListener(PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPinComplete(String enteredPin) {
        switch (fragment.intentAction) {
            case "action change pin code":
                if (enteredPin.equals(AppPrefs.getPinCode())) {
                    // Rewriting the activity's intent action before setupViews puts the screen
                    // into set-up-on-change mode for the new PIN.
                    fragment.requireActivity().getIntent().setAction("action set up pin code when change");
                    fragment.setupViews();
                } else {
                    fragment.onWrongPin(enteredPin);
                }
                break;

            case "action check pin code switch":
                if (enteredPin.equals(AppPrefs.getPinCode())) {
                    fragment.navigateTo(R.id.action_nav_pin_code_to_nav_pattern_code);
                    fragment.showToast(fragment.getResources().getString(R.string.message_confirm_pin_code_success));
                } else {
                    fragment.showConfirmMismatch();
                }
                break;

            case "action set up pin code when change":
            // Both actions pass the entry to confirmPin without comparing it here.
            case "action check pattern code switch":
                fragment.confirmPin(enteredPin);
                break;

            case "action check password from service":
                if (enteredPin.equals(AppPrefs.getPinCode())) {
                    // skipNextCheck is set only in this branch of the method.
                    AppState.getInstance().skipNextCheck = true;
                    fragment.requireActivity().finish();
                    // Returning here skips the wrong-PIN call below.
                    return;
                }
                fragment.onWrongPin(enteredPin);
                break;

            case "action check password anti theft":
                if (enteredPin.equals(AppPrefs.getPinCode())) {
                    fragment.stopAntiTheftAndFinish();
                } else {
                    fragment.onWrongPin(enteredPin);
                }
                break;

            default:
                fragment.checkPin(enteredPin);
                break;
        }
    }
}
