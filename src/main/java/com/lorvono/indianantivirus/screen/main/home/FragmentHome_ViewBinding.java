/*
 * Looks up seven views in the inflated fragment layout by resource id and stores each, cast to its
 * widget type, in the matching field of a FragmentHome: two RecyclerViews, two
 * CircularProgressIndicators, two TextViews and a FrameLayout. All lookups happen once in the
 * constructor, so the fields hold views only after it runs, and unbind leaves them in place.
 */
package com.lorvono.indianantivirus.screen.main.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.circularprogressindicator.CircularProgressIndicator;

public class FragmentHome_ViewBinding implements Unbinder {

    @UiThread
    public FragmentHome_ViewBinding(FragmentHome target, View source) {
        // findRequiredView throws IllegalStateException naming the field if the id is absent from
        // source, and castView throws if the view found is not of the given class, so a layout
        // change fails here rather than later at first use.
        target.rcvHorizontal = Utils.castView(Utils.findRequiredView(source, R.id.rcv_home_horizontal, "field 'rcvHorizontal'"), R.id.rcv_home_horizontal, "field 'rcvHorizontal'", RecyclerView.class);
        target.rcvVertical = Utils.castView(Utils.findRequiredView(source, R.id.rcv_home_vertical, "field 'rcvVertical'"), R.id.rcv_home_vertical, "field 'rcvVertical'", RecyclerView.class);
        target.prgStorageUsed = Utils.castView(Utils.findRequiredView(source, R.id.prg_storage_used, "field 'prgStorageUsed'"), R.id.prg_storage_used, "field 'prgStorageUsed'", CircularProgressIndicator.class);
        target.prgMemoryUsed = Utils.castView(Utils.findRequiredView(source, R.id.prg_memory_used, "field 'prgMemoryUsed'"), R.id.prg_memory_used, "field 'prgMemoryUsed'", CircularProgressIndicator.class);
        target.tvMemoryUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_memory_used, "field 'tvMemoryUsed'"), R.id.tv_memory_used, "field 'tvMemoryUsed'", TextView.class);
        target.tvStorageUsed = Utils.castView(Utils.findRequiredView(source, R.id.tv_storage_used, "field 'tvStorageUsed'"), R.id.tv_storage_used, "field 'tvStorageUsed'", TextView.class);
        target.flNative = Utils.castView(Utils.findRequiredView(source, R.id.flNative, "field 'flNative'"), R.id.flNative, "field 'flNative'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
