/*
 * Groups the views of a PIN lock screen that pairs a keypad with a TextureView: ten digit buttons,
 * a backspace ImageButton, a PinView, a forgot-password text and a nested includedBar binding, all
 * under a ConstraintLayout root. Every field is final and set once by the constructor, and getRoot
 * returns rootView for the caller to attach. The binding wires no listeners, so the caller
 * attaches the digit and backspace click handling.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.PinView;

public final class PinKeypadTextureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Digit fields and constructor parameters run 1 through 9 and then 0, matching keypad order,
   * unlike PinPadScreenBinding, which starts at 0. All ten share AppCompatButton, so positional
   * arguments out of order compile but bind the wrong digit.
   */
  @NonNull
  public final AppCompatButton digitButton1;

  @NonNull
  public final AppCompatButton digitButton2;

  @NonNull
  public final AppCompatButton digitButton3;

  @NonNull
  public final AppCompatButton digitButton4;

  @NonNull
  public final AppCompatButton digitButton5;

  @NonNull
  public final AppCompatButton digitButton6;

  @NonNull
  public final AppCompatButton digitButton7;

  @NonNull
  public final AppCompatButton digitButton8;

  @NonNull
  public final AppCompatButton digitButton9;

  @NonNull
  public final AppCompatButton digitButton0;

  @NonNull
  public final ImageButton backspaceButton;

  @NonNull
  public final MenuItemBinding includedBar;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final AppCompatTextView forgotPasswordText;

  /**
   * Arguments must follow the declared order exactly. Several share a type: ten are
   * AppCompatButton, and two are ConstraintLayout (the root and keypadContainer). A swap therefore
   * compiles without warning.
   */
  public PinKeypadTextureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton digitButton1, @NonNull AppCompatButton digitButton2,
      @NonNull AppCompatButton digitButton3, @NonNull AppCompatButton digitButton4,
      @NonNull AppCompatButton digitButton5, @NonNull AppCompatButton digitButton6,
      @NonNull AppCompatButton digitButton7, @NonNull AppCompatButton digitButton8,
      @NonNull AppCompatButton digitButton9, @NonNull AppCompatButton digitButton0,
      @NonNull ImageButton backspaceButton, @NonNull ConstraintLayout keypadContainer,
      @NonNull FrameLayout indicatorContainer, @NonNull MenuItemBinding includedBar,
      @NonNull LinearLayout bottomContainer, @NonNull PinView pinView,
      @NonNull TextureView textureView, @NonNull AppCompatTextView forgotPasswordText) {
    this.rootView = rootView;
    this.digitButton1 = digitButton1;
    this.digitButton2 = digitButton2;
    this.digitButton3 = digitButton3;
    this.digitButton4 = digitButton4;
    this.digitButton5 = digitButton5;
    this.digitButton6 = digitButton6;
    this.digitButton7 = digitButton7;
    this.digitButton8 = digitButton8;
    this.digitButton9 = digitButton9;
    this.digitButton0 = digitButton0;
    this.backspaceButton = backspaceButton;
    this.includedBar = includedBar;
    this.pinView = pinView;
    this.textureView = textureView;
    this.forgotPasswordText = forgotPasswordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
