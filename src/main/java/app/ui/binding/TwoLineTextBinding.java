package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a message and its positive button text, both AppCompatTextView, under the
 * LinearLayout root that getRoot returns.
 */
public final class TwoLineTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView positiveText;

  public TwoLineTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView positiveText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.positiveText = positiveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
