/*
 * Keeps final references to a loading screen's views: a GoogleProgressBar, a RelativeLayout
 * content area and a RecyclerView, all under the ConstraintLayout root that getRoot returns. The
 * binding only stores these views and changes none of them, so the caller shows or hides the
 * progress bar and the content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public final class GoogleProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoogleProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public GoogleProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleProgressBar progressBar, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
