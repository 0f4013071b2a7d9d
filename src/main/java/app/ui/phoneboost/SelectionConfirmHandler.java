/*
 * When the selection dialog is confirmed, runs BoostCallable directly on the calling thread, which
 * either kills the selected apps or asks for accessibility permission.
 */
package app.ui.phoneboost;

import com.lorvono.indianantivirus.dialog.DialogSelection;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;

/**
 * Boosts the ticked apps once the user confirms in DialogSelection.
 */
public final class SelectionConfirmHandler implements DialogSelection.SelectionConfirmListener {

    public final PhoneBoostActivity activity;

    public SelectionConfirmHandler(PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        new BoostCallable(activity).call();
    }
}
