/*
 * Plain stand-in for the GDT ad-action reporting service, which no registry serves: it only logs
 * what it is given.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {

    private static final String TAG = "GDTAction";

    /**
     * appSecretKey is ignored here, unlike the real SDK, which needs it to initialize.
     */
    public static void init(Context context, String userActionSetId, String appSecretKey) {
        Log.d(TAG, "init " + userActionSetId);
    }

    public static void logAction(String actionType, JSONObject actionParam) {
        Log.d(TAG, "logAction " + actionType + " " + actionParam);
    }
}
