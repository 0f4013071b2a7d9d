/*
 * Shows a numeric keypad that either checks an entered PIN against the stored one or takes a new
 * PIN twice and saves it. The hosting activity's intent action decides the header text and whether
 * fingerprint unlock is offered. createBinding builds the view binding, setupViews reads the
 * intent and prepares the header, camera helper and optional fingerprint, and initViews hands the
 * keys, PIN view and forgot-password text to listener objects that are given this fragment.
 * checkPin and confirmPin handle a finished PIN, and a wrong PIN goes through onWrongPin, which
 * can start an intruder-selfie task after a set number of failures. awaitingConfirm and firstPin
 * together hold the first entry of a new PIN until the second one arrives.
 */
package com.security.applock.ui.password;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.security.applock.service.AntiTheftService;
import com.security.applock.widget.PinView;

import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;
import app.ui.binding.PinKeypadTextureBinding;
import app.ui.binding.MenuItemBinding;
import app.lock.core.hardware.CameraHelper;
import app.lock.core.hardware.FingerprintHelper;
import app.common.core.service.ServiceUtil;
import app.permission.flow.BaseFragment;
import app.password.listener.ForgotPasswordListener;
import app.password.listener.PinClearListener;
import app.password.listener.PinCodeInputListener;
import app.password.listener.PinKeyEightListener;
import app.password.listener.PinKeyFiveListener;
import app.password.listener.PinKeyFourListener;
import app.password.listener.PinKeyNineListener;
import app.password.listener.PinKeyOneListener;
import app.password.listener.PinKeySevenListener;
import app.password.listener.PinKeySixListener;
import app.password.listener.PinKeyThreeListener;
import app.password.listener.PinKeyTwoListener;
import app.password.listener.PinKeyZeroListener;
import app.password.listener.PinIntruderSelfieTask;

public class PinCodeFragment extends BaseFragment<PinKeypadTextureBinding> {

    public static final int INITIAL_INDEX = 0;

    public MenuItemBinding headerBinding;
    /**
     * Action of the hosting activity's intent, or empty when it has none; setupViews switches on
     * it to choose the header content.
     */
    public String intentAction = "";
    /**
     * True once the first entry of a new PIN has been taken, so that confirmPin compares the next
     * entry with firstPin instead of storing it.
     */
    public Boolean awaitingConfirm = false;
    public String firstPin = "";

    /**
     * Stays null unless the fingerprint unlock preference is on and setUpFingerprint ran, which is
     * why onDestroy checks it before stopping.
     */
    public FingerprintHelper fingerprintHelper;
    public CameraHelper cameraHelper;

    /**
     * Wrong entries counted toward the intruder selfie limit, reset to 0 each time that limit is
     * reached.
     */
    public int wrongAttempts = 0;

