/*
 * Shows one app icon for each package name in a RecyclerView. onCreateViewHolder inflates the item
 * layout and records the parent's context. ViewHolder.bind later uses that context to look up each
 * icon through the PackageManager. A null entry shows an "add" image, and every item gets a click
 * listener built from its holder and package name.
 */
package com.lorvono.indianantivirus.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;

import core.feature.app.listener.AppIconClickListener;

import java.util.List;

public class AppIconAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null before the list is shown, because getItemCount and onBindViewHolder read it
     * directly.
     */
    public List<String> packageNames;
    public Context context;
    public OnIconClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // bind depends on this context, which is safe because holders are always created here
        // before they are bound.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_icon, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Assumes every holder is this adapter's ViewHolder, as onCreateViewHolder only creates that
     * type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(packageNames.get(position));
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    /**
     * An inner, non-static class, so bind can reach the adapter's context field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_iconApp)
        public ImageView imIconApp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String packageName) {
            if (packageName != null) {
                // If the package is not installed, the image is cleared instead of keeping an icon
                // from an earlier bind of this recycled view.
                try {
                    imIconApp.setImageDrawable(context.getPackageManager().getApplicationIcon(packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    imIconApp.setImageDrawable(null);
                }
            } else {
                // a null entry is the "add" slot
                imIconApp.setImageResource(R.drawable.ic_add_round);
            }
            // The listener is set on each bind, so a recycled view always carries the current
            // package name, which may be null for the add slot.
            itemView.setOnClickListener(new AppIconClickListener(this, packageName));
        }
    }

    public interface OnIconClickListener {
        void onIconClick(String packageName);
    }

    /**
     * The list is stored without copying, so later changes to it show up once the adapter is
     * notified.
     */
    public AppIconAdapter(List<String> packageNames) {
        this.packageNames = packageNames;
    }
}
