/*
 * Builds the smart-charger settings screen and keeps its switches in step with AppPrefs. Each
 * option switch gets its listener first and its saved state second, so a saved true fires that
 * listener once, as a tap would. The master switch works the other way round: its state is
 * restored before its listener is attached, and the off case is run by hand once. The battery-full
 * switch has its own pref and a shared listener. A splash view fades out at the end of onCreate,
 * and updateStatusView colours a status label by on/off state.
 */
package com.lorvono.indianantivirus.screen.veltaTec;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorvono.indianantivirus.R;

import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;
import app.veltatec.listener.BatteryFullCheckListener;
import app.veltatec.listener.BluetoothCheckListener;
import app.veltatec.listener.BrightnessCheckListener;
import app.veltatec.listener.HideSplashCallback;
import app.veltatec.listener.SyncCheckListener;
import app.veltatec.listener.VeltaTecToggleListener;
import app.veltatec.listener.WifiCheckListener;

/**
 * Smart charger settings: what to turn off while charging, and the battery-full reminder.
 */
public class VeltaTecActivity extends FeatureActivity {
    /**
     * The master switch; its listener receives this activity when it is built.
     */
    public SwitchCompat swVeltaTec;
    public SwitchCompat swWifi;
    public SwitchCompat swBrightness;
    public SwitchCompat swBluetooth;
    public SwitchCompat swSynchronized;
    public SwitchCompat swBatteryFull;
    public TextView tvStatusWifi;
    public TextView tvStatusBrightness;
    public TextView tvStatusBluetooth;
    public TextView tvStatusSync;
    public View llSettingsCharger;
    public View llSplashCharger;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velta_tec);
        swVeltaTec = findViewById(R.id.sw_velta_tec);
        swWifi = findViewById(R.id.sw_wifi);
        swBrightness = findViewById(R.id.sw_brightness);
        swBluetooth = findViewById(R.id.sw_bluetooth);
        swSynchronized = findViewById(R.id.sw_synchronized);
        swBatteryFull = findViewById(R.id.sw_battery_full);
        tvStatusWifi = findViewById(R.id.tv_status_wifi);
        tvStatusBrightness = findViewById(R.id.tv_status_brightness);
        tvStatusBluetooth = findViewById(R.id.tv_status_bluetooth);
        tvStatusSync = findViewById(R.id.tv_status_sync);
        llSettingsCharger = findViewById(R.id.ll_settings_charger);
        llSplashCharger = findViewById(R.id.ll_splash_charger);
        // CompoundButton fires these only when the state changes, so a saved false leaves the
        // default unchecked state and calls nothing.
        swWifi.setOnCheckedChangeListener(new WifiCheckListener(this));
        swBrightness.setOnCheckedChangeListener(new BrightnessCheckListener(this));
        swBluetooth.setOnCheckedChangeListener(new BluetoothCheckListener(this));
        swSynchronized.setOnCheckedChangeListener(new SyncCheckListener(this));
        // VeltaTecBoostActivity reads the same four keys when charging starts, so renaming a key
        // here means renaming it there too.
        swWifi.setChecked(AppPrefs.prefs.getBoolean("recharger wifi", false));
        swBrightness.setChecked(AppPrefs.prefs.getBoolean("recharger brightness", false));
        swBluetooth.setChecked(AppPrefs.prefs.getBoolean("recharger bluetooth", false));
        swSynchronized.setChecked(AppPrefs.prefs.getBoolean("recharger syncchonized", false));
        VeltaTecToggleListener toggleListener = new VeltaTecToggleListener(this);
        // No listener is attached yet, so restoring true here triggers nothing.
        swVeltaTec.setChecked(AppPrefs.isVeltaTecEnabled());
        // The options start enabled; with the charger off the master listener disables them.
        if (!swVeltaTec.isChecked()) {
            toggleListener.onCheckedChanged(swVeltaTec, false);
        }
        // Attached last, so only later taps reach it.
        swVeltaTec.setOnCheckedChangeListener(toggleListener);
        swBatteryFull.setChecked(AppPrefs.prefs.getBoolean("turn on notifi battery full", false));
        // One shared listener instance, not one per activity.
        swBatteryFull.setOnCheckedChangeListener(BatteryFullCheckListener.INSTANCE);
        // One-second fade on the splash; HideSplashCallback receives this activity when the fade
        // ends.
        YoYo.with(Techniques.FadeOut).duration(1000L).onEnd(new HideSplashCallback(this)).playOn(llSplashCharger);
    }

    public void updateStatusView(TextView textView, boolean isChecked) {
        // color_2D9CFF when checked, color_828282 when not.
        textView.setTextColor(getResources().getColor(isChecked ? R.color.color_2D9CFF : R.color.color_828282));
    }
}
