/*
 * Click handler for the home button; it calls the same goHomeAndForgotPassword method on the
 * layout as the forgot-password listener does.
 */
package core.lock.app.listener;

import android.view.View;

import com.security.applock.widget.PinCodeLayout;

public final class HomeButtonListener implements View.OnClickListener {
    public final PinCodeLayout layout;

    public HomeButtonListener(PinCodeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.goHomeAndForgotPassword();
    }
}
