package com.brivovex.sdk.union.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkInfo {

    /**
     * @return the versionName of the installed app, or null if it cannot be read
     */
    public static String getApkVersion(Context context) {
        try {
            // Flags 0 fetch only the basic package info, which already holds versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This is the application id, not the versionName.
     */
    public static String getApkPackageName(Context context) {
        return context.getPackageName();
    }
}
