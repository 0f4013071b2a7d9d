/*
 * Screen for do-not-disturb hours: it shows the saved start and stop times and whether the feature
 * is on. It opens 24-hour time pickers for either end and flips the on/off flag. Each time is
 * stored as one int in HHMM form, which this class splits with /100 and %100. StartTimeListener
 * and StopTimeListener receive this activity and handle the chosen times.
 */
package com.lorvono.indianantivirus.screen.notDissturb;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.lorvono.indianantivirus.R;

import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;
import app.ui.notdisturb.StartTimeListener;
import app.ui.notdisturb.StopTimeListener;

/**
 * Do-not-disturb hours: no tip notification is posted between the start and stop times while the
 * switch is on.
 */
public class NotDissturbActivity extends FeatureActivity {
    public ImageView imBack;
    public TextView tvToolbar;
    public TextView tvDNDStart;
    public TextView tvDNDStartSecond;
    public TextView tvDNDStop;
    public TextView tvDNDStopSecond;
    public TextView tvEnable;
    public LinearLayout rlDNDStart;
    public LinearLayout rlDNDStop;
    public SwitchCompat swDND;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_dissturb);
        ButterKnife.bind(this);
        int start = AppPrefs.getStartTime();
        int end = AppPrefs.getEndTime();
        // A stored 2230 shows as 22:30 and 905 as 09:05; String.format uses the default locale.
        tvDNDStartSecond.setText(String.format("%02d:%02d", start / 100, start % 100));
        tvDNDStopSecond.setText(String.format("%02d:%02d", end / 100, end % 100));
        showEnabled(AppPrefs.isActiveHoursEnabled());
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_DND_start:
                // The picker opens on the saved hour and minute, split the same way (1415 opens at
                // 14 and 15), and the last argument turns on 24-hour mode.
                new TimePickerDialog(this, new StartTimeListener(this),
                        AppPrefs.getStartTime() / 100, AppPrefs.getStartTime() % 100, true).show();
                break;
            case R.id.rl_DND_stop:
                new TimePickerDialog(this, new StopTimeListener(this),
                        AppPrefs.getEndTime() / 100, AppPrefs.getEndTime() % 100, true).show();
                break;
            case R.id.rlDND:
                // The stored flag and showEnabled both get the negation of the switch's current
                // state; isChecked is still the old value on the second call because setChecked
                // only happens inside showEnabled.
                AppPrefs.setBoolean("not dissturb enable", !swDND.isChecked());
                showEnabled(!swDND.isChecked());
                break;
        }
    }

    /**
     * While off, both time rows are disabled so neither time can be edited, and they are dimmed to
     * 0.6 alpha.
     */
    private void showEnabled(boolean enabled) {
        swDND.setChecked(enabled);
        tvEnable.setText(enabled ? R.string.on : R.string.off);
        rlDNDStart.setEnabled(enabled);
        rlDNDStop.setEnabled(enabled);
        rlDNDStart.setAlpha(enabled ? 1.0F : 0.6F);
        rlDNDStop.setAlpha(enabled ? 1.0F : 0.6F);
    }
}
