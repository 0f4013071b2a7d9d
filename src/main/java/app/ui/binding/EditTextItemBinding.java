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
 * Binding for an input row: a confirm button, a MaterialEditText, an icon and the question text under a
 * ConstraintLayout root. The binding holds references only, so the caller reads and checks the
 * entered text through editText.
 */
public final class EditTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView questionText;

  public EditTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull MaterialEditText editText,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatTextView questionText, @NonNull AppCompatTextView extraText,
      @NonNull TextView extraLabel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.iconImage = iconImage;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
