/*
 * AutoTimeAdapter listener that receives the chosen LockAutoTime together with an isLast flag.
 */
package app.lock.helper;

import com.lorvono.indianantivirus.lock.model.LockAutoTime;

import app.lock.adapter.AutoTimeAdapter;

public interface AutoTimeSelectCallback extends AutoTimeAdapter.OnTimeSelectListener {
    void onTimeSelected(LockAutoTime time, boolean isLast);
}
