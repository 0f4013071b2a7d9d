/*
 * Binds a menu row: a ConstraintLayout root holding two image views and a message text. The static
 * bind method finds those children by resource ID and builds the binding from them. A missing
 * child ends with a NullPointerException that names it, not with a binding whose fields are null.
 */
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
     * menuIcon and icon have the same type, so the compiler cannot catch it if they are swapped;
     * the menu icon comes first.
     */
    public MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView menuIcon, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView message) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.icon = icon;
        this.message = message;
    }

    /**
     * Looks up im_menu, then imv_icon, then tv_message, and stops at the first ID it cannot find.
     * The view passed in is cast to ConstraintLayout as the root, so any other root type throws
     * ClassCastException. For example, if im_menu is present but imv_icon is missing, the
     * exception names imv_icon.
     */
    @NonNull
    public static MenuItemBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int id = R.id.im_menu;
        AppCompatImageView menuIcon = view.findViewById(R.id.im_menu);
        if (menuIcon != null) {
            id = R.id.imv_icon;
            AppCompatImageView icon = view.findViewById(R.id.imv_icon);
            if (icon != null) {
                id = R.id.tv_message;
                AppCompatTextView message = view.findViewById(R.id.tv_message);
                if (message != null) {
                    return new MenuItemBinding((ConstraintLayout) view, menuIcon, icon, message);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
