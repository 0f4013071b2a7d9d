/*
 * Inflates the password screen and gathers its views into one binding; inflate looks the views up
 * by id, stops at the first one missing and throws an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvono.indianantivirus.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PasswordActivityBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorContent;

  @NonNull
  public final Toolbar toolbar;

  public PasswordActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorContent = coordinatorContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller attaches getRoot
    // itself.
    View root = inflater.inflate(R.layout.activity_password, null, false);
    int id;
    // A break leaves id on the missing view: with app_bar present but no toolbar, the exception
    // names R.id.toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = root.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root doubles as coordinatorContent, so both fields hold one object; a root that is not
      // a CoordinatorLayout fails this cast.
      CoordinatorLayout coordinatorContent = (CoordinatorLayout) root;

      id = R.id.toolbar;
      Toolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PasswordActivityBinding((CoordinatorLayout) root, appBar, coordinatorContent,
          toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
