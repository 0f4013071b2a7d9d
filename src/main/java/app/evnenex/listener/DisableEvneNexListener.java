/*
 * Dialog click handler that dismisses the dialog, then calls setEvneNexEnabled(false) on the
 * fragment passed in at construction.
 */
package app.evnenex.listener;

import android.content.DialogInterface;

import com.security.applock.ui.evneNex.EvneNexFragment;

import java.util.Objects;

public final class DisableEvneNexListener implements DialogInterface.OnClickListener {
    public final EvneNexFragment fragment;

    public DisableEvneNexListener(EvneNexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null fragment throws here, before the dialog is dismissed.
        Objects.requireNonNull(fragment);
        dialog.dismiss();
        fragment.setEvneNexEnabled(false);
    }
}
