/*
 * Adapter over a caller-owned list of AppItem. Each bind loads the app icon, shows the name and
 * sets the check box from item.selected. A tap flips that flag in place and calls
 * saveSelectedPackages, so the listener reads the new selection from the same AppItem objects.
 */
package app.applock.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import app.applock.core.model.AppItem;
import app.ui.binding.CheckBoxItemBinding;

import java.util.List;

/**
 * Rows of apps with a check box; a tap toggles the app's selected flag and reports it to
 * selectionListener.
 */
public class SelectableAppList extends RecyclerView.Adapter<SelectableAppList.AppViewHolder> {
    public Context context;
    public List<AppItem> items;
    /**
     * Called on every tap with no null check, so it must be set before rows can be clicked.
     */
    public AppSelectionListener selectionListener;

    public SelectableAppList(Context context, List<AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selectable_app, parent, false);
        return new AppViewHolder(new CheckBoxItemBinding((LinearLayout) view, view.findViewById(R.id.check_box),
                view.findViewById(R.id.imv_icon), view.findViewById(R.id.tv_name)));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppItem item = items.get(position);
        // The icon is loaded from PackageManager on every bind; it is not cached.
        holder.binding.icon.setImageDrawable(item.appInfo.loadIcon(context.getPackageManager()));
        holder.binding.text.setText(item.getName());
        holder.binding.checkBox.setChecked(item.selected);
        // The lambda captures the item at this position. Rebinding a recycled holder replaces the
        // listener, so a tap always flips the item the row currently shows.
        holder.binding.rootView.setOnClickListener(view -> {
            item.selected = !item.selected;
            // The check box is updated directly instead of notifying the adapter, so only this row
            // redraws.
            holder.binding.checkBox.setChecked(item.selected);
            selectionListener.saveSelectedPackages();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final CheckBoxItemBinding binding;

        public AppViewHolder(CheckBoxItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public interface AppSelectionListener {
        void saveSelectedPackages();
    }
}
