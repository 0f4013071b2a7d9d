/*
 * Holds a reference to its SelectItemDialog and is installed as the adapter's selectionListener in
 * setupContent.
 */
package app.ui.dialog;

import app.ui.adapter.SelectionListeners;

public final class SelectionCallback implements SelectionListeners.SelectionListener {
    public final SelectItemDialog dialog;

    public SelectionCallback(SelectItemDialog selectItemDialog) {
        this.dialog = selectItemDialog;
    }
}
