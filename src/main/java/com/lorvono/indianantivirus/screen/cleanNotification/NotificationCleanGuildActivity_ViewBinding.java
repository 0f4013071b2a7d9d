/*
 * Binds the notification-clean guide screen by finding each required view in source by id and
 * writing it into the activity. It also wires the open button to the activity's open method. The
 * icon, item, start and layout entries are stored as plain View without a type check. The count,
 * label, back and title views are cast to TextView or ImageView and fail if the layout uses
 * another type. Any id absent from source throws during construction, so the activity never sees a
 * partly filled set of fields.
 */
package com.lorvono.indianantivirus.screen.cleanNotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class NotificationCleanGuildActivity_ViewBinding implements Unbinder {
    @UiThread
    public NotificationCleanGuildActivity_ViewBinding(NotificationCleanGuildActivity target, View source) {
        // The quoted text only feeds the exception message when the id is missing; it does not
        // affect the lookup.
        target.mIvIcon1 = Utils.findRequiredView(source, R.id.iv_icon_1, "field 'mIvIcon1'");
        target.mIvIcon2 = Utils.findRequiredView(source, R.id.iv_icon_2, "field 'mIvIcon2'");
        target.mIvIcon3 = Utils.findRequiredView(source, R.id.iv_icon_3, "field 'mIvIcon3'");
        target.mIvItem1 = Utils.findRequiredView(source, R.id.iv_item_1, "field 'mIvItem1'");
        target.mIvItem2 = Utils.findRequiredView(source, R.id.iv_item_2, "field 'mIvItem2'");
        target.mIvItem3 = Utils.findRequiredView(source, R.id.iv_item_3, "field 'mIvItem3'");
        target.mIvStart00 = Utils.findRequiredView(source, R.id.iv_start_0_0, "field 'mIvStart00'");
        target.mIvStart01 = Utils.findRequiredView(source, R.id.iv_start_0_1, "field 'mIvStart01'");
        target.mIvStart02 = Utils.findRequiredView(source, R.id.iv_start_0_2, "field 'mIvStart02'");
        target.mIvStart10 = Utils.findRequiredView(source, R.id.iv_start_1_0, "field 'mIvStart10'");
        target.mIvStart11 = Utils.findRequiredView(source, R.id.iv_start_1_1, "field 'mIvStart11'");
        target.mIvStart12 = Utils.findRequiredView(source, R.id.iv_start_1_2, "field 'mIvStart12'");
        target.mIvStart13 = Utils.findRequiredView(source, R.id.iv_start_1_3, "field 'mIvStart13'");
        target.mLayoutIcon = Utils.findRequiredView(source, R.id.layout_icon, "field 'mLayoutIcon'");
        target.mLayoutItem0 = Utils.findRequiredView(source, R.id.layout_item_0, "field 'mLayoutItem0'");
        // castView checks the found view against the class given, so changing tv_count to another
        // widget in the layout fails here rather than later.
        target.mTvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'"), R.id.tv_label, "field 'mTvLabel'", TextView.class);
        target.imBackToolbar = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar'"), R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        View openView = Utils.findRequiredView(source, R.id.btn_open, "method 'open'");
        openView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // open takes no argument, so the clicked view is dropped; the debouncing listener
                // keeps a fast double tap from calling it twice.
                target.open();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
