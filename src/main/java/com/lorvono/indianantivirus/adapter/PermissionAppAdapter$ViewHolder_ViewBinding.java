/*
 * Fills the title and content text fields of a permission row holder from its inflated row view.
 * Each lookup fails with an exception if the id is absent or the view is not a TextView. Unbinding
 * does nothing, so the fields stay set.
 */
package com.lorvono.indianantivirus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class PermissionAppAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public PermissionAppAdapter$ViewHolder_ViewBinding(PermissionAppAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
