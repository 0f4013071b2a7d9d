package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.MenuFunction;

/**
 * View holder for a scroll view that contains menu rows. Every field is final and is set once in
 * the constructor.
 */
public final class MenuScrollBinding implements ViewBinding {
    @NonNull
    public final MenuFunction firstMenu;
    @NonNull
    public final MenuFunction secondMenu;
    @NonNull
    public final MenuFunction thirdMenu;
    @NonNull
    public final MenuFunction fourthMenu;
    @NonNull
    public final MenuFunction fifthMenu;
    @NonNull
    public final MenuFunction sixthMenu;
    @NonNull
    public final MenuFunction seventhMenu;
    @NonNull
    public final MenuFunction eighthMenu;
    @NonNull
    public final MenuFunction ninthMenu;
    @NonNull
    public final MenuFunction tenthMenu;
    @NonNull
    public final NestedScrollView rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    // The ninth menu function is passed in but not kept.
    public MenuScrollBinding(@NonNull NestedScrollView rootView, @NonNull MenuFunction advancedDetection, @NonNull MenuFunction changePassword, @NonNull MenuFunction fingerprint, @NonNull MenuFunction hidePattern, @NonNull MenuFunction intruderSelfie, @NonNull MenuFunction language, @NonNull MenuFunction limitTime, @NonNull MenuFunction lockNewApp, @NonNull MenuFunction rate, @NonNull MenuFunction securityQuestion, @NonNull MenuFunction switchPassword) {
        this.rootView = rootView;
        this.firstMenu = advancedDetection;
        this.secondMenu = changePassword;
        this.thirdMenu = fingerprint;
        this.fourthMenu = hidePattern;
        this.fifthMenu = intruderSelfie;
        this.sixthMenu = language;
        this.seventhMenu = limitTime;
        this.eighthMenu = lockNewApp;
        // From here the field names no longer follow the argument positions. ninthMenu holds the
        // tenth menu argument and tenthMenu holds the eleventh.
        this.ninthMenu = securityQuestion;
        this.tenthMenu = switchPassword;
    }
}
