package app.ralmetix.listener;

import android.view.View;

import app.security.core.model.RalmeTixItem;

public final class RalmeTixItemClickListener implements View.OnClickListener {

    public final RalmeTixAdapter.RalmeTixViewHolder holder;
    public final RalmeTixItem item;

    @Override
    public final void onClick(View v) {
        // selectedId stores the item's id, not its list position. A full refresh unchecks
        // the previously selected row's radio button.
        holder.getAdapter().selectedId = item.id;
        holder.getAdapter().notifyDataSetChanged();
    }

    public  RalmeTixItemClickListener(RalmeTixAdapter.RalmeTixViewHolder holder, RalmeTixItem item){
        this.holder = holder;
        this.item = item;
    }
}
