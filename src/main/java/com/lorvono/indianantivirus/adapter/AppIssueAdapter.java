/*
 * RecyclerView adapter over the flagged apps list it shares with AntivirusActivity. Each row shows
 * the app's icon and name. The row's uninstall button passes that row's app to activity.resolve
 * and then redraws the whole list. Since the list is held by reference, any change resolve makes
 * to it appears on that redraw.
 */
package com.lorvono.indianantivirus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.core.model.AppInfo;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.antivirus.AntivirusActivity;

import java.util.List;

/**
 * Rows of the apps the antivirus scan flagged; the uninstall button resolves that app.
 */
public class AppIssueAdapter extends RecyclerView.Adapter<AppIssueAdapter.ViewHolder> {
    public final AntivirusActivity activity;
    public final List<AppInfo> apps;

    public AppIssueAdapter(AntivirusActivity activity, List<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        // The icon is loaded from PackageManager on every bind, on the main thread.
        holder.imIcon.setImageDrawable(app.applicationInfo.loadIcon(activity.getPackageManager()));
        holder.tvName.setText(app.getName());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imIcon;
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imIcon = itemView.findViewById(R.id.im_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.findViewById(R.id.tv_uninstall).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than bind time, so it follows rows that
            // have moved. A full notifyDataSetChanged is used because the adapter is not told
            // which rows changed.
            activity.resolve(apps.get(getAdapterPosition()));
            notifyDataSetChanged();
        }
    }
}
