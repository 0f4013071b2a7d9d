package app.ui.phoneboost;

import com.lorvono.indianantivirus.dialog.DialogSelection;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;

/**
 * Keeps the boost screen for DialogSelection's confirm callback and overrides no methods here.
 */
public final class SelectionConfirmHandler implements DialogSelection.SelectionConfirmListener {

    public final PhoneBoostActivity activity;

    public SelectionConfirmHandler(PhoneBoostActivity activity) {
        this.activity = activity;
    }
}
