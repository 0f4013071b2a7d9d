/*
 * Drives the pattern screen in roles chosen by the host intent's action: checking the pattern for
 * this app, for a locked app named by the service, or for the anti-theft lock, and setting up a
 * new pattern. createBinding builds a PatternTextureBinding. setupViews sets the header text,
 * optional hiding of the drawn pattern and optional fingerprint unlock. initViews attaches
 * PatternCodeInputListener and ForgotPasswordListener, each given this fragment. awaitingConfirm
 * and firstPattern carry the first drawing of a new pattern until it is confirmed, and the camera
 * and fingerprint sensor opened here are released in onDestroy.
 */
package com.security.applock.ui.password;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.security.applock.service.AntiTheftService;
import com.security.applock.widget.PatternLockView;

import app.applock.core.AppState;
import app.lock.core.hardware.CameraHelper;
import app.lock.core.hardware.FingerprintHelper;
import app.password.listener.ForgotPasswordListener;
import app.password.listener.PatternCodeDismissListener;
import app.password.listener.PatternCodeInputListener;
import app.password.listener.PatternIntruderSelfieTask;
import app.permission.flow.BaseFragment;
import app.applock.core.prefs.AppPrefs;
import app.ui.binding.MenuItemBinding;
import app.ui.binding.PatternTextureBinding;
import app.ui.dialog.MessageDialog;
import app.common.core.service.ServiceUtil;

