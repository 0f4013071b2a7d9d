/*
 * Base RecyclerView adapter that holds a context and an item list; subclasses supply the view
 * holders and binding. Both fields are public and can be replaced, and the count always follows
 * the current list.
 */
package app.security.core.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
