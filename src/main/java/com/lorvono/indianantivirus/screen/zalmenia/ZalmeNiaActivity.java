/*
 * The game-boost screen. onCreate binds the views and an AppIconAdapter built over gamePackages.
 * onResume rebuilds that list in place on every visit: it keeps only still-installed GAME
 * packages, appends a null add slot, then refreshes the RAM gauge through RamMonitor. boostGame
 * shows a looping rocket, starts a RecentAppScanner, and posts LaunchAppRunnable 2.5 seconds
 * later. The hide-notification checkbox goes through DelayedHideCallable, and runCallable defers
 * work until notification access is granted.
 */
package com.lorvono.indianantivirus.screen.zalmenia;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.indianantivirus.R;
import com.lorvono.indianantivirus.adapter.AppIconAdapter;
import com.lorvono.indianantivirus.screen.listAppSelect.AppSelectActivity;
import com.lorvono.indianantivirus.widget.circularprogressindicator.CircularProgressIndicator;

import app.cleaner.core.task.RecentAppScanner;
import app.common.prefs.AppPrefs;
import app.feature.FeatureActivity;
import app.zalmenia.events.AppIconClickListener;
import app.zalmenia.events.DelayedHideCallable;
import app.zalmenia.events.LaunchAppRunnable;
import app.zalmenia.events.RamUsageListener;
import app.zalmenia.events.ScanResultListener;
import lib.cleaner.core.task.RamMonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Game boost: the user's games with an add slot, the RAM gauge, and the hide-notifications
 * option. Tapping a game frees memory held by the running apps, then launches the game.
 */
public class ZalmeNiaActivity extends FeatureActivity implements View.OnClickListener {
    public CheckBox cbHideNotification;
    public CircularProgressIndicator prgRamUsed;
    public TextView tvRamUsed;
    public View llAnimationBoost;
    public View imRocketBoost;
    /**
     * Only cleared and refilled in place, never reassigned, so the adapter built from it and
     * notifyDataSetChanged stay in step.
     */
    public List<String> gamePackages = new ArrayList<>();
    public AppIconAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zalmenia);
        cbHideNotification = findViewById(R.id.cb_hide_notification);
        prgRamUsed = findViewById(R.id.prg_ram_used);
        tvRamUsed = findViewById(R.id.tv_ram_used);
        llAnimationBoost = findViewById(R.id.ll_animation_boost);
        imRocketBoost = findViewById(R.id.im_rocket_boost);
        adapter = new AppIconAdapter(gamePackages);
        // The click listener is attached before the adapter is handed to the RecyclerView.
        adapter.listener = new AppIconClickListener(this);
        ((RecyclerView) findViewById(R.id.rcv_game)).setAdapter(adapter);
        cbHideNotification.setChecked(AppPrefs.prefs.getBoolean("hide notification", false));
        // A click listener rather than a checked-change listener, so the setChecked(false) in
        // onClick does not call back into onClick.
        cbHideNotification.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so changes to the GAME selection or to installed apps since the
        // last visit show up.
        gamePackages.clear();
        for (String packageName : AppSelectActivity.SelectType.GAME.getPackages()) {
            try {
                // Throws NameNotFoundException for an app that is no longer installed; such a
                // package is simply left out of the list.
                getPackageManager().getApplicationInfo(packageName, 0);
                gamePackages.add(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // the add slot
        gamePackages.add(null);
        // Two installed games, for example, give a three-item list whose last item is null; with
        // no games the list holds only the null.
        adapter.notifyDataSetChanged();
        updateRamUsage();
    }

    public void updateRamUsage() {
        new RamMonitor(new RamUsageListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void boostGame(String packageName) {
        llAnimationBoost.setVisibility(View.VISIBLE);
        // The y offset runs from +0.5 to −0.5 of the rocket's own height, so each 800 ms cycle
        // moves it up one full height, repeating forever.
        TranslateAnimation rocket = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, -0.5f);
        rocket.setDuration(800);
        rocket.setRepeatCount(Animation.INFINITE);
        imRocketBoost.startAnimation(rocket);
        // The scan and the launch are not linked: the launch fires after 2500 ms whether or not
        // the scan has finished.
        new RecentAppScanner(this, new ScanResultListener(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // A Handler made with no Looper uses the calling thread's looper, here the main thread.
        new Handler().postDelayed(new LaunchAppRunnable(this, packageName), 2500);
    }

    /**
     * Runs the callable once the app has notification access.
     */
    public void runCallable(Callable<Void> callable) throws Exception {
        runAfterNotificationAccess(callable);
    }

    @Override
    public void onClick(View view) {
        // onClick runs after the box has toggled, so isChecked is already the new state.
        if (cbHideNotification.isChecked()) {
            // ticked again by HideNotificationCallable once access is given
            cbHideNotification.setChecked(false);
            try {
                // Called directly on the UI thread; if it throws, the error is logged and the box
                // stays unchecked.
                new DelayedHideCallable(this).call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unticking clears the pref at once; ticking does not set it here.
            AppPrefs.setBoolean("hide notification", false);
        }
    }
}
