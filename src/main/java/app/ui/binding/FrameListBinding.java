/*
 * Pairs a RecyclerView list with a text label inside a FrameLayout root, and getRoot hands that
 * root to whoever attaches the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Keeps the three references exactly as passed. The list comes before the label.
     */
    public FrameListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull AppCompatTextView label) {
        this.rootView = rootView;
        this.list = list;
        this.label = label;
    }
}
