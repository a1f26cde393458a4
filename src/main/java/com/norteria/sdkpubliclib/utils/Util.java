/*
 * Static helpers that read manifest meta-data, the application label and the screen orientation,
 * and build a JSON object with a msg field. The three lookups catch only NameNotFoundException and
 * return null in that case. YYB_LOGIN_FIRST is a shared flag that starts as true.
 */
package com.norteria.sdkpubliclib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import org.json.JSONObject;

public class Util {
    /**
     * volatile makes a write from one thread visible to reads on other threads without locking.
     */
    public static volatile boolean YYB_LOGIN_FIRST = true;


    public static String getYW_APPKEY(Context context) {
        try {
            // toString also covers meta-data values stored as numbers, e.g. an integer entry 1001
            // comes back as "1001".
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.get("YW_APPKEY").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取meta-data
     * @param context
     * @param name
     * @return
     */
    public static String getMetaData(Context context,String name){
        try {
            // This behaves like getYW_APPKEY but takes any meta-data key, returning the value's
            // string form.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA).metaData.get(name).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAPP_NAME(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // 读取当前应用的包信息，从中取应用名称的资源id
            PackageInfo packInfo =packageManager .getPackageInfo(context.getPackageName(),0);
            // labelRes is the resource id of the application label, and getString resolves it for
            // the current locale.
            int labelRes = packInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 返回当前程序是否是横竖屏
     * @param context
     * @return 返回 true  横屏    false 竖屏
     */
    public static boolean getLandscape(Context context) {
        // Only ORIENTATION_PORTRAIT gives false. Landscape and any other value, including
        // undefined, give true.
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return false;
            case Configuration.ORIENTATION_LANDSCAPE:
                return true;
            default: return true;
        }
    }



    /**
     * @param msg 消息内容，可为空
     * @return
     */
    public static JSONObject jsonData(String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            // msg is always present. It stays the empty string for null or empty input, e.g.
            // jsonData(null) yields {"msg":""}, and is overwritten with the text otherwise.
            jsonObject.put("msg", "");
            if (!TextUtils.isEmpty(msg)) {
                jsonObject.put("msg", msg);
            }
        } catch (Exception e) {

        }
        return jsonObject;
    }
}
