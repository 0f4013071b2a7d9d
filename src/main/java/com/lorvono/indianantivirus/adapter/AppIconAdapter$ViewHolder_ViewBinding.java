/*
 * Generated view binding for the adapter's ViewHolder, which links its icon field to the item
 * layout.
 */
package com.lorvono.indianantivirus.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lorvono.indianantivirus.R;

import butterknife.internal.Utils;

public class AppIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public AppIconAdapter$ViewHolder_ViewBinding(AppIconAdapter.ViewHolder target, View source) {
    // findRequiredView fails with the quoted field name if the layout has no such view, and
    // castView checks that the view is an ImageView.
    target.imIconApp = Utils.castView(Utils.findRequiredView(source, R.id.im_iconApp, "field 'imIconApp'"), R.id.im_iconApp, "field 'imIconApp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
