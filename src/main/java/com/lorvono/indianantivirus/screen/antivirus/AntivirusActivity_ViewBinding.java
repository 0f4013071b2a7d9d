/*
 * Binds AntivirusActivity's views from a source view into the activity's fields and wires click
 * handlers, all inside the constructor. Each lookup uses findRequiredView, which throws if the id
 * is absent and names the field or method in the message; castView also checks the view's type.
 * Five views (menu icon, check virus, check dangerous, skip dangerous, resolve all) forward their
 * clicks to the activity's single click method, which must tell them apart by the view passed in.
 */
package com.lorvono.indianantivirus.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.AntivirusScanView;

public class AntivirusActivity_ViewBinding implements Unbinder {

    @UiThread
    public AntivirusActivity_ViewBinding(final AntivirusActivity target, View source) {
        target.imBackToolbar = Utils.castView(Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar'"), R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.castView(Utils.findRequiredView(source, R.id.tv_toolbar, "field 'tvToolbar'"), R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        target.mAntivirusScanView = Utils.castView(Utils.findRequiredView(source, R.id.antivirusScanView, "field 'mAntivirusScanView'"), R.id.antivirusScanView, "field 'mAntivirusScanView'", AntivirusScanView.class);
        target.tvVirusNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_virus, "field 'tvVirusNumber'"), R.id.tv_number_virus, "field 'tvVirusNumber'", TextView.class);
        target.tvDangerousNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number_dangerous, "field 'tvDangerousNumber'"), R.id.tv_number_dangerous, "field 'tvDangerousNumber'", TextView.class);
        // llBackground, llVirus and llDangerous are stored as plain View with no cast, so those
        // target fields must accept a View.
        target.llBackground = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground'");
        target.tvTotalIssues = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_issues, "field 'tvTotalIssues'"), R.id.tv_total_issues, "field 'tvTotalIssues'", TextView.class);
        target.llVirus = Utils.findRequiredView(source, R.id.ll_virus, "field 'llVirus'");
        target.llDangerous = Utils.findRequiredView(source, R.id.ll_dangerous, "field 'llDangerous'");
        View view;
        // This one view is both assigned to the imMenuToolbar field and given a listener, which is
        // why the error message names both.
        view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
        target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
        // The debouncing listener shares its state across these listeners, so a quick second tap
        // on any of them is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        // The remaining four views get only a listener and are not stored on the target.
        view = Utils.findRequiredView(source, R.id.tv_check_virus, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_dangerous, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip_dangerous, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_resolve_all, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
