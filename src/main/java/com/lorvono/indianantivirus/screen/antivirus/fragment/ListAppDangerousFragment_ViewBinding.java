/*
 * Fills the fragment's view fields from its inflated layout and routes its clicks to one handler.
 * Each required view is looked up in source by id, cast to its widget type and stored on target.
 * The back icon and the skip-all view both call target.click with the tapped view. The constructor
 * must run on the UI thread after the layout exists, and it throws if an id is missing or has the
 * wrong type.
 */
package com.lorvono.indianantivirus.screen.antivirus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class ListAppDangerousFragment_ViewBinding implements Unbinder {
  @UiThread
  public ListAppDangerousFragment_ViewBinding(final ListAppDangerousFragment target,
      View source) {
    // Reused for the two views that also need a listener, so each is looked up only once.
    View view;
    view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
    target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only a listener is bound here and no field is set, so the fragment keeps no reference to
    // skip-all; click can tell it from the back icon only by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_skip_all, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Clears nothing, so target keeps its view fields and listeners after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
