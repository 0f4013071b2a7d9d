package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.security.applock.widget.MenuFunction;

/**
 * Binding for four MenuFunction entries under a ConstraintLayout root. All four share one type, so
 * constructor arguments must be passed in order, One to Four.
 */
public final class MenuListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MenuFunction menuItemOne;

  @NonNull
  public final MenuFunction menuItemTwo;

  @NonNull
  public final MenuFunction menuItemThree;

  @NonNull
  public final MenuFunction menuItemFour;

  public MenuListBinding(@NonNull ConstraintLayout rootView, @NonNull MenuFunction menuItemOne,
      @NonNull MenuFunction menuItemTwo, @NonNull MenuFunction menuItemThree,
      @NonNull MenuFunction menuItemFour, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
