/*
 * Handles the time picked for the do-not-disturb end: it stores the time in shared preferences as
 * one packed integer and shows it as zero-padded HH:MM in the activity's stop label.
 */
package app.ui.notdisturb;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lorvono.indianantivirus.screen.notDissturb.NotDissturbActivity;

import app.common.prefs.AppPrefs;

public final class StopTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final NotDissturbActivity activity;

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        // Uses the same hour*100+minute packing as the start time, so 22:30 is stored as 2230.
        AppPrefs.prefs.edit().putInt("not dissturb end", hourOfDay * 100 + minute).apply();
        String hourText = String.format("%02d", hourOfDay);
        String minuteText = String.format("%02d", minute);
        activity.tvDNDStopSecond.setText(hourText + ":" + minuteText);
    }

    public StopTimeListener(NotDissturbActivity activity) {
        this.activity = activity;
    }
}
