/*
 * Remembers one icon's package name together with its view holder. On a tap it asks the holder for
 * the adapter currently bound to it, casts that to AppIconAdapter and passes the name to the
 * adapter's listener.
 */
package core.feature.app.listener;

import android.view.View;

import com.lorvono.indianantivirus.adapter.AppIconAdapter;

/**
 * Passes a tap on an icon to the adapter's listener: the package name, or null for the add slot.
 */
public final class AppIconClickListener implements View.OnClickListener {
    public final AppIconAdapter.ViewHolder holder;
    public final String packageName;

    public AppIconClickListener(AppIconAdapter.ViewHolder holder, String packageName) {
        this.holder = holder;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        ((AppIconAdapter) holder.getBindingAdapter()).listener.onIconClick(packageName);
    }
}
