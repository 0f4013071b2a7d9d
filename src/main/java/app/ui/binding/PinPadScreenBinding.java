/*
 * Collects the PIN screen's views into final fields set once by the constructor, with getRoot
 * returning the ConstraintLayout root. Unlike PinKeypadTextureBinding, it carries background and
 * content images instead of a TextureView, and its digits are plain Buttons ordered from 0. The
 * binding sets no listeners and keeps no PIN state, so the caller wires digit and backspace
 * presses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.PinView;

/**
 * Views of the PIN entry screen: ten digit buttons, a backspace button, the background and content
 * images, the PinView and the forgot-password text, all under a ConstraintLayout root.
 */
public final class PinPadScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field and parameter order runs 0 through 9. All ten share the type Button, so callers
   * passing arguments by position must keep that order.
   */
  @NonNull
  public final Button digitButton0;

  @NonNull
  public final Button digitButton1;

  @NonNull
  public final Button digitButton2;

  @NonNull
  public final Button digitButton3;

  @NonNull
  public final Button digitButton4;

  @NonNull
  public final Button digitButton5;

  @NonNull
  public final Button digitButton6;

  @NonNull
  public final Button digitButton7;

  @NonNull
  public final Button digitButton8;

  @NonNull
  public final Button digitButton9;

  /**
   * Separate from the digit buttons and typed ImageButton, so it cannot be confused with them by
   * position.
   */
  @NonNull
  public final ImageButton backspaceButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView contentImage;

  /**
   * Nested binding for an included layout; its own views are reached through this field.
   */
  @NonNull
  public final MenuItemBinding includedBar;

  /**
   * Only a reference is stored. The binding does not track the entered digits, so any PIN state
   * must be read from the view itself.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  /**
   * There are twenty parameters, including ten consecutive Buttons and two ConstraintLayouts (the
   * root and keypadContainer). A positional swap compiles but binds the wrong view, so callers
   * must match the declared order.
   */
  public PinPadScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button digitButton0,
      @NonNull Button digitButton1, @NonNull Button digitButton2, @NonNull Button digitButton3,
      @NonNull Button digitButton4, @NonNull Button digitButton5, @NonNull Button digitButton6,
      @NonNull Button digitButton7, @NonNull Button digitButton8, @NonNull Button digitButton9,
      @NonNull ImageButton backspaceButton, @NonNull ImageView backgroundImage,
      @NonNull AppCompatImageView contentImage, @NonNull ConstraintLayout keypadContainer,
      @NonNull FrameLayout indicatorContainer, @NonNull MenuItemBinding includedBar,
      @NonNull LinearLayout bottomContainer, @NonNull PinView pinView,
      @NonNull AppCompatTextView forgotPasswordText) {
    this.rootView = rootView;
    this.digitButton0 = digitButton0;
    this.digitButton1 = digitButton1;
    this.digitButton2 = digitButton2;
    this.digitButton3 = digitButton3;
    this.digitButton4 = digitButton4;
    this.digitButton5 = digitButton5;
    this.digitButton6 = digitButton6;
    this.digitButton7 = digitButton7;
    this.digitButton8 = digitButton8;
    this.digitButton9 = digitButton9;
    this.backspaceButton = backspaceButton;
    this.backgroundImage = backgroundImage;
    this.contentImage = contentImage;
    this.includedBar = includedBar;
    this.pinView = pinView;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
