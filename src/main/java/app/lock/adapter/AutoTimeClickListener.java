/*
 * Turns a tap on a time row into a call to onTimeSelected on the adapter's listener. It passes the
 * row's LockAutoTime and whether that row is the last one in the list. While the adapter has no
 * listener, a tap does nothing.
 */
package app.lock.adapter;

import android.view.View;

import com.lorvono.indianantivirus.lock.model.LockAutoTime;

import app.lock.helper.AutoTimeSelectCallback;

public class AutoTimeClickListener implements View.OnClickListener{

    public final AutoTimeAdapter adapter;
    public final int position;
    public final LockAutoTime time;

    public AutoTimeClickListener(AutoTimeAdapter adapter, int position, LockAutoTime autoTime) {
        this.adapter = adapter;
        this.position = position;
        this.time = autoTime;
    }

    @Override
    public void onClick(View v) {
        AutoTimeAdapter adapter = this.adapter;
        if (adapter.listener != null) {
            int position = this.position;
            boolean isLast = true;
            // The listener must also implement AutoTimeSelectCallback, because it is cast to that
            // type before the call.
            AutoTimeAdapter.OnTimeSelectListener onTimeSelectListener;
            LockAutoTime autoTime;
            // Compares the position captured at bind time with the current list size. For example,
            // with four times only the row at position 3 reports isLast as true.
            if (position == adapter.times.size() - 1) {
                onTimeSelectListener = this.adapter.listener;
                autoTime = this.time;
            } else {
                onTimeSelectListener = this.adapter.listener;
                autoTime = this.time;
                isLast = false;
            }
            ((AutoTimeSelectCallback) onTimeSelectListener).onTimeSelected(autoTime, isLast);
        }

    }
}
