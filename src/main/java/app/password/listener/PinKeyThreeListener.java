/*
 * Click handler for the 3 key, adding "3" to the fragment's PIN field.
 */
package app.password.listener;

import android.view.View;

import com.security.applock.ui.password.PinCodeFragment;

public final class PinKeyThreeListener implements View.OnClickListener {
    public final PinCodeFragment fragment;

    public PinKeyThreeListener(PinCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Appending leaves the digits already in the field in place.
        fragment.binding.pinView.append("3");
    }
}
