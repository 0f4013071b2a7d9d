/*
 * Shows RalmeTixItem rows in a RecyclerView, each with an icon, a name and a radio button.
 * onCreateViewHolder inflates item_app_mask and wraps its views in a ConstraintRadioBinding held
 * by a RalmeTixViewHolder. onBindViewHolder fills that binding and attaches a
 * RalmeTixItemClickListener, which writes the clicked item's id into selectedId and refreshes the
 * list. RalmeTixConfirmListener later reads selectedId to apply the choice.
 */
package app.ralmetix.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;

import app.media.image.ImageLoader;
import app.security.core.adapter.BaseListAdapter;
import app.ui.binding.ConstraintRadioBinding;
import app.security.core.model.RalmeTixItem;

import java.util.List;

/**
 * A row is checked when its item id equals selectedId. The same id later indexes
 * QuestionList.ralmeTixItems, so ids double as array positions.
 */
public class RalmeTixAdapter extends BaseListAdapter<RalmeTixItem> {
    /**
     * Set by the constructor and replaced by RalmeTixItemClickListener on each row click.
     */
    public int selectedId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RalmeTixViewHolder viewHolder = (RalmeTixViewHolder) holder;
        RalmeTixItem item = items.get(position);
        ImageLoader.with(viewHolder.getAdapter().context).load(item.icon).into(viewHolder.binding.icon);
        viewHolder.binding.label.setText(item.name);
        // Recomputed on every bind, so a recycled row never keeps a stale check mark.
        viewHolder.binding.radioButton.setChecked(item.id == viewHolder.getAdapter().selectedId);
        // A new listener on each bind captures the item this holder shows now, not the one it
        // showed before recycling.
        viewHolder.binding.itemLayout.setOnClickListener(new RalmeTixItemClickListener(viewHolder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_mask, parent, false);
        // The inflated root also serves as the clickable item layout, so the binding holds the
        // same view twice.
        ConstraintLayout itemLayout = (ConstraintLayout) view;
        // missingId moves forward after each successful lookup, so the exception names the first
        // absent view. For example, if imv_icon exists but rb does not, the message names rb.
        int missingId = R.id.imv_icon;
        ImageView icon = view.findViewById(R.id.imv_icon);
        if (icon != null) {
            missingId = R.id.rb;
            RadioButton radioButton = view.findViewById(R.id.rb);
            if (radioButton != null) {
                missingId = R.id.tv_name;
                AppCompatTextView label = view.findViewById(R.id.tv_name);
                if (label != null) {
                    return new RalmeTixViewHolder(new ConstraintRadioBinding((ConstraintLayout) view, itemLayout, icon, radioButton, label));
                }
            }
        }
        // Reached only when one of the three required views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * selectedId is the id of the row shown checked at first.
     */
    public RalmeTixAdapter(Context context, List<RalmeTixItem> items, int selectedId) {
        super(context, items);
        this.selectedId = selectedId;
    }

    public class RalmeTixViewHolder extends RecyclerView.ViewHolder {
        public ConstraintRadioBinding binding;

        public RalmeTixViewHolder(ConstraintRadioBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        // The adapter this holder belongs to.
        public RalmeTixAdapter getAdapter() {
            // Lets the click listener reach selectedId and notifyDataSetChanged through the
            // holder.
            return RalmeTixAdapter.this;
        }
    }
}
