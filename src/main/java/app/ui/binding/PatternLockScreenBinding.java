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
 * Views of the pattern lock screen. It has two separate PatternLockView fields, one for entry and
 * one for confirmation, so code must pick the right one when reading or resetting a pattern.
 */
public final class PatternLockScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * This is a nested binding, not a View; reach the bar's views through its own fields.
   */
  @NonNull
  public final MenuItemBinding includedBar;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final PatternLockView patternLockConfirmView;

  @NonNull
  public final AppCompatTextView messageText;

  public PatternLockScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout patternContainer,
      @NonNull FrameLayout frameContainer, @NonNull MenuItemBinding includedBar,
      @NonNull PatternLockView patternLockView,
      @NonNull PatternLockView patternLockConfirmView, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.includedBar = includedBar;
    this.patternLockView = patternLockView;
    this.patternLockConfirmView = patternLockConfirmView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
