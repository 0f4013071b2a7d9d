/*
 * Does all its work once, in onCreate. It reads the four charger options from the keys
 * VeltaTecActivity writes, and acts on each one that is set. It then starts RecentAppScanner, with
 * BoostCallback reporting back to this activity. isStopped is true from onStop until the next
 * onStart.
 */
package com.lorvono.indianantivirus.screen.veltaTec;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.widget.RocketScanView;

import app.common.prefs.AppPrefs;
import app.cleaner.core.task.RecentAppScanner;
import app.feature.FeatureActivity;
import app.veltatec.listener.BoostCallback;

/**
 * Opened when power is plugged in with the smart charger on: turns off what the charger options
 * name, scans the running apps and shows the smart charge result.
 */
public class VeltaTecBoostActivity extends FeatureActivity {
    public RocketScanView mPinChargerView;
    public boolean isStopped;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velta_tec_boost);
        mPinChargerView = findViewById(R.id.pin_charger_view);
        // Every option defaults to false, so an unset key does nothing.
        if (AppPrefs.prefs.getBoolean("recharger wifi", false)) {
            ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(false);
        }
        if (AppPrefs.prefs.getBoolean("recharger brightness", false)) {
            // Manual mode is set first; otherwise automatic brightness would replace the fixed
            // level. The level is on the platform's 0–255 scale.
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
        }
        // getDefaultAdapter returns null on devices without Bluetooth, hence the null check below.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (AppPrefs.prefs.getBoolean("recharger bluetooth", false) && bluetoothAdapter != null) {
            try {
                bluetoothAdapter.disable();
            } catch (SecurityException e) {
                // Android 12 and later need the nearby-devices permission, which the user may refuse.
                e.printStackTrace();
            }
        }
        if (AppPrefs.prefs.getBoolean("recharger syncchonized", false)) {
            // This is the device-wide switch, so sync stops for every account, not only this
            // app's.
            ContentResolver.setMasterSyncAutomatically(false);
        }
        // Runs on the thread pool rather than the default serial executor, so it is not queued
        // behind other AsyncTasks.
        new RecentAppScanner(this, new BoostCallback(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set after super.onStop, and cleared again by onStart.
        isStopped = true;
    }
}
