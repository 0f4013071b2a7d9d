/*
 * Wires a FragmentPersional to its layout: one header TextView is stored in a field, and seven row
 * views (settings, feedback, game, like, privacy, share, upgrade) get click listeners that all
 * forward to the same target.click(v). Because every row calls one method, that method receives
 * the clicked view and must tell the rows apart from it. The rows themselves are not kept in
 * fields, so the listener is the only link the fragment has to them.
 */
package com.lorvono.indianantivirus.screen.main.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class FragmentPersional_ViewBinding implements Unbinder {

    @UiThread
    public FragmentPersional_ViewBinding(final FragmentPersional target, View source) {
        target.tvPersionalHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_header_persional, "field 'tvPersionalHeader'"), R.id.tv_header_persional, "field 'tvPersionalHeader'", TextView.class);

        Utils.findRequiredView(source, R.id.ll_settings, "method 'click'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
        Utils.findRequiredView(source, R.id.ll_feedback, "method 'click'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
        Utils.findRequiredView(source, R.id.ll_game, "method 'click'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
        Utils.findRequiredView(source, R.id.ll_like_fb, "method 'click'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
        Utils.findRequiredView(source, R.id.ll_privacy, "method 'click'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
        Utils.findRequiredView(source, R.id.ll_share, "method 'click'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
        // A missing id makes findRequiredView throw and aborts the constructor, after the rows
        // above have already received their listeners.
        Utils.findRequiredView(source, R.id.ll_upgrade, "method 'click'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.click(v);
                    }
                });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
