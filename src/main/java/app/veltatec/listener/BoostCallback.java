/*
 * Receives recent-app scan events for the smart-charge boost screen. Progress text appears in the
 * charger view as a bold analyzing-battery-usage prefix followed by the current content. When the
 * scan finishes, a background-app kill task starts, and if the activity is not stopped, the
 * SMART_CHARGE result screen opens and the boost activity closes.
 */
package app.veltatec.listener;

import android.os.AsyncTask;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.veltaTec.VeltaTecBoostActivity;

import app.cleaner.core.model.AppInfo;
import app.core.main.task.KillBackgroundAppsTask;
import app.cleaner.core.task.RecentAppScanner;
import ads.ui.FeatureResult;
import app.common.util.helper.Helper;

import java.util.List;

public class BoostCallback implements RecentAppScanner.ScanListener {
    public final VeltaTecBoostActivity boostActivity;

    public BoostCallback(VeltaTecBoostActivity activity) {
        this.boostActivity = activity;
    }

    @Override
    public void onScanFinished(List<AppInfo> list) {
        // The scanned list is not used here. The kill task runs on AsyncTask's thread pool, so it
        // can run alongside other tasks rather than queue behind them.
        new KillBackgroundAppsTask(boostActivity, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // When the activity is stopped, it stays open and no result screen is launched.
        if (!boostActivity.isStopped) {
            boostActivity.openResultScreen(FeatureResult.FeatureType.SMART_CHARGE);
            boostActivity.finish();
        }
    }

    @Override
    public void onScanProgress(String content) {
        // For content "Maps", this gives "<b>", then the analyzing_battery_usage string, then ":
        // </b>  Maps".
        boostActivity.mPinChargerView.setContent(Helper.builder("<b>")
                .append(boostActivity.getString(R.string.analyzing_battery_usage))
                .append(": </b>  ").append(content)
                .toString());
    }
}
