/*
 * RecyclerView adapter over AppInfo items, where each item's selected flag is the source of truth
 * for its check box. Binding copies the flag into the box. A click flips the flag, updates the box
 * directly, and reports the position to the listener. The list and its items are shared with the
 * caller, so flags the caller reads later reflect the user's taps.
 */
package com.lorvono.indianantivirus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.core.model.AppInfo;

import com.lorvono.indianantivirus.R;

import java.util.List;

/**
 * Rows of apps with a tick box; a tap on a row flips the app's selected flag.
 */
public class AppSelectAdapter extends RecyclerView.Adapter<AppSelectAdapter.ViewHolder> {
    public List<AppInfo> apps;
    public OnAppSelectListener listener;

    public AppSelectAdapter(List<AppInfo> apps, OnAppSelectListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.imIcon.setImageDrawable(app.applicationInfo.loadIcon(holder.itemView.getContext().getPackageManager()));
        holder.tvName.setText(app.getName());
        // Set on every bind, so a recycled row never shows another app's state.
        holder.cbSelect.setChecked(app.selected);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imIcon;
        public TextView tvName;
        public CheckBox cbSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            imIcon = itemView.findViewById(R.id.im_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            cbSelect = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(this);
            // Both the row and the box route to onClick. When the box is tapped, its own toggle is
            // overwritten by setChecked with the flipped flag: a box going from off to on flips
            // selected from false to true, and setChecked(true) keeps the two equal.
            cbSelect.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            AppInfo app = apps.get(position);
            app.selected = !app.selected;
            cbSelect.setChecked(app.selected);
            // The listener receives the adapter position, not the AppInfo, so it must index into
            // the same list.
            listener.onAppSelected(position);
        }
    }

    public interface OnAppSelectListener {
        void onAppSelected(int position);
    }
}
