/*
 * Fetches ActivityManager.MemoryInfo through the application singleton on a worker thread. On the
 * main thread it then reports used memory as total minus available, together with the total.
 */
package lib.cleaner.core.task;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import com.lorvono.indianantivirus.CleanMasterApp;

/**
 * Reads the used and total RAM and reports them in bytes.
 */
public class RamMonitor extends AsyncTask<Void, Void, ActivityManager.MemoryInfo> {
    public final MemoryListener listener;

    public RamMonitor(MemoryListener listener) {
        this.listener = listener;
    }

    @Override
    protected ActivityManager.MemoryInfo doInBackground(Void... voids) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) CleanMasterApp.instance.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    @Override
    protected void onPostExecute(ActivityManager.MemoryInfo memoryInfo) {
        // For example, totalMem 4000000000 and availMem 1500000000 report used 2500000000 with
        // total 4000000000.
        listener.onRamUsage(memoryInfo.totalMem - memoryInfo.availMem, memoryInfo.totalMem);
    }

    public interface MemoryListener {
        void onRamUsage(long used, long total);
    }
}
