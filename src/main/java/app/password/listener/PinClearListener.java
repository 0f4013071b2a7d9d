/*
 * Click handler for the clear key: it empties the fragment's PIN field by setting its text to an
 * empty string.
 */
package app.password.listener;

import android.view.View;

import com.security.applock.ui.password.PinCodeFragment;

public final class PinClearListener implements View.OnClickListener {
    public final PinCodeFragment fragment;

    public PinClearListener(PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.pinView.setText("");
    }
}
