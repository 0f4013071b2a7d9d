package app.ui.binding;

import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.PatternLockLayout;
import com.security.applock.widget.PinCodeLayout;

/**
 * Binding for a screen holding pattern and PIN layouts plus a TextureView. All four references are
 * set once and never change.
 */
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

    public PatternLockBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PatternLockLayout patternLockLayout, @NonNull PinCodeLayout pinCodeLayout, @NonNull TextureView textureView) {
        this.rootView = constraintLayout;
        this.patternLock = patternLockLayout;
        this.pinCode = pinCodeLayout;
        this.textureView = textureView;
    }
}
