/*
 * Asks the user to confirm an app-icon change. A click shows an AlertDialog with a title, a
 * message and an OK button. Only OK hands off to RalmeTixConfirmListener, which applies the
 * fragment's current selection.
 */
package app.ralmetix.listener;

import android.app.AlertDialog;
import android.view.View;

import com.lorvono.indianantivirus.R;
import com.security.applock.ui.ralmetix.RalmeTixFragment;

import java.util.Objects;

public final class ChangeIconClickListener implements View.OnClickListener {
    public final RalmeTixFragment fragment;

    @Override
    public final void onClick(View view) {
        RalmeTixFragment ralmeTixFragment = fragment;
        Objects.requireNonNull(ralmeTixFragment);
        // The dialog has no negative button. Cancelling it with back leaves the icon and the
        // preference unchanged.
        new AlertDialog.Builder(ralmeTixFragment.getActivity())
                .setTitle(R.string.changed_icon)
                .setMessage(R.string.changed_icon_message)
                .setPositiveButton(R.string.ok, new RalmeTixConfirmListener(ralmeTixFragment))
                .show();
    }

    public ChangeIconClickListener(RalmeTixFragment fragment) {
        this.fragment = fragment;
    }
}
