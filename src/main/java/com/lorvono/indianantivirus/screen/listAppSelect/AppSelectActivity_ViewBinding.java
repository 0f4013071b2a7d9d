/*
 * Binds the app-selection screen's views into AppSelectActivity in one constructor pass. The
 * toolbar back image and title, the app list, the progress bar and the content text are looked up
 * by id and cast. The toolbar menu icon is wired to the activity's clickBack, which receives the
 * tapped view.
 */
package com.lorvono.indianantivirus.screen.listAppSelect;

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
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class AppSelectActivity_ViewBinding implements Unbinder {
  @UiThread
  public AppSelectActivity_ViewBinding(final AppSelectActivity target, View source) {
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain every one of these ids.
    target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.castView(Utils.findRequiredView(source, R.id.rcv_app, "field 'rcvApp'"), R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.mGoogleProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.google_progress, "field 'mGoogleProgressBar'"), R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
    target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'clickBack'");
    target.imActionToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
    // Unlike the junk-file binding, the clicked view is passed on to clickBack; debouncing makes
    // fast repeated taps count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBack(view);
      }
    });
  }

  /**
   * Nothing is released here; the fields and the listener remain set.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
