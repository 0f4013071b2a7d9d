/*
 * Holds the views of a list dialog: a ListView with cancel and OK Buttons inside a LinearLayout
 * root. Both buttons share the type Button, so constructor arguments must come in the order cancel
 * then OK; swapping them compiles but wires the wrong button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  public ListDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull Button cancelButton, @NonNull Button okButton) {
    this.rootView = rootView;
    this.listView = listView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
