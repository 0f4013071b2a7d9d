/*
 * Automates force-stop over several accessibility events. forceStop records pendingPackage and
 * opens the app's details page. Later events look in the active window for the Settings app's
 * force-stop button, then for its confirm button, clicking whichever is ready. Once finished, it
 * clears pendingPackage and presses Back. The static instance is non-null only between
 * onServiceConnected and onUnbind, so callers must check it before calling forceStop.
 */
package com.lorvono.indianantivirus.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Force-stops an app the way a user would: opens its details page in the Settings app, presses
 * "Force stop", confirms, and goes back. The instance is set while the service is on.
 */
public class ForceStopAccessibility extends AccessibilityService {
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    public static ForceStopAccessibility instance;
    /**
     * Null means idle: events are ignored until forceStop sets it.
     */
    public String pendingPackage;

    public void forceStop(Activity activity, String packageName) {
        pendingPackage = packageName;
        // Started from the caller's activity: an activity context does not need
        // FLAG_ACTIVITY_NEW_TASK, as a service context would.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The root can be null while windows are changing, and the event is then skipped.
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (pendingPackage == null || root == null) {
            return;
        }
        AccessibilityNodeInfo forceStop = findButton(root, "force_stop");
        if (forceStop != null && forceStop.isEnabled()) {
            forceStop.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            // pendingPackage stays set, so the confirm dialog that follows is handled by a later
            // event.
            return;
        }
        // a disabled button means the app is already stopped
        if (forceStop == null) {
            // No force-stop button means another window, such as the confirm dialog, is on top; if
            // no confirm button is found either, this waits for the next event.
            AccessibilityNodeInfo confirm = findButton(root, "dlg_ok");
            if (confirm == null) {
                return;
            }
            confirm.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        // Reached after confirming, or when the button is disabled; the flow ends here.
        pendingPackage = null;
        performGlobalAction(GLOBAL_ACTION_BACK);
    }

    /**
     * Finds a clickable node labelled with the Settings app's own string of that name, so the
     * label matches the device's language.
     */
    public AccessibilityNodeInfo findButton(AccessibilityNodeInfo root, String stringName) {
        try {
            // Every failure lands in the catch and yields null: a missing Settings package throws
            // NameNotFoundException, and an unknown string name gives identifier 0, which
            // getString rejects.
            Resources resources = getPackageManager().getResourcesForApplication(SETTINGS_PACKAGE);
            String label = resources.getString(resources.getIdentifier(stringName, "string", SETTINGS_PACKAGE));
            for (AccessibilityNodeInfo node : root.findAccessibilityNodeInfosByText(label)) {
                // Text search also matches non-clickable labels, so only a clickable node is
                // returned.
                if (node.isClickable()) {
                    return node;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
