/*
 * Reads the current battery state on a worker thread and passes one integer to the listener on the
 * main thread through onPostExecute; the type string picks which value.
 */
package lib.cleaner.core.task;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;

/**
 * Reads the battery's "temperature" (in degrees Celsius) or "level" (in percent) and reports it.
 */
public class BatteryMonitor extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    public final String type;
    public final BatteryListener listener;

    public BatteryMonitor(Context context, String type, BatteryListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // A null receiver returns the current sticky battery intent once, without registering for
        // later updates.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if ("temperature".equals(type)) {
            // The platform reports tenths of a degree.
            return battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
        }
        // Any type other than "temperature" gives the percentage: level 45 on scale 50 yields 45 *
        // 100 / 50 = 90, and integer division drops any remainder.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    @Override
    protected void onPostExecute(Integer value) {
        listener.onBatteryValue(value);
    }

    public interface BatteryListener {
        void onBatteryValue(int value);
    }
}