    /**
     * Looks up each required view in turn and assigns id before every lookup, so a break leaves id
     * naming the view that was absent. For example, if R.id.pin_view is missing, id still holds
     * that value and the exception message ends with its resource name. The header's included
     * layout is bound as a MenuItemBinding before the full binding is built.
     */
    @Override
    public PinKeypadTextureBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.fragment_pin_code, viewGroup, false);
        int id;
        missing:
        {
            id = R.id.btn0;
            AppCompatButton btn0 = rootView.findViewById(id);
            if (btn0 == null) break missing;
            id = R.id.btn1;
            AppCompatButton btn1 = rootView.findViewById(id);
            if (btn1 == null) break missing;
            id = R.id.btn2;
            AppCompatButton btn2 = rootView.findViewById(id);
            if (btn2 == null) break missing;
            id = R.id.btn3;
            AppCompatButton btn3 = rootView.findViewById(id);
            if (btn3 == null) break missing;
            id = R.id.btn4;
            AppCompatButton btn4 = rootView.findViewById(id);
            if (btn4 == null) break missing;
            id = R.id.btn5;
            AppCompatButton btn5 = rootView.findViewById(id);
            if (btn5 == null) break missing;
            id = R.id.btn6;
            AppCompatButton btn6 = rootView.findViewById(id);
            if (btn6 == null) break missing;
            id = R.id.btn7;
            AppCompatButton btn7 = rootView.findViewById(id);
            if (btn7 == null) break missing;
            id = R.id.btn8;
            AppCompatButton btn8 = rootView.findViewById(id);
            if (btn8 == null) break missing;
            id = R.id.btn9;
            AppCompatButton btn9 = rootView.findViewById(id);
            if (btn9 == null) break missing;
            id = R.id.btn_x;
            ImageButton btnX = rootView.findViewById(id);
            if (btnX == null) break missing;
            id = R.id.ll_content;
            ConstraintLayout llContent = rootView.findViewById(id);
            if (llContent == null) break missing;
            id = R.id.ll_header;
            FrameLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) break missing;
            id = R.id.ll_header_lockview;
            View llHeaderLockview = rootView.findViewById(id);
            if (llHeaderLockview == null) break missing;
            MenuItemBinding headerLockBinding = MenuItemBinding.bind(llHeaderLockview);
            id = R.id.ln_number;
            LinearLayout lnNumber = rootView.findViewById(id);
            if (lnNumber == null) break missing;
            id = R.id.pin_view;
            PinView pinView = rootView.findViewById(id);
            if (pinView == null) break missing;
            id = R.id.textureview;
            TextureView textureView = rootView.findViewById(id);
            if (textureView == null) break missing;
            id = R.id.tv_forgot_password;
            AppCompatTextView tvForgotPassword = rootView.findViewById(id);
            if (tvForgotPassword == null) break missing;
            // The constructor takes the digit buttons 1 through 9 before 0, an order unlike the
            // lookups above.
            return new PinKeypadTextureBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4, btn5,
                    btn6, btn7, btn8, btn9, btn0, btnX, llContent, llHeader, headerLockBinding,
                    lnNumber, pinView, textureView, tvForgotPassword);
        }
        // Reached only through a break, when one of the lookups returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return R.string.change_pin_code;
    }

    /**
     * Underlines the forgot-password text, creates the camera helper on the texture view, starts
     * with an empty PIN, and then picks the header content from the intent action.
     */
    @Override
    public void setupViews() {
        ((PinKeypadTextureBinding) binding).forgotPasswordText.setPaintFlags(((PinKeypadTextureBinding) binding).forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        headerBinding = MenuItemBinding.bind(((PinKeypadTextureBinding) binding).includedBar.rootView);
        cameraHelper = new CameraHelper(((PinKeypadTextureBinding) binding).textureView, getActivity());

        ((PinKeypadTextureBinding) binding).pinView.setAnimationEnable(true);

        ((PinKeypadTextureBinding) binding).pinView.setText("");

        // Falls back to an empty string because a switch on a null String throws
        // NullPointerException; an empty action lands in the default branch.
        intentAction = (requireActivity().getIntent().getAction() != null) ? requireActivity().getIntent().getAction() : "";
        switch (intentAction) {
            // Both set-up actions ask for a new PIN and offer no fingerprint unlock.
            case "action set up pin code when change":
            case "action check pattern code switch":
                headerBinding.message.setText(getResources().getString(R.string.enter_new_pin_code));
                break;
            case "action change pin code":
                headerBinding.message.setText(getResources().getString(R.string.enter_pin_code));
                break;
            // Unlocking another app shows that app's icon and name; if the package cannot be
            // found, the header keeps its layout defaults but fingerprint unlock is still set up.
            case "action check password from service":
                String packageNamePinUnlock = requireActivity().getIntent().getStringExtra("package name");

                try {
                    headerBinding.icon.setImageDrawable(AppPrefs.getAppIcon(getContext(), packageNamePinUnlock));
                    headerBinding.message.setText(AppPrefs.getAppName(getContext(), packageNamePinUnlock));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                setUpFingerprint();
                break;
            // Any other action, including none, offers fingerprint unlock and asks for the
            // existing PIN.
            default:
                setUpFingerprint();
                headerBinding.message.setText(getResources().getString(R.string.enter_pin_code));
                break;
        }
    }

    @Override
    public void initViews() {
        ((PinKeypadTextureBinding) binding).digitButton0.setOnClickListener(new PinKeyZeroListener(this));
        ((PinKeypadTextureBinding) binding).digitButton1.setOnClickListener(new PinKeyOneListener(this));
        ((PinKeypadTextureBinding) binding).digitButton2.setOnClickListener(new PinKeyTwoListener(this));
        ((PinKeypadTextureBinding) binding).digitButton3.setOnClickListener(new PinKeyThreeListener(this));
        ((PinKeypadTextureBinding) binding).digitButton4.setOnClickListener(new PinKeyFourListener(this));
        ((PinKeypadTextureBinding) binding).digitButton5.setOnClickListener(new PinKeyFiveListener(this));
        ((PinKeypadTextureBinding) binding).digitButton6.setOnClickListener(new PinKeySixListener(this));
        ((PinKeypadTextureBinding) binding).digitButton7.setOnClickListener(new PinKeySevenListener(this));
        ((PinKeypadTextureBinding) binding).digitButton8.setOnClickListener(new PinKeyEightListener(this));
        ((PinKeypadTextureBinding) binding).digitButton9.setOnClickListener(new PinKeyNineListener(this));
        ((PinKeypadTextureBinding) binding).backspaceButton.setOnClickListener(new PinClearListener(this));
        ((PinKeypadTextureBinding) binding).pinView.setOnCheckPinCode(new PinCodeInputListener(this));
        ((PinKeypadTextureBinding) binding).forgotPasswordText.setOnClickListener(new ForgotPasswordListener(this));
    }

    /**
     * Returns without creating a helper when the preference is off. A successful scan runs
     * stopAntiTheftAndFinish, while a failed one does nothing, so PIN entry stays available.
     */
    public final void setUpFingerprint() {
        if (!AppPrefs.getBoolean("fingerprint unlock", false)) {
            return;
        }
        fingerprintHelper = new FingerprintHelper(getActivity(), new FingerprintHelper.FingerprintCallback() {
            @Override
            public void onSuccess() {
                stopAntiTheftAndFinish();
            }

            @Override
            public void onFailure() {

            }
        });
        fingerprintHelper.start();
    }

    /**
     * A match sets skipNextCheck and closes the activity without setting a result; a mismatch
     * passes the rejected PIN on to onWrongPin.
     */
    public final void checkPin(String pin) {
        if (pin.equals(AppPrefs.getPinCode())) {
            AppState.getInstance().skipNextCheck = true;
            requireActivity().finish();
        } else {
            onWrongPin(pin);
        }
    }

    /**
     * Reveals the forgot-password link and counts the failure only when the intruder selfie
     * preference is on. With the default limit of 3, the third wrong entry starts the task and
     * resets the count, so the sixth starts another.
     */
    public final void onWrongPin(String pin) {
        ((PinKeypadTextureBinding) binding).forgotPasswordText.setVisibility(View.VISIBLE);
        if (AppPrefs.getBoolean("intruder selfie ", false)) {
            int attemptLimit = AppPrefs.getInt("intruder selfie entries", 3);
            wrongAttempts++;
            // The count is a field of this fragment, so it starts over at 0 whenever the fragment
            // is recreated.
            if (wrongAttempts >= attemptLimit) {
                // PinIntruderSelfieTask receives the rejected PIN and runs on its own thread, off the UI
                // thread.
                new Thread(new PinIntruderSelfieTask(this, pin)).start();
                wrongAttempts = 0;
            }
        }
        // The header shakes, the PIN view shows its error state and is cleared, ready for the next
        // entry.
        YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(headerBinding.message);
        ((PinKeypadTextureBinding) binding).pinView.showError();
        ((PinKeypadTextureBinding) binding).pinView.setText("");

        // take confirm mode back to new input mode and clear firstPin
        awaitingConfirm = false;
        firstPin = "";
    }

    /**
     * The first call stores the PIN and asks for it again; the second compares. Entering 1234 then
     * 1234 saves it, sets RESULT_OK and closes the activity, while 1234 then 4321 goes to
     * showConfirmMismatch and returns to the first step.
     */
    public final void confirmPin(String pin) {
        if (awaitingConfirm) {
            if (pin.equals(firstPin)) {
                // Each put is made in its own editor and applied without waiting; the pattern code
                // is stored as an empty string alongside the new PIN.
                AppPrefs.prefs.edit().putString("pin code", pin).apply();
                AppPrefs.prefs.edit().putString("pattern code", "").apply();
                showToast(getResources().getString(R.string.message_confirm_pin_code_success));
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            } else {
                showConfirmMismatch();
            }
        } else {
            awaitingConfirm = true;
            firstPin = pin;
            ((PinKeypadTextureBinding) binding).pinView.setText("");
            headerBinding.message.setText(getResources().getString(R.string.message_confirm_pin_code));
        }
    }

    /**
     * Returns to the first-entry state like onWrongPin, but it shows the confirm error text in the
     * header and counts no intruder attempts.
     */
    public final void showConfirmMismatch() {
        YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(headerBinding.message);
        ((PinKeypadTextureBinding) binding).pinView.showError();
        ((PinKeypadTextureBinding) binding).pinView.setText("");
        awaitingConfirm = false;
        firstPin = "";
        headerBinding.message.setText(getResources().getString(R.string.error_message_confirm_pin_code));
    }

    /**
     * The camera device is closed and set to null so a later call here does not close it again,
     * and fingerprint listening is stopped if it was started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (cameraHelper != null && cameraHelper.cameraDevice != null) {
            cameraHelper.cameraDevice.close();
            cameraHelper.cameraDevice = null;
        }
        if (fingerprintHelper != null) {
            fingerprintHelper.stop();
        }
    }

    /**
     * Called from a successful fingerprint scan. If AntiTheftService is running it is sent the
     * stop action through startService, and the activity is finished in every case.
     */
    public final void stopAntiTheftAndFinish() {
        // skipNextCheck is set only when this app itself is being unlocked; detection type
        // is reset to 0 either way.
        if (AppPrefs.isUnlockingThisApp(getBaseActivity())) AppState.getInstance().skipNextCheck = true;
        AppPrefs.putInt("detection type", 0);
        if (ServiceUtil.getInstance(getActivity()).isRunning(AntiTheftService.class)) {
            Intent intent = new Intent(getActivity(), AntiTheftService.class);
            intent.setAction("stop anti theft");
            getActivity().startService(intent);
        }
        requireActivity().finish();
    }
}
