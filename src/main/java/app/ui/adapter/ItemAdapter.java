/*
 * RecyclerView adapter for radio rows built from ItemModel titles. selection holds the chosen
 * position and each bind checks only the row at it. A tap writes the holder's current position
 * into selection and rebinds all rows, which unchecks the old one. selectionListener is stored but
 * never called here.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import app.ui.binding.RadioItemBinding;
import app.ui.model.ItemModel;

import java.util.List;

/**
 * Single-choice list: the row at selection is checked and a tap moves the selection there.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
    public Context context;
    public List<ItemModel> items;
    /**
     * Starts at 0, so the first row shows as checked until a tap; the owner reads it directly.
     */
    public int selection;
    public SelectionListeners.SelectionListener selectionListener;

    public ItemAdapter(Context context, List<ItemModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select, parent, false);
        // RadioItemBinding is built by hand from the inflated root, which must be a LinearLayout,
        // and its rb view.
        return new ItemViewHolder(new RadioItemBinding((LinearLayout) view, view.findViewById(R.id.rb)));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.radioButton.setText(items.get(position).title);
        holder.binding.radioButton.setChecked(position == selection);
        // The listener is set again on every bind, replacing the one from the row's earlier
        // position.
        holder.binding.radioButton.setOnClickListener(view -> {
            // Reads the position at tap time rather than the bound one; it is NO_POSITION (-1)
            // while an update is pending, and then no row shows as checked after the refresh.
            selection = holder.getAdapterPosition();
            // A full refresh is needed because the previously checked row must be rebound to clear
            // it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RadioItemBinding binding;

        public ItemViewHolder(RadioItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
