package com.norteria.sdkpubliclib.isdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Contract every platform SDK adapter implements. Callers forward Activity lifecycle events to it
 * and receive results through ICallback.
 */
public interface ISDKFunction {

    /**
     * Application-level setup, called from Application.onCreate before any Activity exists.
     */
    void init(Application app);

    /**
     * 初始化SDK
     * @param activity
     */
    void gameInit(final Activity activity, ICallback callback);

    /**
     * 登录SDK
     * @param activity
     */
    void login(Activity activity, ICallback callback);

    void loginOut(Activity activity, ICallback callback);

    void exitGame(Activity activity, ICallback callback);

    /**
     * 充值SDK
     * @param rechargeInfo
     * @param activity
     */
    void pay(Activity activity, String rechargeInfo, ICallback callback);

    /**
     * Same as pay, but with an extra isCanChange flag passed through to the adapter.
     */
    void payYSDK(final Activity activity, String rechargeInfo, boolean isCanChange, ICallback callback);

    void loginYSDK(int plat);

    void savePlayerInfo(HashMap<String, String> playerInfo);
    /**
     * 提交角色数据
     */
    void sendRoleInfo(Activity activity);

    void reportRoleInfo(JSONObject roleInfo);

    /**
     * Activity 生命周期回调
     * @param activity
     */
    void onCreate(Activity activity);
    /**
     * These mirror the Activity lifecycle callbacks and are expected to be forwarded from the
     * hosting Activity in the same order the system calls them.
     */
    void onStart(Activity activity);
    void onRestart(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    /**
     * onActivityResult
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    /**
     * onNewIntent
     * @param activity
     */
    void onNewIntent(Activity activity, Intent intent);
    /**
     * 获取APPID
     * @param context
     * @return
     */
    String getAPPID(Context context);

    String getAPPKEY(Context context);

    void initYSDK(Activity activity, ICallback callback);

    /**
     * Set through the matching setter before init. GameApplication sets exactly one of the two
     * flags, chosen by the ysdk status type.
     */
    boolean isThirPartySDK();

    void setISThirPartySDK(boolean isThirPartySDK);

    boolean isYYBSDK();

    void setYYBSDK(boolean isYYBSDK);

    void getVerifiedInfo(Activity activity);

}
