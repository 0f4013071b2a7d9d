/*
 * Widget provider that starts AntiTheftService when the widget is enabled, when it updates and on
 * every broadcast it receives. Each case first runs the base handling and then runs the shared
 * ensureServiceRunning check.
 */
package com.security.applock.service.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.security.applock.service.AntiTheftService;

import app.common.core.service.ServiceUtil;

public class WidgetReceiver extends AppWidgetProvider {
    /**
     * Starts the service only when ServiceUtil.shouldRestartService returns true.
     */
    public final void ensureServiceRunning(Context context) {
        if(ServiceUtil.getInstance(context).shouldRestartService()){
            ServiceUtil.getInstance(context).startService(AntiTheftService.class);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ensureServiceRunning(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive dispatches to onEnabled and onUpdate, so those broadcasts
        // run the check twice.
        super.onReceive(context, intent);
        ensureServiceRunning(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ensureServiceRunning(context);
    }
}
