/*
 * Shows RAM use as a whole percentage in the ZalmeNiaActivity's text view and circular progress.
 */
package app.zalmenia.events;

import android.widget.TextView;

import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

import lib.cleaner.core.task.RamMonitor;

public final class RamUsageListener implements RamMonitor.MemoryListener {
    public final ZalmeNiaActivity activity;
    @Override
    public void onRamUsage(long used, long total) {
        ZalmeNiaActivity activity = this.activity;
        activity.prgRamUsed.setCurrentProgress(0.0);
        // Float division: used 3 and total 4 gives 0.75.
        float usedFraction = (float)used / total;
        TextView textView = activity.tvRamUsed;
        if (textView != null) if (activity.prgRamUsed != null) {
            // The cast truncates, so 0.756 becomes 75.
            int percent = (int) (100 * usedFraction);
            textView.setText(String.valueOf(percent));
            activity.prgRamUsed.setCurrentProgress(percent);
        }
    }

    public RamUsageListener(ZalmeNiaActivity activity) {
        this.activity = activity;
    }
}
