/*
 * Wraps AppPrefs' package list behind one edit call. The constructor refreshes AppPrefs first, and
 * setAppLocked then does a read-modify-write of the list from getEvneNexPackages.
 */
package app.lock.data;

import android.content.Context;

import app.applock.core.prefs.AppPrefs;

import java.util.List;

/**
 * The locked-app set, the same one the app lock's list saves and AntiTheftService reads.
 */
public class AppLockStore {
    public AppLockStore(Context context) {
        AppPrefs.refresh(context);
    }

    public void setAppLocked(String packageName, boolean locked) {
        List<String> packages = AppPrefs.getEvneNexPackages();
        // Removing first means locking an already listed app does not add a second entry, and
        // unlocking an absent one leaves the list unchanged.
        packages.remove(packageName);
        if (locked) {
            packages.add(packageName);
        }
        AppPrefs.setEvneNexPackages(packages);
    }
}
