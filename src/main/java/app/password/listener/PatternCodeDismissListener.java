/*
 * Stateless dialog result callback that ignores the result map and only dismisses the dialog; the
 * single static instance is reused.
 */
package app.password.listener;

import app.ui.dialog.BaseDialogFragment;
import app.ui.dialog.ResultCallback;

import java.util.HashMap;

public final class PatternCodeDismissListener implements ResultCallback {
    public static final PatternCodeDismissListener instance = new PatternCodeDismissListener();

    @Override
    public final void onResult(BaseDialogFragment dialog, HashMap result) {
        dialog.dismiss();
    }
}
