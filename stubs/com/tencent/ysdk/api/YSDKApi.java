/*
 * Plain stand-in for the app-store (YSDK) sign-in and billing SDK, which no registry serves.
 * It holds no login record until a test's own setLoginRecord call, so a login answers "not logged
 * in" (flag 3100); recharge answers unpaid (flag 4001) unless a test's own setPayAnswer call gives
 * a paid answer. A wake-up is an Intent with the int extra "platform" and the string extra
 * "openid". The listeners are called back as the SDK does; every call is logged under "YSDKApi".
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.Vector;

public class YSDKApi {

    private static final String TAG = "YSDKApi";
    private static final int FLAG_NOT_LOGGED_IN = 3100;
    private static final int FLAG_PAY_CANCELED = 4001;

    private static UserLoginRet loginRecord;
    private static PayRet payAnswer;
    private static UserListener userListener;
    private static BuglyListener buglyListener;

    /** For tests only: the user that the SDK holds as logged in, or null for none. */
    public static void setLoginRecord(UserLoginRet record) {
        loginRecord = record;
    }

    /** For tests only: the answer that recharge gives a logged-in user, or null for unpaid. */
    public static void setPayAnswer(PayRet answer) {
        payAnswer = answer;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    /**
     * Answers at once from the stored record on the calling thread. The real SDK opens the QQ or
     * WeChat sign-in and answers later.
     */
    public static void login(ePlatform platform) {
        Log.d(TAG, "login " + platform);
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    public static void getLoginRecord(UserLoginRet ret) {
        if (loginRecord == null) {
            ret.ret = 1;
            ret.flag = FLAG_NOT_LOGGED_IN;
            ret.msg = "not logged in";
            return;
        }
        ret.ret = loginRecord.ret;
        ret.flag = loginRecord.flag;
        ret.msg = loginRecord.msg;
        ret.platform = loginRecord.platform;
        ret.open_id = loginRecord.open_id;
        ret.pf = loginRecord.pf;
        ret.pf_key = loginRecord.pf_key;
        ret.access_token = loginRecord.access_token;
        ret.pay_token = loginRecord.pay_token;
    }

    public static void logout() {
        Log.d(TAG, "logout");
        loginRecord = null;
    }

    public static void queryUserInfo(ePlatform platform) {
        Log.d(TAG, "queryUserInfo " + platform);
        UserRelationRet ret = new UserRelationRet();
        ret.flag = loginRecord == null ? FLAG_NOT_LOGGED_IN : 0;
        if (loginRecord != null) {
            PersonInfo person = new PersonInfo();
            person.openId = loginRecord.open_id;
            ret.persons = new Vector<>();
            ret.persons.add(person);
        }
        if (userListener != null) {
            userListener.OnRelationNotify(ret);
        }
    }

    /**
     * No billing screen is shown and isCanChange and appResData are ignored. The real SDK opens
     * its payment UI before calling OnPayNotify.
     */
    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExtInfo, PayListener listener) {
        Log.d(TAG, "recharge zone " + zoneId + " amount " + saveValue);
        PayRet ret = payAnswer;
        if (loginRecord == null || ret == null) {
            ret = new PayRet();
            ret.ret = 1;
            ret.flag = loginRecord == null ? FLAG_NOT_LOGGED_IN : FLAG_PAY_CANCELED;
        }
        listener.OnPayNotify(ret);
    }

    /**
     * A wake-up from a platform app: 3301 without a local login, 3302 for the same account, 3303
     * for a different one.
     */
    public static void handleIntent(Intent intent) {
        Log.d(TAG, "handleIntent " + intent);
        if (intent == null || !intent.hasExtra("platform")) {
            return;
        }
        WakeupRet ret = new WakeupRet();
        ret.platform = intent.getIntExtra("platform", 0);
        String openId = intent.getStringExtra("openid");
        ret.flag = loginRecord == null ? 3301 : loginRecord.open_id.equals(openId) ? 3302 : 3303;
        if (userListener != null) {
            userListener.OnWakeupNotify(ret);
        }
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart " + activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
