/*
 * On click, dismisses the MessageDialog it was created with; the clicked view is not used.
 */
package app.ui.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public CloseClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
