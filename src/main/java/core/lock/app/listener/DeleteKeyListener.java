/*
 * Click handler tied to one PinCodeLayout; whichever view is clicked, it acts on the layout's
 * binding.pinView rather than on the view passed in.
 */
package core.lock.app.listener;

import android.view.View;

import com.security.applock.widget.PinCodeLayout;

public final class DeleteKeyListener implements View.OnClickListener {
    public final PinCodeLayout layout;

    public DeleteKeyListener(PinCodeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Empties the whole entry, as the PIN screen's clear key does.
        layout.binding.pinView.setText("");
    }
}
