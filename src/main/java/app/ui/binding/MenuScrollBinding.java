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
    public MenuScrollBinding(@NonNull NestedScrollView nestedScrollView, @NonNull MenuFunction menuFunction, @NonNull MenuFunction menuFunction2, @NonNull MenuFunction menuFunction3, @NonNull MenuFunction menuFunction4, @NonNull MenuFunction menuFunction5, @NonNull MenuFunction menuFunction6, @NonNull MenuFunction menuFunction7, @NonNull MenuFunction menuFunction8, @NonNull MenuFunction menuFunction9, @NonNull MenuFunction menuFunction10, @NonNull MenuFunction menuFunction11) {
        this.rootView = nestedScrollView;
        this.firstMenu = menuFunction;
        this.secondMenu = menuFunction2;
        this.thirdMenu = menuFunction3;
        this.fourthMenu = menuFunction4;
        this.fifthMenu = menuFunction5;
        this.sixthMenu = menuFunction6;
        this.seventhMenu = menuFunction7;
        this.eighthMenu = menuFunction8;
        // From here the field names no longer follow the argument positions. ninthMenu holds the
        // tenth menu argument and tenthMenu holds the eleventh.
        this.ninthMenu = menuFunction10;
        this.tenthMenu = menuFunction11;
    }
}
