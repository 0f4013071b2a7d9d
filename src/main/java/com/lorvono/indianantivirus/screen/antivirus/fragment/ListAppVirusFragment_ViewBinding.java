/*
 * Binds the virus-list fragment's toolbar icon, toolbar text, title and RecyclerView by id onto
 * target. Only the back icon gets a listener, which forwards taps to target.click. The steps match
 * the dangerous-app binding except that there is no skip-all view.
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

public class ListAppVirusFragment_ViewBinding implements Unbinder {
  @UiThread
  public ListAppVirusFragment_ViewBinding(final ListAppVirusFragment target, View source) {
    View view;
    // The description names both the field and the method, so a missing view's error message
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
    target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    // Debounced, so rapid repeated taps on the back icon reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // The cast fails if the layout uses a different widget type for rcv_app.
    target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