public class PatternCodeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * True between the first drawing of a new pattern and its confirmation; onPatternEntered sets
     * it and resetPatternEntry clears it.
     */
    public Boolean awaitingConfirm = false;
    /**
     * Holds the first drawing while awaitingConfirm is true; it is empty until onPatternEntered
     * runs.
     */
    public String firstPattern = "";
    /**
     * Bound over the included header in setupViews; its icon and message show the locked app and
     * the current prompt.
     */
    public MenuItemBinding headerBinding;
    /**
     * Created only when fingerprint unlock is on, so it may stay null, which onDestroy checks.
     */
    public FingerprintHelper fingerprintHelper;    // manage fingerprint sensor
    /**
     * Built in setupViews on the layout's textureView; onDestroy closes its cameraDevice.
     */
    public CameraHelper cameraHelper;
    // check action intent come from
    public String action = "";
    // wrong attempt count
    public int wrongAttempts = 0;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_pattern_code, container, false);
        // id always holds the next view to look up, so a layout without textureview, for example,
        // fails naming textureview and not an earlier view.
        int id = R.id.ll_content;
        ConstraintLayout content = view.findViewById(R.id.ll_content);
        if (content != null) {
            id = R.id.ll_header;
            FrameLayout header = view.findViewById(R.id.ll_header);
            if (header != null) {
                id = R.id.ll_header_lockview;
                View headerLockView = view.findViewById(R.id.ll_header_lockview);
                if (headerLockView != null) {
                    MenuItemBinding includedBar = MenuItemBinding.bind(headerLockView);
                    id = R.id.pattern_code;
                    PatternLockView patternLockView = view.findViewById(R.id.pattern_code);
                    if (patternLockView != null) {
                        id = R.id.textureview;
                        TextureView textureView = view.findViewById(R.id.textureview);
                        if (textureView != null) {
                            id = R.id.tv_forgot_password;
                            AppCompatTextView forgotPassword = view.findViewById(R.id.tv_forgot_password);
                            if (forgotPassword != null) {
                                // The layout root is cast to ConstraintLayout, so the layout's
                                // root must be one.
                                return new PatternTextureBinding((ConstraintLayout) view, content, header, includedBar,
                                        patternLockView, textureView, forgotPassword);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // underline the forgot password text
        ((PatternTextureBinding) binding).forgotPasswordText.setPaintFlags(((PatternTextureBinding) binding).forgotPasswordText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Gives the fragment its own binding of the included bar, which all later prompt and icon
        // updates use.
        headerBinding = MenuItemBinding.bind(((PatternTextureBinding) binding).includedBar.rootView);
        cameraHelper = new CameraHelper(((PatternTextureBinding) binding).textureView, getActivity());
        // hide the drawn pattern
        if (AppPrefs.getBoolean("hide pattern ", false)) {
            // With the preference on, the dot drawables are dropped and the normal, selected and
            // error colors all become transparent, so every state renders invisibly.
            PatternLockView patternLockView = ((PatternTextureBinding) binding).patternLockView;
            patternLockView.normalDot = null;
            patternLockView.selectedDot = null;
            patternLockView.errorDot = null;
            patternLockView.normalColor = patternLockView.getContext().getResources().getColor(R.color.color_transparent);
            patternLockView.selectedColor = patternLockView.getContext().getResources().getColor(R.color.color_transparent);
            patternLockView.errorColor = patternLockView.getContext().getResources().getColor(R.color.color_transparent);
        }
        // set up the title and the fingerprint unlock by the intent action
        action = requireActivity().getIntent().getAction() != null ? requireActivity().getIntent().getAction() : "";
        // Check actions start fingerprint unlock, break, and reach the enter pattern prompt below.
        // The service case and the setup cases return early because they set their own header
        // text.
        switch (action) {
            case "action check pattern code":
            case "action check password anti theft":
                startFingerprintUnlock();
                break;
            case "action check password from service":
                // The locked app's package comes from the intent, and its icon and name replace
                // the header. An unknown package only prints the exception and leaves the default
                // header in place.
                String packageName = requireActivity().getIntent().getStringExtra("package name");
                try {
                    headerBinding.icon.setImageDrawable(AppPrefs.getAppIcon(getContext(), packageName));
                    headerBinding.message.setText(AppPrefs.getAppName(getContext(), packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                startFingerprintUnlock();
                return;
            case "action set up pattern code":
            case "action set up pattern code when change":
                // The setup explanation dialog appears only when no pattern is stored yet, not
                // when an existing one is being replaced.
                if (TextUtils.isEmpty(AppPrefs.getPatternCode())) {
                    MessageDialog.Builder builder = new MessageDialog.Builder();
                    builder.message = getString(R.string.content_set_up_password);
                    builder.positiveText = getString(R.string.ok);
                    builder.dismissListener = PatternCodeDismissListener.instance;
                    new MessageDialog(builder).show(getChildFragmentManager(), MessageDialog.class.getName());
                }
                headerBinding.message.setText(getResources().getString(R.string.enter_new_pattern_code));
                return;
        }
        headerBinding.message.setText(getResources().getString(R.string.enter_pattern_code));
    }

    @Override
    public int getTitleResId() {
        return R.string.change_pin_code;
    }

    @Override
    public void initViews() {
        // pattern input callbacks
        ((PatternTextureBinding) binding).patternLockView.setFinishInterruptable(false);
        ((PatternTextureBinding) binding).patternLockView.setCallBack(new PatternCodeInputListener(this));
        // forgot password click
        ((PatternTextureBinding) binding).forgotPasswordText.setOnClickListener(new ForgotPasswordListener(this));
    }

    /**
     * Pattern code unlocked successfully: closes the password screen.
     */
    public final int onUnlockSuccess() {
        // set the skip next check flag
        if (AppPrefs.isUnlockingThisApp(getBaseActivity())) {
            // Lets MainActivity's next onResume pass without reopening the password screen, so
            // unlocking this app does not loop into another check.
            AppState.getInstance().skipNextCheck = true;
        }
        // reset detection type
        AppPrefs.putInt("detection type", 0);
        // stop the anti theft service if it is running
        if (ServiceUtil.getInstance(getActivity()).isRunning(AntiTheftService.class)) {
            // After the detection type is reset to 0, the anti-theft service is stopped by a start
            // request carrying the stop action, sent only when ServiceUtil reports the service
            // running.
            Intent intent = new Intent(getActivity(), AntiTheftService.class);
            intent.setAction("stop anti theft");
            getActivity().startService(intent);
        }

        // Finishing the host activity closes the password screen as a whole, not just this
        // fragment.
        requireActivity().finish();
        return 1;
    }

    /**
     * @param pattern the wrong pattern code
     *                Counts the wrong attempts and starts the intruder selfie task once the
     *                configured number of wrong entries is reached
     */
    public final int onPatternFailed(String pattern) {
        ((PatternTextureBinding) binding).forgotPasswordText.setVisibility(View.VISIBLE);
        // Attempts are counted only while intruder selfie is on. With the default limit of 3,
        // failures one and two only shake the prompt; the third starts PatternIntruderSelfieTask
        // on a new thread with the wrong pattern and resets the counter, so the next selfie needs
        // three more failures.
        if (AppPrefs.getBoolean("intruder selfie ", false)) {
            int attemptLimit = AppPrefs.getInt("intruder selfie entries", 3);
            wrongAttempts++;
            if (wrongAttempts >= attemptLimit) {
                new Thread(new PatternIntruderSelfieTask(this, pattern)).start();
                wrongAttempts = 0;
            }
        }
        // Every failure, counted or not, shakes the header prompt for 700 ms, and the forgot
        // password link is made visible above.
        YoYo.with(Techniques.Shake).duration(700).playOn(headerBinding.message);
        return 2;
    }

    public final void onPatternEntered(String pattern) {
        // Puts setup into confirm mode, keeping this drawing in firstPattern for the next one.
        awaitingConfirm = true;
        // to confirm pattern when set up
        firstPattern = pattern;
        // here say "Confirm pattern code"
        headerBinding.message.setText(getResources().getString(R.string.message_confirm_pattern_code));
    }

    /**
     * Reset pattern entry
     * Shake animation message when confirming pattern entry is wrong
     */
    public final void resetPatternEntry() {
        // Returns setup to its first step. firstPattern is not cleared here; it is replaced the
        // next time onPatternEntered runs.
        YoYo.with(Techniques.Shake).duration(700).playOn(headerBinding.message);
        awaitingConfirm = false;
        // here say "Enter new pattern code"
        headerBinding.message.setText(getResources().getString(R.string.enter_new_pattern_code));
    }

    /**
     * Enable fingerprint for unlock when it is turned on in the settings
     */
    public final void startFingerprintUnlock() {
        // Fingerprint is started only from the check cases in setupViews, and only when the
        // setting is on; otherwise fingerprintHelper stays null.
        if (!AppPrefs.getBoolean("fingerprint unlock", false))
            return;
        fingerprintHelper = new FingerprintHelper(getActivity(), new FingerprintHelper.FingerprintCallback() {
            @Override
            public void onSuccess() {
                // A recognised finger takes the same path as a correct pattern, including the skip
                // flag, the service stop and finishing the activity.
                onUnlockSuccess();
            }

            @Override
            public void onFailure() {

            }
        });
        fingerprintHelper.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting cameraDevice to null after closing it means a later pass here finds nothing left
        // to close.
        if (cameraHelper != null) {
            CameraDevice cameraDevice = cameraHelper.cameraDevice;
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraHelper.cameraDevice = null;
            }
        }
        if (fingerprintHelper != null) {
            // Stops the fingerprint listening started in startFingerprintUnlock.
            fingerprintHelper.stop();
        }
    }
}
