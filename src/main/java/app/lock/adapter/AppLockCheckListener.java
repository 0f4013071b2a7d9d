/*
 * Handles a tap on a row's lock switch. It reads the switch's checked state, copies it into the
 * row's CommLockInfo and into the adapter's AppLockStore under the item's package name, then asks
 * the adapter to bind that row again.
 */
package app.lock.adapter;

import android.view.View;

import com.lorvono.indianantivirus.lock.model.CommLockInfo;

import java.util.Objects;

public class AppLockCheckListener implements View.OnClickListener{

    public final AppLockAdapter adapter;
    public final AppLockAdapter.AppViewHolder holder;
    public final CommLockInfo info;
    public final int position;

    public AppLockCheckListener(AppLockAdapter adapter, AppLockAdapter.AppViewHolder holder, CommLockInfo info, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppLockAdapter adapter = this.adapter;
        CommLockInfo lockInfo = info;
        int position = this.position;
        Objects.requireNonNull(adapter);
        // When onClick runs the switch has already toggled, so isChecked gives the state the user
        // just chose. The two branches differ only in the flag they write, and both refresh the
        // position captured at bind time.
        if (this.holder.switchView.isChecked()) {
            lockInfo.setLocked(true);
            adapter.lockStore.setAppLocked(lockInfo.getPackageName(), true);
            adapter.notifyItemChanged(position);

        } else {
            lockInfo.setLocked(false);
            adapter.lockStore.setAppLocked(lockInfo.getPackageName(), false);
            adapter.notifyItemChanged(position);
        }
    }
}
