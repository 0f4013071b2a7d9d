/*
 * Receives RecentAppScanner results for the phone boost screen and writes them into
 * PhoneBoostActivity's shared state. When the scan finishes with a list, it sorts the list by
 * name, replaces the activity's app list, selects every entry, refreshes the adapter and count,
 * then fades out the scan view that matches the scan type. Progress updates are written into the
 * rocket scan view.
 */
package app.ui.phoneboost;

import android.os.Handler;
import android.view.View;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.screen.phoneboost.PhoneBoostActivity;
import com.lorvono.indianantivirus.widget.CpuScanView;
import com.lorvono.indianantivirus.widget.PowerScanView;
import com.lorvono.indianantivirus.widget.RocketScanView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.common.util.helper.Helper;
import app.cleaner.core.task.RecentAppScanner;
import app.cleaner.core.model.AppInfo;
import app.cleaner.core.widget.CpuScanEndRunnable;
import app.cleaner.core.widget.PowerScanEndRunnable;
import app.cleaner.core.widget.RocketScanEndRunnable;

import java.util.Collections;
import java.util.List;

public class PhoneBoostScanListener implements RecentAppScanner.ScanListener {

    public final PhoneBoostActivity activity;

    @Override
    public void onScanFinished(List<AppInfo> listApp) {
        // The flag is cleared even when listApp is null, in which case nothing else on the screen
        // changes.
        activity.scanning = false;
        if (listApp != null) {
            // Sorts the given list in place, so the caller's list is reordered too.
            Collections.sort(listApp, AppNameComparator.BY_NAME);
            activity.appList.clear();
            activity.appList.addAll(listApp);
            // Every app starts ticked, and the select-all checkbox is set to match.
            activity.setAllSelected(true);
            activity.cbSelectAll.setChecked(true);

            activity.adapter.notifyDataSetChanged();
            // Shows the full list size; since all entries start selected, this is the number of
            // apps a boost would kill.
            activity.tvNumberAppKill.setText(String.valueOf(listApp.size()));
            activity.llPhoneBooster.setBackgroundResource(R.drawable.bg_boost_result_gradient);
            activity.imMenuToolbar.setVisibility(View.VISIBLE);
            // fade out the scan view that matches the scan type and finish its animation
            switch (activity.scanType.ordinal()) {
                // Cases match on the enum's ordinal, so reordering the scan type enum changes
                // which view fades; ordinals 0 and 3, or any other value, leave every scan view as
                // it is.
                case 1:
                    CpuScanView mCpuScanView = activity.mCpuScanView;
                    YoYo.with(Techniques.FadeOut).duration(1000L).playOn(mCpuScanView);
                    mCpuScanView.animationScan.cancelAnimation();
                    // The end runnable is posted after 1000 ms, the same length as the fade, so it
                    // runs once the fade has finished.
                    new Handler().postDelayed(new CpuScanEndRunnable(mCpuScanView), 1000L);
                    break;
                case 2:
                    RocketScanView mRocketScanView = activity.mRocketScanView;
                    YoYo.with(Techniques.FadeOut).duration(1000L).playOn(mRocketScanView);
                    mRocketScanView.imScanning.clearAnimation();
                    new Handler().postDelayed(new RocketScanEndRunnable(mRocketScanView), 1000L);
                    break;
                case 4:
                    PowerScanView mPowerScanView = activity.mPowerScanView;
                    YoYo.with(Techniques.FadeOut).duration(1000L).playOn(mPowerScanView);
                    mPowerScanView.animationScan.cancelAnimation();
                    new Handler().postDelayed(new PowerScanEndRunnable(mPowerScanView), 1000L);
                    break;
            }
        }
    }

    @Override
    public void onScanProgress(String progress) {
        // Always writes to the rocket scan view, whatever the scan type, building "<b>" + scanning
        // label + "</b>" + progress.
        activity.mRocketScanView.setContent(Helper.builder("<b>").append(activity.getString(R.string.scaning)).append("</b>").append(progress).toString());
    }

    public PhoneBoostScanListener(PhoneBoostActivity activity) {
        this.activity = activity;
    }
}
