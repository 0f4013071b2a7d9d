/*
 * Receives the dialog together with the result map that notifyResult built.
 */
package app.ui.dialog;

import java.util.HashMap;

public interface ResultCallback {
    void onResult(BaseDialogFragment baseDialogFragment, HashMap<String, Object> result);
}
