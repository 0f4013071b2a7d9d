package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds direct references to the views of one thumbnail item so callers skip repeated lookups.
 * Only the root, closeImage, container and title are exposed as fields.
 */
public final class ThumbnailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  public ThumbnailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull RoundedImageView roundedImage, @NonNull LinearLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
