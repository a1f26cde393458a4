/*
 * Plain stand-in for the JPush push service's client SDK, which no registry serves: it only logs
 * the calls. A push (a cn.jpush.android.intent.* broadcast) is sent to JPushReceiver by hand.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    /**
     * Only logs here; the real init starts the push service.
     */
    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }
}
