package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for an input row: a label, a MaterialEditText, an icon and a hint text under a
 * ConstraintLayout root. The binding holds references only, so the caller reads and checks the
 * entered text through editText.
 */
public final class EditTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView hintText;

  public EditTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelText, @NonNull MaterialEditText editText,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView extraText,
      @NonNull TextView extraLabel) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.editText = editText;
    this.iconImage = iconImage;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
