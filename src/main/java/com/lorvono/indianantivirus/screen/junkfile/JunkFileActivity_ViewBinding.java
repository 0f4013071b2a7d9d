/*
 * Wires the junk-file screen's layout to JunkFileActivity in a single constructor pass on the UI
 * thread. Each required view is looked up by id under source, cast to its declared widget type and
 * stored on the activity. The clean-up button also gets a click handler that calls the activity's
 * clickClean. The layout must already be inflated under source when this runs.
 */
package com.lorvono.indianantivirus.screen.junkfile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.AnimatedExpandableListView;
import com.lorvono.indianantivirus.widget.CleanJunkFileView;
import com.lorvono.indianantivirus.widget.RotateLoading;

/**
 * Holds no state of its own; everything it finds is written straight into the target's fields.
 */
public class JunkFileActivity_ViewBinding implements Unbinder {
  @UiThread
  public JunkFileActivity_ViewBinding(final JunkFileActivity target, View source) {
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not the requested class. A layout change that drops or retypes any of these ids therefore
    // fails here rather than later with a null field. The quoted text only feeds those error
    // messages.
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", AnimatedExpandableListView.class);
    target.mTvTotalCache = Utils.castView(Utils.findRequiredView(source, R.id.tvTotalCache, "field 'mTvTotalCache'"), R.id.tvTotalCache, "field 'mTvTotalCache'", TextView.class);
    target.mTvType = Utils.castView(Utils.findRequiredView(source, R.id.tvType, "field 'mTvType'"), R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvNoJunk = Utils.castView(Utils.findRequiredView(source, R.id.tvNoJunk, "field 'mTvNoJunk'"), R.id.tvNoJunk, "field 'mTvNoJunk'", TextView.class);
    View view;
    // The button is kept in a local because the same view is both stored as a field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnCleanUp, "field 'mBtnCleanUp' and method 'clickClean'");
    target.mBtnCleanUp = Utils.castView(view, R.id.btnCleanUp, "field 'mBtnCleanUp'", Button.class);
    // The debouncing listener swallows rapid repeat clicks, so quick taps do not call clickClean
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickClean();
      }
    });
    // Kept as a plain View with no cast, so any widget type at this id is accepted.
    target.mViewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'mViewLoading'");
    target.mRotateloadingApks = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingApks, "field 'mRotateloadingApks'"), R.id.rotateloadingApks, "field 'mRotateloadingApks'", RotateLoading.class);
    target.mRotateloadingCache = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingCache, "field 'mRotateloadingCache'"), R.id.rotateloadingCache, "field 'mRotateloadingCache'", RotateLoading.class);
    target.mRotateloadingDownloadFiles = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'"), R.id.rotateloadingDownload, "field 'mRotateloadingDownloadFiles'", RotateLoading.class);
    target.mRotateloadingLargeFiles = Utils.castView(Utils.findRequiredView(source, R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'"), R.id.rotateloadingLargeFiles, "field 'mRotateloadingLargeFiles'", RotateLoading.class);
    target.tvPkgName = Utils.castView(Utils.findRequiredView(source, R.id.tv_pkg_name, "field 'tvPkgName'"), R.id.tv_pkg_name, "field 'tvPkgName'", TextView.class);
    target.avProgress = Utils.castView(Utils.findRequiredView(source, R.id.av_progress, "field 'avProgress'"), R.id.av_progress, "field 'avProgress'", LottieAnimationView.class);
    target.tvCalculating = Utils.castView(Utils.findRequiredView(source, R.id.tv_calculating, "field 'tvCalculating'"), R.id.tv_calculating, "field 'tvCalculating'", TextView.class);
    target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.mCleanJunkFileView = Utils.castView(Utils.findRequiredView(source, R.id.cleanJunkFileView, "field 'mCleanJunkFileView'"), R.id.cleanJunkFileView, "field 'mCleanJunkFileView'", CleanJunkFileView.class);
  }

  /**
   * Empty body: the fields and the click listener set in the constructor stay on the activity
   * after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
