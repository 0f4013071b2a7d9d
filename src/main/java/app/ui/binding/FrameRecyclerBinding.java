package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list inside a FrameLayout with a save button text. The binding sets no
 * listener, so wiring the save click is up to the caller.
 */
public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView saveText;

  public FrameRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
