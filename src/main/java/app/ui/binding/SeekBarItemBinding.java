/*
 * Holds the views of a slider row: an icon, an IndicatorSeekBar, a label and a value text under
 * the LinearLayout root returned by getRoot. The fields are final and set once. Nothing links the
 * seek bar to valueText, so showing the current progress there is up to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  public SeekBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout labelContainer,
      @NonNull IndicatorSeekBar seekBar, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.seekBar = seekBar;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
