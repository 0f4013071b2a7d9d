/*
 * Wires a DialogAppInfor instance to its inflated layout. It assigns the app icon, the name,
 * version, date and size labels, and the permission list. It then routes the cancel and uninstall
 * buttons to the same click method. Every lookup throws if its id is missing, and each cast throws
 * if the view has another type. Unbinding is empty, so the fields and listeners remain attached.
 */
package com.lorvono.indianantivirus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DialogAppInfor_ViewBinding implements Unbinder {
    @UiThread
    public DialogAppInfor_ViewBinding(final DialogAppInfor dialogAppInfor, View view) {
        // The icon must be a RoundedImageView, not a plain ImageView, or the cast throws.
        dialogAppInfor.imIconApp = Utils.castView(Utils.findRequiredView(view, R.id.im_iconApp, "field 'imIconApp'"), R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
        dialogAppInfor.tvAppName = Utils.castView(Utils.findRequiredView(view, R.id.tv_appname, "field 'tvAppName'"), R.id.tv_appname, "field 'tvAppName'", TextView.class);
        dialogAppInfor.tvVersion = Utils.castView(Utils.findRequiredView(view, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
        dialogAppInfor.tvDate = Utils.castView(Utils.findRequiredView(view, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
        dialogAppInfor.tvSize = Utils.castView(Utils.findRequiredView(view, R.id.tv_size, "field 'tvSize'"), R.id.tv_size, "field 'tvSize'", TextView.class);
        // The field name and id differ in spelling, and both are used as they stand.
        dialogAppInfor.rcvPermisson = Utils.castView(Utils.findRequiredView(view, R.id.rcv_permission, "field 'rcvPermisson'"), R.id.rcv_permission, "field 'rcvPermisson'", RecyclerView.class);
        // Both buttons call click(view), so click has to tell them apart by view.getId(). The
        // debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap runs click only once.
        Utils.findRequiredView(view, R.id.tv_cancel, "method 'click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialogAppInfor.click(view);
            }
        });
        Utils.findRequiredView(view, R.id.tv_uninstall, "method 'click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialogAppInfor.click(view);
            }
        });
    }
    
    /**
     * Nothing is cleared here. The dialog keeps its view references and the buttons keep their
     * listeners after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
