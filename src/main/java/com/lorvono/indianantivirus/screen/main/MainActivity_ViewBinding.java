/*
 * Fills MainActivity's three annotated fields from the inflated layout: the bottom navigation, the
 * toolbar title and the home pager. Each is looked up by id and cast to its declared type.
 * ButterKnife.bind in onCreate builds this class for the activity, so the views exist before the
 * pager is set up.
 */
package com.lorvono.indianantivirus.screen.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Each lookup throws when its id is missing or holds another type, so a layout mismatch fails
    // onCreate at bind time.
    target.mBottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_control_view, "field 'mBottomNavigationView'"), R.id.bottom_control_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.tvTitleToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvTitleToolbar'"), R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.mViewPagerHome = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_home, "field 'mViewPagerHome'"), R.id.viewpager_home, "field 'mViewPagerHome'", CustomViewPager.class);
  }

  /**
   * No body; the three fields stay set after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
