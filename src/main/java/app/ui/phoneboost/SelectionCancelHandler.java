/*
 * Gives DialogSelection a cancel listener tied to PhoneBoostActivity; the class only stores the
 * activity and defines no methods of its own.
 */
package app.ui.phoneboost;

import com.lorvono.indianantivirus.dialog.DialogSelection;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;

public final class SelectionCancelHandler implements DialogSelection.SelectionCancelListener {

    public final PhoneBoostActivity activity;

    public SelectionCancelHandler(PhoneBoostActivity activity) {
        this.activity = activity;
    }
}
