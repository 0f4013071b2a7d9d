/*
 * Binds a selectable image row: a ConstraintLayout root, an inner ConstraintLayout item container,
 * an icon, a rounded image and a radio button. getRoot exposes the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RadioImageItemBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The root and itemLayout are separate parameters of the same type, so a caller may pass one
     * layout for both or two different ones; nothing here checks which. The icon comes before the
     * image.
     */
    public RadioImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemLayout, @NonNull ImageView icon, @NonNull RoundedImageView image, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.icon = icon;
        this.image = image;
        this.radioButton = radioButton;
    }
}
