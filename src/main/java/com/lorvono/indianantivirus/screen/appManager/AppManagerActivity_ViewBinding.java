/*
 * Binds four views from the activity's layout onto its fields, casting each to the type its field
 * expects. It sets no click listeners, so the activity wires its own behaviour.
 */
package com.lorvono.indianantivirus.screen.appManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.AnimatedExpandableListView;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class AppManagerActivity_ViewBinding implements Unbinder {
  @UiThread
  public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
    // The recyclerView id must refer to an AnimatedExpandableListView in the layout, not a
    // RecyclerView, or the cast throws.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", AnimatedExpandableListView.class);
    target.imBackToolbar = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar'"), R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    // The progress bar comes from a third-party library, so the google_progress element must use
    // that class.
    target.mGoogleProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.google_progress, "field 'mGoogleProgressBar'"), R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
  }

  /**
   * Resets none of the four fields.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
