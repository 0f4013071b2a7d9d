/*
 * Gathers the settings menu entries, each a MenuFunction widget, under a NestedScrollView root, so
 * that settings code can set up each entry through a named field. The constructor only stores
 * references; this binding does no view lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.MenuFunction;

public final class MenuScrollBinding implements ViewBinding {
    /**
     * Each of the ten MenuFunction fields is set once in the constructor and points at one row
     * inside rootView.
     */
    @NonNull
    public final MenuFunction advancedDetectionMenu;
    @NonNull
    public final MenuFunction changePasswordMenu;
    @NonNull
    public final MenuFunction fingerprintMenu;
    @NonNull
    public final MenuFunction hidePatternMenu;
    @NonNull
    public final MenuFunction intruderSelfieMenu;
    @NonNull
    public final MenuFunction languageMenu;
    @NonNull
    public final MenuFunction limitTimeMenu;
    @NonNull
    public final MenuFunction lockNewAppMenu;
    @NonNull
    public final MenuFunction securityQuestionMenu;
    @NonNull
    public final MenuFunction switchPasswordMenu;
    @NonNull
    public final NestedScrollView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    // The ninth menu function is passed in but not kept.
    public MenuScrollBinding(@NonNull NestedScrollView rootView, @NonNull MenuFunction advancedDetection, @NonNull MenuFunction changePassword, @NonNull MenuFunction fingerprint, @NonNull MenuFunction hidePattern, @NonNull MenuFunction intruderSelfie, @NonNull MenuFunction language, @NonNull MenuFunction limitTime, @NonNull MenuFunction lockNewApp, @NonNull MenuFunction rate, @NonNull MenuFunction securityQuestion, @NonNull MenuFunction switchPassword) {
        // Every menu parameter has the same type, so an argument passed in the wrong position
        // still compiles and wires the wrong row to the wrong field. The parameters are in
        // alphabetical order of their names, and callers must follow that order exactly.
        this.rootView = rootView;
        this.advancedDetectionMenu = advancedDetection;
        this.changePasswordMenu = changePassword;
        this.fingerprintMenu = fingerprint;
        this.hidePatternMenu = hidePattern;
        this.intruderSelfieMenu = intruderSelfie;
        this.languageMenu = language;
        this.limitTimeMenu = limitTime;
        this.lockNewAppMenu = lockNewApp;
        this.securityQuestionMenu = securityQuestion;
        this.switchPasswordMenu = switchPassword;
    }
}
