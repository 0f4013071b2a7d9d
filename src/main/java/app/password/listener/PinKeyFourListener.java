/*
 * Click handler for the 4 key, adding "4" to the fragment's PIN field.
 */
package app.password.listener;

import android.view.View;

import com.security.applock.ui.password.PinCodeFragment;

public final class PinKeyFourListener implements View.OnClickListener {
    public final PinCodeFragment fragment;

    public PinKeyFourListener(PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The digit goes after those already entered instead of replacing them.
        fragment.binding.pinView.append("4");
    }
}
