package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.MenuFunction;

/**
 * Binding for four MenuFunction entries under a ConstraintLayout root. All four share one type, so
 * constructor arguments must be passed in order: overlay, accessibility, usage access, camera.
 */
public final class MenuListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MenuFunction overlayMenu;

  @NonNull
  public final MenuFunction accessibilityMenu;

  @NonNull
  public final MenuFunction usageAccessMenu;

  @NonNull
  public final MenuFunction cameraMenu;

  public MenuListBinding(@NonNull ConstraintLayout rootView, @NonNull MenuFunction overlayMenu,
      @NonNull MenuFunction accessibilityMenu, @NonNull MenuFunction usageAccessMenu,
      @NonNull MenuFunction cameraMenu, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.overlayMenu = overlayMenu;
    this.accessibilityMenu = accessibilityMenu;
    this.usageAccessMenu = usageAccessMenu;
    this.cameraMenu = cameraMenu;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
