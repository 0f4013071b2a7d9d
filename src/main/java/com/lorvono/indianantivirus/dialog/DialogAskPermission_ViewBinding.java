/*
 * Connects DialogAskPermission to its inflated layout. It assigns tvContent and sends taps on
 * tv_action_1 to click(view). Both lookups throw if the id is missing, and the field assignment
 * also throws if the view is not a TextView.
 */
package com.lorvono.indianantivirus.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvono.indianantivirus.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
    @UiThread
    public DialogAskPermission_ViewBinding(final DialogAskPermission dialogAskPermission, View view) {
        dialogAskPermission.tvContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // double tap calls click once. Because of that, onAction is also called only once.
        Utils.findRequiredView(view, R.id.tv_action_1, "method 'click'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dialogAskPermission.click(view);
            }
        });
    }
    
    /**
     * Nothing is cleared, so tvContent and the click listener stay in place after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
