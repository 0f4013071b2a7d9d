package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list section: a close icon, a title, a positive button text and a RecyclerView. It sets no
 * adapter or layout manager, so the list shows nothing until one is attached.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView positiveText;

  @NonNull
  public final AppCompatTextView titleText;

  public RecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView positiveText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.positiveText = positiveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
