/*
 * On every broadcast it is registered for, and regardless of the intent's contents, starts
 * AntiTheftService through ServiceUtil whenever shouldRestartService returns true.
 */
package com.security.applock.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.security.applock.service.AntiTheftService;

import app.common.core.service.ServiceUtil;

public class WatchmenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(ServiceUtil.getInstance(context).shouldRestartService()){
            ServiceUtil.getInstance(context).startService(AntiTheftService.class);
        }
    }
}
