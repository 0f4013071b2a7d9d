/*
 * Records the tapped row's position in LanguageDialog.selectedIndex, which notifyResult later uses
 * to pick the language code to apply. The listener itself changes nothing on screen.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final LanguageDialog dialog;

    public ItemSelectListener(LanguageDialog languageDialog) {
        this.dialog = languageDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.dialog.selectedIndex = position;
    }
}
