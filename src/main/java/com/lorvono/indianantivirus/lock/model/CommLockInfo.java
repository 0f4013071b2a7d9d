/*
 * Pairs an installed app's ApplicationInfo with a locked flag and makes the pair Parcelable, so it
 * can be passed in an Intent or Bundle. The app info is fixed at construction, while locked can be
 * changed. writeToParcel and CREATOR must keep the same field order.
 */
package com.lorvono.indianantivirus.lock.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed app in the lock lists, with whether it is in the locked set.
 */
public class CommLockInfo implements Parcelable {
    public final ApplicationInfo appInfo;
    /**
     * Mutable, unlike appInfo, so the same entry can move between the locked and unlocked states
     * without being rebuilt.
     */
    public boolean locked;

    public CommLockInfo(ApplicationInfo appInfo, boolean locked) {
        this.appInfo = appInfo;
        this.locked = locked;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    public String getPackageName() {
        return appInfo.packageName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSysApp() {
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeInt(locked ? 1 : 0);
    }

    public static final Creator<CommLockInfo> CREATOR = new Creator<CommLockInfo>() {
        @Override
        public CommLockInfo createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the parcelable is read before the int,
            // which matches the order writeToParcel used; the int becomes true only when it is 1.
            return new CommLockInfo(source.readParcelable(ApplicationInfo.class.getClassLoader()), source.readInt() == 1);
        }

        @Override
        public CommLockInfo[] newArray(int size) {
            return new CommLockInfo[size];
        }
    };
}
