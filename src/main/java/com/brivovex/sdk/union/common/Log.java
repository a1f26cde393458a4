package com.brivovex.sdk.union.common;

/**
 * The union SDK's log, under the tag YOUYUN.
 */
public class Log {

    /**
     * All SDK messages share this one tag, so filtering logcat by YOUYUN shows all of them.
     */
    private static final String TAG = "YOUYUN";

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
