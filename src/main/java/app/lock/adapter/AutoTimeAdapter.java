/*
 * Lists LockAutoTime choices, each row showing the choice's title and sending taps to an
 * AutoTimeClickListener that knows the row's position and item. The list given to the constructor
 * is kept as is and never copied. Nothing here calls a notify method, so later edits to that list
 * appear only if the caller refreshes the adapter. Taps reach no one until the listener field is
 * assigned from outside.
 */
package app.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.lock.model.LockAutoTime;

import java.util.List;

public class AutoTimeAdapter extends RecyclerView.Adapter {

    public List<LockAutoTime> times;
    public OnTimeSelectListener listener;

    public AutoTimeAdapter(List<LockAutoTime> times, Context context) {
        this.times = times;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeViewHolder viewHolder = (TimeViewHolder) holder;
        LockAutoTime time = times.get(position);
        viewHolder.titleView.setText(time.getTitle());
        // The click listener reads the adapter's listener field at tap time, so a listener
        // assigned after binding still receives taps.
        viewHolder.itemView.setOnClickListener(new AutoTimeClickListener(this, position, time));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_select_time, null);
        return new TimeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TimeViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.item_time);
            View line = view.findViewById(R.id.line);
        }
    }

    public interface OnTimeSelectListener {
    }
}
