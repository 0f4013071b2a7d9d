/*
 * Holds final references to a navigation drawer screen's views, all set once by the constructor;
 * getRoot hands back rootView, the DrawerLayout the caller attaches to show the screen.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Nested binding: the toolbar and its title are reached as toolbarInclude.toolbar and
   * toolbarInclude.toolbarTitle.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final DrawerLayout drawerContainer;

  @NonNull
  public final NavigationView navigationView;

  public DrawerNavBinding(@NonNull DrawerLayout rootView, @NonNull ToolbarBinding toolbarInclude,
      @NonNull DrawerLayout drawerContainer, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.drawerContainer = drawerContainer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
