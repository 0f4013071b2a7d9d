/*
 * While the notification-clean pref is on, each posted clearable notification from another app is
 * put at the front of the shared static list and cancelled from the status bar.
 */
package com.lorvono.indianantivirus.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import ads.ui.FeatureResult;
import app.common.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * While the notification cleaner is on, takes other apps' notifications off the status bar and keeps
 * them, newest first, for the notification cleaner's list.
 */
public class NotificationCleanService extends NotificationListenerService {
    /**
     * Static and shared across the process; an insert at index 0 shifts every existing entry.
     */
    public static final List<StatusBarNotification> notifications = new ArrayList<>();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (AppPrefs.isNotificationCleanEnabled(FeatureResult.FeatureType.NOTIFICATION_CLEAN)
                && !getPackageName().equals(sbn.getPackageName()) && sbn.isClearable()) {
            notifications.add(0, sbn);
            cancelNotification(sbn.getKey());
        }
    }
}
