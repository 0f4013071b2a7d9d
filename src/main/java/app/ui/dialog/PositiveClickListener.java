/*
 * Positive-button handler: it hands a new empty result map to the dialog's notifyResult, so
 * overrides can add entries before the callback sees it.
 */
package app.ui.dialog;

import android.view.View;

import java.util.HashMap;
import java.util.Objects;

public final class PositiveClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;

    public PositiveClickListener(BaseDialogFragment baseDialogFragment) {
        this.dialog = baseDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        Objects.requireNonNull(baseDialogFragment);
        // A new map on each click. SelectItemDialog adds its selection under "item save", while
        // the base version passes the map on unchanged.
        baseDialogFragment.notifyResult(new HashMap<>());
    }
}
