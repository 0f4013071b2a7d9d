package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The first image argument becomes menuIcon (im_menu in bind) and the second becomes icon
     * (imv_icon).
     */
    public MenuItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.menuIcon = appCompatImageView;
        this.icon = appCompatImageView2;
        this.message = appCompatTextView;
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int i = R.id.im_menu;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.im_menu);
        if (appCompatImageView != null) {
            i = R.id.imv_icon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.imv_icon);
            if (appCompatImageView2 != null) {
                i = R.id.tv_message;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_message);
                if (appCompatTextView != null) {
                    // The root must itself be a ConstraintLayout. Any other root type fails this
                    // cast with ClassCastException.
                    return new MenuItemBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
