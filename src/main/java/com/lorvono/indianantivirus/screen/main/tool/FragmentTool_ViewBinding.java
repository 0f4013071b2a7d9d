/*
 * Fills FragmentTool's rcvCleanBoost and rcvSecurity from the inflated view, throwing
 * IllegalStateException if either id is missing or is not a RecyclerView; FragmentTool reaches
 * this constructor through ButterKnife.bind in onCreateView before it touches these fields.
 */
package com.lorvono.indianantivirus.screen.main.tool;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class FragmentTool_ViewBinding implements Unbinder {

    @UiThread
    public FragmentTool_ViewBinding(FragmentTool target, View source) {
        target.rcvCleanBoost = Utils.castView(Utils.findRequiredView(source, R.id.rcv_clean_boost, "field 'rcvCleanBoost'"), R.id.rcv_clean_boost, "field 'rcvCleanBoost'", RecyclerView.class);
        target.rcvSecurity = Utils.castView(Utils.findRequiredView(source, R.id.rcv_security, "field 'rcvSecurity'"), R.id.rcv_security, "field 'rcvSecurity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
