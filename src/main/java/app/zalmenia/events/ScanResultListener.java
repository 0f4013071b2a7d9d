package app.zalmenia.events;

import com.lorvono.indianantivirus.screen.zalmenia.ZalmeNiaActivity;

import app.cleaner.core.task.CacheCleanTask;
import app.cleaner.core.task.RecentAppScanner;
import app.cleaner.core.model.AppInfo;

import java.util.List;

/**
 * Passes each scan result straight to a new CacheCleanTask bound to the activity. Progress is
 * not shown.
 */
public class ScanResultListener implements RecentAppScanner.ScanListener {
    public final ZalmeNiaActivity activity;
    @Override
    public void onScanProgress(String name) {}

    @Override
    public void onScanFinished(List<AppInfo> appInfoList) {
        new CacheCleanTask(this.activity, appInfoList).execute(new Void[0]);
    }

    public ScanResultListener(ZalmeNiaActivity activity) {
        this.activity = activity;
    }
}
