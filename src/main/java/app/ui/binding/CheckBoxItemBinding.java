/*
 * Holds a row made of a check box, an icon and a text label, all under a LinearLayout root that
 * getRoot returns to whoever attaches the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;
    @NonNull
    public final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Only references are stored, with no lookup. The root comes first, then the check box, icon
     * and text, which is not the order the fields are declared in.
     */
    public CheckBoxItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView icon, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.text = text;
    }
}
