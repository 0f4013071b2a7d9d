/*
 * Gathers the views of a pattern lock screen that pairs a PatternLockView with a TextureView, plus
 * a forgot-password text and a nested includedBar binding, under a ConstraintLayout root. All
 * fields are final and set only by the constructor; getRoot returns rootView for the caller to
 * attach.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.PatternLockView;

public final class PatternTextureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MenuItemBinding includedBar;

  @NonNull
  public final PatternLockView patternLockView;

  /**
   * A TextureView draws only once its SurfaceTexture is available after attach, so any content
   * must wait for that.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  public PatternTextureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout patternContainer, @NonNull FrameLayout frameContainer,
      @NonNull MenuItemBinding includedBar, @NonNull PatternLockView patternLockView,
      @NonNull TextureView textureView, @NonNull AppCompatTextView forgotPasswordText) {
    this.rootView = rootView;
    this.includedBar = includedBar;
    this.patternLockView = patternLockView;
    this.textureView = textureView;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
