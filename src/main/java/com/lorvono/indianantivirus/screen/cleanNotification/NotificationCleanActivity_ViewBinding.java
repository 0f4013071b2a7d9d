/*
 * Looks up each view the notification-clean screen needs inside source and stores it in the
 * activity's fields, then wires two click targets to the activity. The constructor does all the
 * work at once, so the layout must already be inflated in source. Any missing id or wrong view
 * type throws before the activity can use these fields.
 */
package com.lorvono.indianantivirus.screen.cleanNotification;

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

public class NotificationCleanActivity_ViewBinding implements Unbinder {
    @UiThread
    public NotificationCleanActivity_ViewBinding(NotificationCleanActivity target, View source) {
        target.imBackToolbar = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar'"), R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // One lookup serves both the field and the click listener, and the message names both uses
        // so a missing id reports each of them.
        View menuView = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'click'");
        target.imActionToolbar = Utils.castView(menuView, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rcvNotificaiton = Utils.castView(Utils.findRequiredView(source, R.id.rcv_notification, "field 'rcvNotificaiton'"), R.id.rcv_notification, "field 'rcvNotificaiton'", RecyclerView.class);
        // llEmpty is stored as a plain View without castView, so any widget type under that id is
        // accepted.
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        View cleanView = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same click method with the pressed view, which is how it
                // can tell the toolbar menu from the clean button.
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
