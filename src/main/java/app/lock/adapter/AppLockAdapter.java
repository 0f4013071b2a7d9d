/*
 * Supplies a RecyclerView with one row per CommLockInfo, showing the app's label and icon from
 * PackageManager and a switch that reflects the item's locked flag. The whole list is replaced
 * through setData, which redraws every row. Each bind attaches a new AppLockCheckListener that
 * holds this adapter, the row's holder, its item and its position. On a tap, that listener writes
 * the new state into both the item and the adapter's AppLockStore, then asks for that row to be
 * bound again.
 */
package app.lock.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.lock.model.CommLockInfo;

import app.lock.data.AppLockStore;

import java.util.ArrayList;
import java.util.List;

public class AppLockAdapter extends RecyclerView.Adapter{

    @NonNull
    public List<CommLockInfo> appList = new ArrayList<>();

    public PackageManager packageManager;
    public AppLockStore lockStore;

    public AppLockAdapter(Context context) {
        packageManager = context.getPackageManager();
        // There is one store per adapter, and AppLockCheckListener reaches it through this field
        // to save each switch change.
        lockStore = new AppLockStore(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only ever creates AppViewHolder.
        AppViewHolder viewHolder = (AppViewHolder) holder;
        CommLockInfo info = appList.get(position);
        viewHolder.name.setText(packageManager.getApplicationLabel(info.getAppInfo()));
        viewHolder.switchView.setChecked(info.isLocked());
        viewHolder.icon.setImageDrawable(packageManager.getApplicationIcon(info.getAppInfo()));
        // A recycled row gets a new listener on every bind, replacing the old one, so a tap always
        // acts on the item and position of the latest bind.
        viewHolder.switchView.setOnClickListener(new AppLockCheckListener(this, viewHolder, info, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params of the row's root are applied. attachToRoot is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_main_list, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    public void setData(@NonNull List<CommLockInfo> list) {
        appList.clear();
        appList.addAll(list);
        notifyDataSetChanged();

    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;
        public SwitchCompat switchView;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
            switchView = view.findViewById(R.id.switch_compat);

        }
    }
}
