package com.brivovex.sdk.union.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game's settings from the manifest meta-data (YW_APPKEY, YW_PAYSIGN, YW_APPID, YSDK_STATUS),
 * read once by initSdk from the Activity that starts the SDK.
 */
public class SdkInfo {

    private static final SdkInfo instance = new SdkInfo();

    private String appKey;
    private String paySign;
    private String yAppid;
    /**
     * Stays UNSPECIFIED unless initSdk is given an Activity; a plain Context leaves it unchanged.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private SdkInfo() {
    }

    public static SdkInfo getInstance() {
        return instance;
    }

    public void initSdk(Context context) {
        // Each value is null where the meta-data is missing or cannot be read.
        Bundle metaData = getMetaData(context);
        appKey = getString(metaData, "YW_APPKEY");
        paySign = getString(metaData, "YW_PAYSIGN");
        yAppid = getString(metaData, "YW_APPID");
        if (context instanceof Activity) {
            orientation = ((Activity) context).getRequestedOrientation();
        }
    }

    /**
     * @return the YSDK_STATUS meta-data: 2 selects the app-store SDK, 0 when it is not given
     */
    public int getYsdkStatus(Context context) {
        // Read from the manifest on every call, not cached by initSdk, so it works before init.
        Bundle metaData = getMetaData(context);
        return metaData == null ? 0 : metaData.getInt("YSDK_STATUS");
    }

    /**
     * @return the requested screen orientation of the Activity given to initSdk
     */
    public int getOrientation() {
        return orientation;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Reads the manifest directly, unlike getAppKey(), which stays null until initSdk runs.
     */
    public String getAppKey(Context context) {
        return getString(getMetaData(context), "YW_APPKEY");
    }

    public String getYAppid() {
        return yAppid;
    }

    /**
     * @return the Toutiao app id set at init, 0 before
     */
    public int getToutiaoAid() {
        // Comes from TTinfo, not from meta-data.
        return ThirdSdkInfo.TTinfo.aid;
    }

    public String getToutiaoName() {
        return ThirdSdkInfo.TTinfo.name;
    }

    public String getPaySign() {
        return paySign;
    }

    /**
     * @return whether the app was built debuggable
     */
    public static boolean isDebugEnable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getString(Bundle metaData, String key) {
        // Bundle.get keeps the stored type, and numeric manifest values arrive as numbers.
        // toString turns a value of 123 into "123".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : value.toString();
    }
}
