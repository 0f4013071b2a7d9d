/*
 * Click listener that forwards every click, from whatever view, to the layout's onForgotPassword.
 */
package app.applock.core.widget;

import android.view.View;

import com.security.applock.widget.PatternLockLayout;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final PatternLockLayout layout;

    public ForgotPasswordClickListener(PatternLockLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.onForgotPassword();
    }
}
