/*
 * Decides what a completed pattern does, keyed on the fragment's action string, and returns a
 * status code to the pattern view. Set-up actions use a two-step enter-then-confirm flow held in
 * the fragment's awaitingConfirm and firstPattern fields, while check actions compare the entry
 * with the pattern saved in AppPrefs. On success the code navigates, rebuilds the screen, or
 * finishes the activity; on failure it passes the entry to the fragment's failure or reset
 * handling.
 */
package app.password.listener;

import android.app.Activity;
import android.os.Bundle;

import com.lorvono.indianantivirus.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.security.applock.ui.password.PatternCodeFragment;
import com.security.applock.widget.PatternLockView;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;

public final class PatternCodeInputListener implements PatternLockView.PatternInputCallback {
    public final PatternCodeFragment fragment;

    public PatternCodeInputListener(PatternCodeFragment fragment) {
        this.fragment = fragment;
    }

    // Returns 0 when the first entry was recorded, 1 when accepted, 2 when rejected
    @Override
    public final int onPatternComplete(PatternLockView.PatternInputEvent event) {
        // Every comparison calls equals on the entry, so the saved or first pattern may be null
        // but the entry must not be.
        String enteredPattern = event.pattern;

        // A switch on a String throws NullPointerException if action is null.
        switch (fragment.action) {
            case "action set up pattern code":
                // Two-step setup: while awaitingConfirm is false the entry goes to
                // onPatternEntered and returns 0, and after that the next entry must equal
                // firstPattern.
                if (fragment.awaitingConfirm) {
                    if (enteredPattern.equals(fragment.firstPattern)) {
                        fragment.showToast(fragment.getResources().getString(R.string.message_confirm_pattern_code_success));

                        Bundle bundle = new Bundle();
                        // This branch saves nothing; the confirmed pattern goes to the question
                        // screen as the "pattern code" argument, with "change question" set to 2.
                        bundle.putString("pattern code", fragment.firstPattern);
                        bundle.putInt("change question", 2);
                        fragment.navigateWithArgs(R.id.action_nav_pattern_code_to_nav_question, bundle);
                        return 1;
                    }
                    // A mismatched confirmation leaves AppPrefs untouched and returns 2.
                    fragment.resetPatternEntry();
                    return 2;
                } else {
                    fragment.onPatternEntered(enteredPattern);
                    return 0;
                }
            case "action change pattern code":
                if (enteredPattern.equals(AppPrefs.getPatternCode())) {
                    // The old pattern must match before the intent action becomes the
                    // set-up-when-change one and the views are rebuilt.
                    fragment.requireActivity().getIntent().setAction("action set up pattern code when change");
                    fragment.setupViews();
                    return 1;
                }
                // A wrong old pattern goes to onPatternFailed, as in the check actions, not to the
                // setup reset.
                fragment.onPatternFailed(enteredPattern);
                return 2;
            case "action set up pattern code when change":
                if (fragment.awaitingConfirm) {
                    if (enteredPattern.equals(fragment.firstPattern)) {
                        // The saved pattern is overwritten only once the second entry equals the
                        // first.
                        AppPrefs.setPatternCode(enteredPattern);
                        fragment.showToast(fragment.getResources().getString(R.string.message_change_pattern_code_success));
                        // RESULT_OK tells the caller the change succeeded.
                        fragment.requireActivity().setResult(Activity.RESULT_OK);
                        fragment.requireActivity().finish();
                        return 1;
                    } else {
                        // A mismatch clears awaitingConfirm so the next entry starts the new
                        // pattern again; the saved pattern stays unchanged.
                        YoYo.with(Techniques.Shake).duration(700L).playOn(fragment.headerBinding.message);

                        fragment.awaitingConfirm = false;
                        fragment.headerBinding.message.setText(fragment.getResources().getString(R.string.enter_new_pattern_code));
                        return 2;
                    }
                } else {
                    fragment.onPatternEntered(enteredPattern);
                    return 0;
                }
            // This case runs the same two-step flow as the change set-up, but a wrong confirmation
            // calls resetPatternEntry instead of shaking the message and clearing awaitingConfirm
            // here.
            case "action check pin code switch":
                if (fragment.awaitingConfirm) {
                    if (enteredPattern.equals(fragment.firstPattern)) {
                        // Success saves the pattern, reports RESULT_OK and closes the activity, as
                        // in the change flow.
                        AppPrefs.setPatternCode(enteredPattern);
                        fragment.showToast(fragment.getResources().getString(R.string.message_confirm_pattern_code_success));
                        fragment.requireActivity().setResult(Activity.RESULT_OK);
                        fragment.requireActivity().finish();
                        return 1;
                    }
                    fragment.resetPatternEntry();
                    return 2;
                } else {
                    fragment.onPatternEntered(enteredPattern);
                    return 0;
                }
            case "action check pattern code switch":
                if (enteredPattern.equals(AppPrefs.getPatternCode())) {
                    // The flag is stored on the AppState instance, not on the fragment, before
                    // moving to the PIN screen.
                    AppState.getInstance().skipNextCheck = true;

                    fragment.navigateTo(R.id.action_nav_pattern_code_to_nav_pin_code);
                    return 1;
                }
                fragment.onPatternFailed(enteredPattern);
                return 2;
            case "action check password from service":
                if (enteredPattern.equals(AppPrefs.getPatternCode())) {
                    AppState.getInstance().skipNextCheck = true;
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity, unlike the plain finish used elsewhere.
                    fragment.requireActivity().finishAffinity();
                    return 1;
                }
                fragment.onPatternFailed(enteredPattern);
                return 2;
            case "action check password anti theft":
                if (enteredPattern.equals(AppPrefs.getPatternCode())) {
                    // Unlike the other check actions, success here neither sets skipNextCheck nor
                    // finishes the activity; onUnlockSuccess is called instead.
                    fragment.onUnlockSuccess();
                    return 1;
                }
                fragment.onPatternFailed(enteredPattern);
                return 2;
            // Any other action, including an unrecognised one, is handled as a plain unlock check
            // against the saved pattern.
            default:
                if (enteredPattern.equals(AppPrefs.getPatternCode())) {
                    AppState.getInstance().skipNextCheck = true;
                    // RESULT_OK is set before finish so the caller receives it.
                    fragment.requireActivity().setResult(Activity.RESULT_OK);
                    fragment.requireActivity().finish();
                    return 1;
                }
                fragment.onPatternFailed(enteredPattern);
                return 2;
        }
    }
}
