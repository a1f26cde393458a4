/*
 * Reads the Channel_ID entry from the app's manifest meta-data and falls back to the caller's
 * default.
 */
package com.brivovex.sdk.union.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class ChannelUtils {

    private static final String CHANNEL_KEY = "Channel_ID";

    /**
     * @return the Channel_ID meta-data that the app was packaged with, or defaultValue without one
     */
    public static String getChannel(Context context, String defaultValue) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // The entry may be stored as a number or a string, so it is read as an Object and
            // converted, and an empty string counts as missing.
            Object channel = metaData == null ? null : metaData.get(CHANNEL_KEY);
            if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and control falls through to the default.
            e.printStackTrace();
        }
        return defaultValue;
    }
}
