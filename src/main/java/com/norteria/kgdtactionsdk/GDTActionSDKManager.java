/*
 * Wraps the GDTAction reporting library behind a lazily created singleton. init reads an app id
 * and key from the application's manifest meta-data. It starts the library and sets the GDTSDK
 * flag only when both values are present. onResume and logAction forward events to GDTAction only
 * after that flag is set, so init must run first. Until then, or when the keys are missing, they
 * do nothing.
 */
package com.norteria.kgdtactionsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qq.gdt.action.GDTAction;

import org.json.JSONException;
import org.json.JSONObject;

public class GDTActionSDKManager {

    private static GDTActionSDKManager sdkManager;
    private final String USERACTIONSETID = "GDT_APP_ID";
    private final String APPSECRETKEY = "GDT_APP_KEY";
    /**
     * False until init succeeds; both onResume and logAction return early while it is false.
     */
    private boolean GDTSDK = false;
    private String GDT_APP_ID;
    private String GDT_APP_KEY;

    private GDTActionSDKManager() {
    }

    public static GDTActionSDKManager getInstance() {
        if (sdkManager == null) {
            sdkManager = new GDTActionSDKManager();
        }
        return sdkManager;
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo.metaData == null) {
                return;
            }
            // String.valueOf on an absent key yields the text null rather than a null reference,
            // which is why the check below also compares against the literal null.
            GDT_APP_ID = String.valueOf(appInfo.metaData.get(USERACTIONSETID));
            GDT_APP_KEY = String.valueOf(appInfo.metaData.get(APPSECRETKEY));
            if (TextUtils.isEmpty(GDT_APP_ID) || TextUtils.isEmpty(GDT_APP_KEY) ||
                    "null".equals(GDT_APP_ID) || "null".equals(GDT_APP_KEY)) {
                return;
            }
            GDTSDK = true;
            GDTAction.init(context, GDT_APP_ID, GDT_APP_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            GDTSDK = false;
        }
    }


    /**
     * Reports a START_APP action with fixed audience_type 0 and length_of_stay 1; a JSONException
     * from put is only printed, and no event is sent.
     */
    public void onResume() {
        if (!GDTSDK) {
            return;
        }
        try {
            JSONObject actionObj = new JSONObject();
            actionObj.put("audience_type", 0);
            actionObj.put("length_of_stay", 1);
            GDTAction.logAction("START_APP", actionObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void logAction(String event, JSONObject params) {
        if (!GDTSDK) {
            return;
        }
        GDTAction.logAction(event, params);
    }
}
