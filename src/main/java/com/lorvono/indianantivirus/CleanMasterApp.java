/*
 * Application entry point that wires process-wide state when the process starts. onCreate stores
 * this instance, gives the app-lock singleton its context and preferences, and may restart the
 * anti-theft service. It then schedules a periodic persisted job, records the first-launch time
 * and fills any missing context or preferences on the ad loader. The static stack it creates backs
 * getLast, so getLast must not be called before onCreate has run.
 */
package com.lorvono.indianantivirus;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.security.applock.service.AntiTheftService;
import com.security.applock.service.jobScheduler.JobSchedulerService;

import core.common.data.DataCodec;
import core.feature.app.ads.loader.AdLoader;
import app.feature.FeatureActivity;
import app.applock.core.AppState;
import app.applock.core.prefs.AppPrefs;
import app.common.core.service.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class CleanMasterApp extends Application {
    public static CleanMasterApp instance;
    public static List<FeatureActivity> stack;

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/lorvono/indianantivirus/CleanMasterApp;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // The instance is set only when the field is still empty, so a second onCreate in the same
        // process keeps the first one.
        if (instance == null) {
            synchronized (CleanMasterApp.class) {
                instance = this;
            }
        }

        AppState singleton = AppState.getInstance();
        singleton.context = this;

        // Two different AppPrefs classes are used: this one reads the "MyPref" file, while
        // app.common.prefs.AppPrefs uses the default shared preferences.
        AppPrefs.prefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // AntiTheft
        if (ServiceUtil.getInstance(this).shouldRestartService())
            ServiceUtil.getInstance(this).startService(AntiTheftService.class);
        // scheduler
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(singleton.context, JobSchedulerService.class));
        // The platform raises periods below its minimum interval, so 1000 ms does not make the job
        // run every second.
        builder.setPeriodic(1000);
        builder.setPersisted(true);
        JobInfo jobInfo = builder.build();
        JobScheduler jobScheduler = (JobScheduler) singleton.context.getSystemService(JOB_SCHEDULER_SERVICE);
        // Job id 1 is fixed, so scheduling again on each launch replaces the earlier job instead
        // of adding one.
        jobScheduler.schedule(jobInfo);
        AppState.activities = new ArrayList<>();
        app.common.prefs.AppPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        app.common.prefs.AppPrefs.gson = new DataCodec();
        AppPrefs.prefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // remember the time of the first launch
        long timeInstallApp = app.common.prefs.AppPrefs.prefs.getLong("time install app", 0);
        // A stored 0 means no launch was recorded yet; the current time is written once and then
        // read back on later launches.
        if (timeInstallApp == 0) {
            timeInstallApp = System.currentTimeMillis();
            app.common.prefs.AppPrefs.prefs.edit().putLong("time install app", timeInstallApp).apply();
        }
        AdLoader adLoader = AdLoader.getInstance();
        // Each ad-loader field is filled only when null, so a context or preferences set elsewhere
        // earlier is kept.
        if (adLoader.context == null) {
            adLoader.context = instance;
        }
        if (adLoader.prefs == null) {
            adLoader.prefs = PreferenceManager.getDefaultSharedPreferences(adLoader.context);
        }
        stack = new ArrayList<>();
    }

    public FeatureActivity getLast() {
        // Returns null on an empty stack; otherwise the most recently added activity is at the end
        // of the list.
        if (stack.isEmpty()) return null;
        return stack.get(stack.size() - 1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can load before the
        // application code uses them.
        MultiDex.install(this);
    }
}
