/*
 * Closes the SelectItemDialog it holds when the view it is attached to, its close icon, is tapped.
 */
package app.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final SelectItemDialog dialog;

    public DismissClickListener(SelectItemDialog selectItemDialog) {
        this.dialog = selectItemDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Plain dismiss, with no result sent to the dialog's callback.
        this.dialog.dismiss();
    }
}
