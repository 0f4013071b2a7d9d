/*
 * Wraps a row that holds a single radio button under a LinearLayout root, which getRoot returns
 * for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Only stores the two references; nothing checks that the radio button sits inside the root.
     */
    public RadioItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }
}
