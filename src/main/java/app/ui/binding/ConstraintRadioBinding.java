package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding with a radio button, an icon and a label. The root and itemLayout are passed in
 * that order; RalmeTixAdapter, the only caller, passes the same ConstraintLayout for both.
 */
public final class ConstraintRadioBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ConstraintRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull ImageView icon, @NonNull RadioButton radioButton, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.radioButton = radioButton;
        this.label = label;
    }
}
