/*
 * On each start command, starts AntiTheftService only when ServiceUtil reports that it should run
 * again, then always arms the alarm, and asks the system to restart this service if it is killed.
 */
package com.security.applock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.core.service.ServiceUtil;

/**
 * Started by the app lock's main screen: starts AntiTheftService when the lock is on and arms the
 * restarter alarm that keeps it running.
 */
public class KeepLiveService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceUtil serviceUtil = ServiceUtil.getInstance(this);
        if (serviceUtil.shouldRestartService()) {
            serviceUtil.startService(AntiTheftService.class);
        }
        serviceUtil.setUpAlarmManager();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
