/*
 * Receiver that reschedules itself in a chain. When the intent carries the "start service FromAM"
 * extra, it starts AntiTheftService if ServiceUtil.shouldRestartService allows it, then calls
 * ServiceUtil.setUpAlarmManager, then sets a one-shot alarm five seconds ahead that delivers the
 * same extra back to this receiver, so each delivery arms the next.
 */
package com.security.applock.service.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.security.applock.service.AntiTheftService;

import app.common.core.service.ServiceUtil;

public class RestarterBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = "";
        if (intent != null) {
            type = intent.getStringExtra("type alarm manager");
            // The constant is on the left, so a missing extra (null) just fails the check. Any
            // other value neither starts the service nor sets a new alarm, which ends the chain.
            if("start service FromAM".equals(type)){
                if(ServiceUtil.getInstance(context).shouldRestartService()){
                    ServiceUtil.getInstance(context).startService(AntiTheftService.class);
                }
                ServiceUtil serviceUtil = ServiceUtil.getInstance(context);
                serviceUtil.setUpAlarmManager();
                // Re-arm the alarm so this receiver runs again in five seconds
                Intent alarmIntent = new Intent(serviceUtil.context, RestarterBroadcastReceiver.class);
                alarmIntent.putExtra("type alarm manager", "start service FromAM");
                // Each call uses the same request code, target and extra, so this PendingIntent
                // matches the earlier one and AlarmManager.set replaces the pending alarm instead
                // of adding another.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(serviceUtil.context, 95374, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
                ((AlarmManager) serviceUtil.context.getSystemService(Context.ALARM_SERVICE))
                        .set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000L, pendingIntent);
            }
        }
    }
}
