/*
 * Wires the result screen's views into a ResultAcitvity's fields: the constructor looks up eleven
 * views by layout id under the given root view and stores each one in the target, casting most of
 * them to their widget types. Every lookup is required, so the layout must contain each id used
 * here, with a view of the matching type. Run it on the UI thread once the content view exists,
 * and before the activity reads these fields.
 */
package com.lorvono.indianantivirus.screen.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvono.indianantivirus.R;

public class ResultAcitvity_ViewBinding implements Unbinder {

   @UiThread
   public ResultAcitvity_ViewBinding(ResultAcitvity target, View view) {
      // findRequiredView throws IllegalStateException when the id is absent, and castView throws
      // when the view is of another class; the quoted field name goes into that message. A failure
      // partway through leaves the later fields unassigned.
      target.rcvFunctionSuggest = Utils.castView(Utils.findRequiredView(view, R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'"), R.id.rcv_funtion_suggest, "field 'rcvFunctionSuggest'", RecyclerView.class);
      target.tvToolbar = Utils.castView(Utils.findRequiredView(view, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
      target.imBack = Utils.castView(Utils.findRequiredView(view, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
      target.imgDone = Utils.castView(Utils.findRequiredView(view, R.id.imgDone, "field 'imgDone'"), R.id.imgDone, "field 'imgDone'", LottieAnimationView.class);
      target.imCongratulation = Utils.castView(Utils.findRequiredView(view, R.id.img_congratulations, "field 'imCongratulation'"), R.id.img_congratulations, "field 'imCongratulation'", LottieAnimationView.class);
      // The view with id ll_infor must be a NestedScrollView, or the cast fails.
      target.scvInfor = Utils.castView(Utils.findRequiredView(view, R.id.ll_infor, "field 'scvInfor'"), R.id.ll_infor, "field 'scvInfor'", NestedScrollView.class);
      // These four fields are kept as plain View, so any view type with these ids is accepted.
      target.llDone = Utils.findRequiredView(view, R.id.ll_done, "field 'llDone'");
      target.llMainResut = Utils.findRequiredView(view, R.id.ll_main_result, "field 'llMainResut'");
      target.llBackground = Utils.findRequiredView(view, R.id.ll_background, "field 'llBackground'");
      target.llToolbar = Utils.findRequiredView(view, R.id.layout_padding, "field 'llToolbar'");
      target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
   }
}
