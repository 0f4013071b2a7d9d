/*
 * Handles a pick in the reminder-interval list. It shows the chosen label and stores the matching
 * interval in days. It then schedules the "alarm junk file" alarm if getIntervalDays returns
 * nonzero, and cancels that alarm otherwise. The adapter's items must be in the same order as the
 * switch cases.
 */
package app.setting.listener;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.lorvono.indianantivirus.screen.setting.SettingActivity;

import app.common.prefs.AppPrefs;
import ads.ui.AppUtils;

public final class TimeRemindClickListener implements DialogInterface.OnClickListener {
    public final ArrayAdapter adapter;
    public final SettingActivity activity;

    public TimeRemindClickListener(SettingActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the clicked list position; it indexes the adapter that backs the dialog's list.
        String item = (String) adapter.getItem(which);
        activity.tvTimeRemind.setText(item);
        // Map the selected position to the reminder interval; 0 disables the reminder.
        switch (which) {
            case 0:
                AppPrefs.setRemindInterval(1);
                break;
            case 1:
                AppPrefs.setRemindInterval(3);
                break;
            case 2:
                // For example, position 2 stores 7; if getIntervalDays then returns nonzero, the
                // alarm is scheduled.
                AppPrefs.setRemindInterval(7);
                break;
            case 3:
                AppPrefs.setRemindInterval(0);
                break;
            // Positions beyond 3 keep the previous interval, but the label still changes and the
            // alarm is rescheduled or cancelled from the stored value.
            default:
                break;
        }
        if (AppPrefs.getIntervalDays() != 0) {
            AppPrefs.setAlarm(activity, "alarm junk file", AppUtils.randomDelayMillis(true));
        } else {
            // This uses the same key as setAlarm, so it cancels the alarm that call would
            // schedule.
            AppPrefs.cancelAlarm(activity, "alarm junk file");
        }
    }
}
