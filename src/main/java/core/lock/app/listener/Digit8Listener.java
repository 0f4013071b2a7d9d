/*
 * Key handler for the PIN pad: each click appends "8" to the end of the bound layout's pin view
 * text.
 */
package core.lock.app.listener;

import android.view.View;

import com.security.applock.widget.PinCodeLayout;

public final class Digit8Listener implements View.OnClickListener {
    public final PinCodeLayout layout;

    public Digit8Listener(PinCodeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        layout.binding.pinView.append("8");
    }
}
