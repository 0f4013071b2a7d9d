/*
 * Connects a NotDissturbActivity to its layout: it stores a back ImageView, a toolbar title, the
 * start and stop LinearLayouts, four start and stop TextViews, an enable TextView and a
 * SwitchCompat in the activity's fields. Clicks on the start row, the stop row and the rlDND view
 * are all routed to activity.click(v). rlDND is clickable only and is kept in no field, while the
 * switch is stored but gets no listener here, so any switch handling must be set up by the
 * activity itself.
 */
package com.lorvono.indianantivirus.screen.notDissturb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class NotDissturbActivity_ViewBinding implements Unbinder {

    @UiThread
    public NotDissturbActivity_ViewBinding(final NotDissturbActivity activity, View source) {
        activity.imBack = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBack'"), R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        activity.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The view is looked up once and reused for both the field and the listener; the
        // description names both uses so that a missing id reports each of them in its error
        // message.
        View startView = Utils.findRequiredView(source, R.id.rl_DND_start, "field 'rlDNDStart' and method 'click'");
        activity.rlDNDStart = Utils.castView(startView, R.id.rl_DND_start, "field 'rlDNDStart'", LinearLayout.class);

        // DebouncingOnClickListener ignores clicks until the main thread re-enables them, so a
        // double tap on the row calls activity.click once.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        View stopView = Utils.findRequiredView(source, R.id.rl_DND_stop, "field 'rlDNDStop' and method 'click'");
        activity.rlDNDStop = Utils.castView(stopView, R.id.rl_DND_stop, "field 'rlDNDStop'", LinearLayout.class);

        stopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });


        activity.tvDNDStart = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_start, "field 'tvDNDStart'"), R.id.tv_DND_start, "field 'tvDNDStart'", TextView.class);
        activity.tvDNDStartSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_start_time, "field 'tvDNDStartSecond'"), R.id.tv_DND_start_time, "field 'tvDNDStartSecond'", TextView.class);
        activity.tvDNDStop = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_stop, "field 'tvDNDStop'"), R.id.tv_DND_stop, "field 'tvDNDStop'", TextView.class);
        activity.tvDNDStopSecond = Utils.castView(Utils.findRequiredView(source, R.id.tv_DND_stop_time, "field 'tvDNDStopSecond'"), R.id.tv_DND_stop_time, "field 'tvDNDStopSecond'", TextView.class);
        activity.tvEnable = Utils.castView(Utils.findRequiredView(source, R.id.tvEnable, "field 'tvEnable'"), R.id.tvEnable, "field 'tvEnable'", TextView.class);
        activity.swDND = Utils.castView(Utils.findRequiredView(source, R.id.swDND, "field 'swDND'"), R.id.swDND, "field 'swDND'", SwitchCompat.class);


        // This listener is the activity's only hook to rlDND, and activity.click receives the
        // clicked view to tell it apart from the start and stop rows.
        Utils.findRequiredView(source, R.id.rlDND, "method 'click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        activity.click(v);
                    }
                });


    }

    @Override
    public void unbind() {
    }

}
