/*
 * Typed holder for the inflated permission dialog views. getRoot returns the LinearLayout that
 * whoever shows the dialog attaches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for the permission dialog: an animation and text lines. Besides the root, only
 * messageText and positiveText are exposed.
 */
public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView positiveText;

  public PermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progressAnimation, @NonNull TextView messageText,
      @NonNull TextView positiveText, @NonNull TextView extraText) {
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
