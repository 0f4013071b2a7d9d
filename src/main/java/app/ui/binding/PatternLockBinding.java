/*
 * Holds the lock screen views under one ConstraintLayout root: a pattern-lock widget, a PIN-code
 * widget and a TextureView. Code that shows the lock can then reach each of them from one object.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.PatternLockLayout;
import com.security.applock.widget.PinCodeLayout;

public final class PatternLockBinding implements ViewBinding {
    @NonNull
    public final PatternLockLayout patternLock;
    @NonNull
    public final PinCodeLayout pinCode;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextureView textureView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Stores the references in parameter order, root first, and does no lookup. It relies on the
     * caller passing children of the given root, because getRoot returns only that root.
     */
    public PatternLockBinding(@NonNull ConstraintLayout rootView, @NonNull PatternLockLayout patternLock, @NonNull PinCodeLayout pinCode, @NonNull TextureView textureView) {
        this.rootView = rootView;
        this.patternLock = patternLock;
        this.pinCode = pinCode;
        this.textureView = textureView;
    }
}
