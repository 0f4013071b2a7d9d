package app.lock.adapter;

import android.view.View;
import android.widget.CompoundButton;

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
        CompoundButton switchCompat = this.holder.switchView;
        CommLockInfo toDoInfo = info;
        int position = this.position;
        Objects.requireNonNull(adapter);
        if (switchCompat.isChecked()) {
            toDoInfo.setLocked(true);
            adapter.lockStore.setAppLocked(toDoInfo.getPackageName(), true);
            adapter.notifyItemChanged(position);

        } else {
            toDoInfo.setLocked(false);
            adapter.lockStore.setAppLocked(toDoInfo.getPackageName(), false);
            adapter.notifyItemChanged(position);
        }
    }
}
