/*
 * Handles the time picked for the do-not-disturb start: it stores the time in shared preferences
 * as one packed integer and shows it as zero-padded HH:MM in the activity's start label.
 */
package app.ui.notdisturb;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lorvono.indianantivirus.screen.notDissturb.NotDissturbActivity;

import app.common.prefs.AppPrefs;

public final class StartTimeListener implements TimePickerDialog.OnTimeSetListener {

    public final NotDissturbActivity activity;

    @Override
    public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
        // Packs the time as hour*100+minute, so 7:05 is stored as 705 and 23:59 as 2359.
        AppPrefs.prefs.edit().putInt("not dissturb start", hourOfDay * 100 + minute).apply();
        String hourText = String.format("%02d", hourOfDay);
        String minuteText = String.format("%02d", minute);
        activity.tvDNDStartSecond.setText(hourText + ":" + minuteText);
    }

    public StartTimeListener(NotDissturbActivity activity) {
        this.activity = activity;
    }
}
