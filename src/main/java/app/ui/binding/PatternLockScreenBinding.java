package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.PatternLockView;

/**
 * Views of the pattern lock screen. It has two separate PatternLockView fields, one for the default
 * theme and a white one for the other themes, so code must pick the right one when reading or
 * resetting a pattern.
 */
public final class PatternLockScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView contentImage;

  /**
   * This is a nested binding, not a View; reach the bar's views through its own fields.
   */
  @NonNull
  public final MenuItemBinding includedBar;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PatternLockView whitePatternLockView;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  public PatternLockScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull AppCompatImageView contentImage, @NonNull ConstraintLayout patternContainer,
      @NonNull FrameLayout frameContainer, @NonNull MenuItemBinding includedBar,
      @NonNull PatternLockView patternLockView,
      @NonNull PatternLockView whitePatternLockView, @NonNull AppCompatTextView forgotPasswordText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.includedBar = includedBar;
    this.patternLockView = patternLockView;
    this.whitePatternLockView = whitePatternLockView;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
