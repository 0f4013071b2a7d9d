/*
 * Click handler for the 7 key, adding "7" to the fragment's PIN field.
 */
package app.password.listener;

import android.view.View;

import com.security.applock.ui.password.PinCodeFragment;

public final class PinKeySevenListener implements View.OnClickListener {
    public final PinCodeFragment fragment;

    public PinKeySevenListener(PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The digit is added at the end, after any already entered.
        fragment.binding.pinView.append("7");
    }
}
