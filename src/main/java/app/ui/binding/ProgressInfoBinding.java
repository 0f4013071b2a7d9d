package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a progress panel with an animation and text lines. Besides the root, only
 * primaryText and secondaryText are exposed.
 */
public final class ProgressInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ProgressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progressAnimation, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
