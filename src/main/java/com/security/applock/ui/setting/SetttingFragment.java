/*
 * Builds the settings menu screen from eleven MenuFunction rows. createBinding inflates
 * fragment_setting and looks up every row in a fixed order, throwing a NullPointerException that
 * names the first missing one. initViews then attaches a tap or switch listener to the rows, most
 * of them holding this fragment. setupViews schedules SwitchStateRefresher and labels the
 * switch-password row from AppPrefs.isPatternMode(). onActivityResult relabels that row after a
 * successful request 511 or 512.
 */
package com.security.applock.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.security.applock.widget.MenuFunction;

import app.applock.core.prefs.AppPrefs;
import app.ui.binding.MenuScrollBinding;
import app.permission.flow.BaseFragment;
import app.ui.setting.listener.AdvancedSettingAction;
import app.ui.setting.listener.ChangeLanguageAction;
import app.ui.setting.listener.ChangePasswordClickListener;
import app.ui.setting.listener.ChangeQuestionAction;
import app.ui.setting.listener.CheckPasswordAction;
import app.ui.setting.listener.FingerprintSwitchListener;
import app.ui.setting.listener.HidePatternSwitchListener;
import app.ui.setting.listener.IntruderNavAction;
import app.ui.setting.listener.IntruderSelfieSwitchListener;
import app.ui.setting.listener.NewAppLockSwitchListener;
import app.ui.setting.listener.SwitchStateRefresher;
import app.ui.setting.listener.TimeLockAction;

public class SetttingFragment extends BaseFragment {
    public static final int initialValue = 0;

    /**
     * initViews, setupViews and onActivityResult all cast binding to MenuScrollBinding, so they
     * depend on this method returning that type. It never returns null, because any missing row
     * ends in the throw below.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
        // missingId always holds the id of the lookup in progress: each step sets it before
        // calling findViewById, so when a lookup returns null and control drops out of the nested
        // ifs, it names that view. For example, if func_language is absent, missingId is still
        // R.id.func_language when the throw runs.
        int missingId = R.id.func_advanced_detection;
        MenuFunction advancedDetection = view.findViewById(R.id.func_advanced_detection);
        if (advancedDetection != null) {
            missingId = R.id.func_change_password;
            MenuFunction changePassword = view.findViewById(R.id.func_change_password);
            if (changePassword != null) {
                missingId = R.id.func_fingerprint;
                MenuFunction fingerprint = view.findViewById(R.id.func_fingerprint);
                if (fingerprint != null) {
                    missingId = R.id.func_hide_pattern;
                    MenuFunction hidePattern = view.findViewById(R.id.func_hide_pattern);
                    if (hidePattern != null) {
                        missingId = R.id.func_intruder_selfie;
                        MenuFunction intruderSelfie = view.findViewById(R.id.func_intruder_selfie);
                        if (intruderSelfie != null) {
                            missingId = R.id.func_language;
                            MenuFunction language = view.findViewById(R.id.func_language);
                            if (language != null) {
                                missingId = R.id.func_limit_time;
                                MenuFunction limitTime = view.findViewById(R.id.func_limit_time);
                                if (limitTime != null) {
                                    missingId = R.id.func_lock_new_app;
                                    MenuFunction lockNewApp = view.findViewById(R.id.func_lock_new_app);
                                    if (lockNewApp != null) {
                                        missingId = R.id.func_rate;
                                        MenuFunction rate = view.findViewById(R.id.func_rate);
                                        if (rate != null) {
                                            missingId = R.id.func_sercurity_question;
                                            MenuFunction securityQuestion = view.findViewById(R.id.func_sercurity_question);
                                            if (securityQuestion != null) {
                                                missingId = R.id.func_switch_password;
                                                MenuFunction switchPassword = view.findViewById(R.id.func_switch_password);
                                                if (switchPassword != null) {
                                                    // The layout's root must be a NestedScrollView, or
                                                    // this cast throws ClassCastException.
                                                    return new MenuScrollBinding((NestedScrollView) view, advancedDetection, changePassword,
                                                            fingerprint, hidePattern, intruderSelfie, language, limitTime,
                                                            lockNewApp, rate, securityQuestion, switchPassword);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its full resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return R.string.setting;
    }

    /**
     * Must run after createBinding, since every line casts binding to MenuScrollBinding. Switch
     * rows get setActionListener and tap rows get setItemClickListener. The hide-pattern,
     * lock-new-app and fingerprint switches share static instance listeners, while the others get
     * a new listener holding this fragment. The intruder selfie row gets both kinds, and the rate
     * row gets none here.
     */
    @Override
    public void initViews() {
        ((MenuScrollBinding) binding).limitTimeMenu.setItemClickListener(new TimeLockAction(this));
        ((MenuScrollBinding) binding).changePasswordMenu.setItemClickListener(new ChangePasswordClickListener(this));
        ((MenuScrollBinding) binding).hidePatternMenu.setActionListener(HidePatternSwitchListener.instance);
        ((MenuScrollBinding) binding).switchPasswordMenu.setItemClickListener(new CheckPasswordAction(this));
        ((MenuScrollBinding) binding).lockNewAppMenu.setActionListener(NewAppLockSwitchListener.instance);
        ((MenuScrollBinding) binding).securityQuestionMenu.setItemClickListener(new ChangeQuestionAction(this));
        ((MenuScrollBinding) binding).advancedDetectionMenu.setItemClickListener(new AdvancedSettingAction(this));
        ((MenuScrollBinding) binding).fingerprintMenu.setActionListener(FingerprintSwitchListener.instance);
        ((MenuScrollBinding) binding).languageMenu.setItemClickListener(new ChangeLanguageAction(this));
        ((MenuScrollBinding) binding).intruderSelfieMenu.setActionListener(new IntruderSelfieSwitchListener(this));
        ((MenuScrollBinding) binding).intruderSelfieMenu.setItemClickListener(new IntruderNavAction(this));
    }

    @Override
    public void setupViews() {
        // SwitchStateRefresher, given this fragment, runs on the calling thread's looper about 50
        // ms after setupViews returns, not during it. The no-argument Handler needs that thread to
        // have a Looper.
        new Handler().postDelayed(new SwitchStateRefresher(this), 50);
        MenuFunction menuFunction = ((MenuScrollBinding) binding).switchPasswordMenu;
        Resources resources = getResources();
        // The title names the mode to switch to, based on AppPrefs.isPatternMode(). onActivityResult
        // repeats this choice, so the two places must stay in sync.
        menuFunction.setTitle(resources.getString(AppPrefs.isPatternMode() ? R.string.switch_to_pin : R.string.switch_to_patern));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Resources resources;
        int titleRes;
        // Only a RESULT_OK reply to request 511 or 512 refreshes the title. Other results
        // leave the title as it was.
        if (resultCode == Activity.RESULT_OK && (requestCode == 511 || requestCode == 512)) {
            MenuFunction menuFunction = ((MenuScrollBinding) binding).switchPasswordMenu;
            // Example: when isPatternMode() is true the title becomes switch_to_pin, and when
            // false it becomes switch_to_patern. Both branches fetch Resources the same way; only
            // titleRes differs.
            if (AppPrefs.isPatternMode()) {
                resources = getResources();
                titleRes = R.string.switch_to_pin;
            } else {
                resources = getResources();
                titleRes = R.string.switch_to_patern;
            }
            menuFunction.setTitle(resources.getString(titleRes));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
