/*
 * Wraps YSDKApi (QQ and WX login plus recharge) in one shared singleton that does nothing until
 * setIsYsdk(true) is called. init stores the activity and registers crash and user listeners.
 * login sets a preference flag and starts a platform login. OnLoginNotify then turns a successful
 * login into a user_name/pass JSON object for the caller's ICallback. pay first posts the order to
 * an order-check endpoint and, unless the server lists it as already settled, runs
 * YSDKApi.recharge; a successful payment is reported to an order-status endpoint and the outcome
 * returns through the pay ICallback, while the remaining public methods forward Activity lifecycle
 * events, intents and activity results to YSDKApi.
 */
package com.norteria.initsdk.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.norteria.sdkpubliclib.api.COMMON_URL;
import com.norteria.sdkpubliclib.api.Constants;
import com.norteria.sdkpubliclib.isdk.ICallback;
import com.norteria.sdkpubliclib.utils.BasePreference;
import com.norteria.sdkpubliclib.utils.Cryptography;
import com.norteria.sdkpubliclib.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：该类实现了应用宝SDK
 */

public class YingYongbaoSdk {

    /**
     * Created eagerly when the class loads, so every caller shares this one instance, its isYsdk
     * flag and its stored activity.
     */
    private static final YingYongbaoSdk instance = new YingYongbaoSdk();
    private final String TAG = "YingYongBaoSDK";
    private String QQ_APP_ID;
    /**
     * Checked at the top of init, login, pay, getAppid, the lifecycle forwards and the other YSDK
     * calls; while false they return at once, and getAppid returns null.
     */
    private boolean isYsdk = false;
    /**
     * Set only by init; login opens the preference store with it, so login relies on init having
     * run first.
     */
    private Activity activity;

    private YingYongbaoSdk() {
    }

    public static YingYongbaoSdk getInstance() {
        return instance;
    }

    public boolean isYsdk() {
        return isYsdk;
    }

    /**
     * Must be true before init and before the lifecycle forwards are called, otherwise those calls
     * are skipped without any error.
     */
    public void setIsYsdk(boolean isYsdk) {
        this.isYsdk = isYsdk;
    }

    /**
     * 此方法会自动调用setBuglyListener() setUserListener(activity, callback)两个方法
     *
     * @param activity
     * @param callback
     */
    public void init(Activity activity, ICallback callback) {
        // Returning here also skips listener registration, so if isYsdk is switched on later, init
        // has to run again before logins can reach the callback.
        if(!isYsdk){
            return;
        }
        this.activity = activity;
        setBuglyListener();
        // The callback given here is captured by the user listener and is the one letUserLogin
        // reports to.
        setUserListener(activity, callback);
    }

    public void login(int type) {
        if(!isYsdk){
            return;
        }
        // letUserLogin reports a login to the game only when the user started it here.
        new BasePreference(activity).setBoolean("canYsdkLogin", true);
        // 1 selects QQ and 2 selects WX; any other value starts no login, although the flag above
        // has already been set.
        switch (type) {
            case 1:
                YSDKApi.login(ePlatform.QQ);
                break;
            case 2:
                YSDKApi.login(ePlatform.WX);
                break;
        }
    }

    /**
     * 获取登录的用户信息
     * 如果是QQ登陆/Guest，这里返回的在ret.getPayToken()
     * 如果是微信登陆，这里返回的是在ret.getAccessToken()
     */
    public void getLoginRecord() {
        if(!isYsdk){
            return;
        }
        // YSDKApi.getLoginRecord fills the passed object in place, so a fresh UserLoginRet is
        // created and then read.
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        String accessToken = ret.getAccessToken();
        String PayToken = ret.getPayToken();
        String OpenId = ret.open_id;
        int flag = ret.flag;
        String msg = ret.msg;
        String pf = ret.pf;
        String pf_key = ret.pf_key;
    }

    /**
     * Also reached from OnWakeupNotify when the wakeup flag is not one of the handled values.
     */
    public void logout() {
        if(!isYsdk){
            return;
        }
        YSDKApi.logout();
    }

    public void queryUserInfo(int platform) {
        if(!isYsdk){
            return;
        }
        // Uses the same mapping as login: 1 is QQ, 2 is WX, and anything else does nothing.
        switch (platform) {
            case 1:
                YSDKApi.queryUserInfo(ePlatform.QQ);
                break;
            case 2:
                YSDKApi.queryUserInfo(ePlatform.WX);
                break;
        }
    }

    /**
     * payParams is a JSON string. pay reads userid, plain_id and order_sn from it, and recharge
     * and verifyYSDKOrderStatus reread it for byte_data, rate, zfAmount and order_sn. isCanChange
     * only decides whether a received check response may lead to a recharge. payCallback is not
     * called here directly, only after a completed payment has been verified.
     */
    public void pay(final Activity activity, String payParams, boolean isCanChange, ICallback payCallback) {
        if(!isYsdk){
            return;
        }
        try {

            JSONObject data = new JSONObject(payParams);
            String userId = data.optString("userid");
            String plainId = data.optString("plain_id");
            String ysdkUrl = getYsdkUrl(activity);
            String appid = getAppid(activity);
            String is_sandbox = "";
            // is_sandbox is "0" only when YSDK_URL in ysdkconf.ini exactly equals the URL literal
            // here; any other URL, a missing key (read back as the text "null") or a failed read
            // gives "1".
            if ("https://ysdk.qq.com".equals(ysdkUrl)) {
                is_sandbox = "0";
            } else {
                is_sandbox = "1";
            }
            String openId = "", api_cookie = "", token_type = "", pf = "", pfkey = "";
            UserLoginRet ret = new UserLoginRet();
            YSDKApi.getLoginRecord(ret);
            openId = ret.open_id;
            // QQ logins send the pay token with user_type 1, and every other platform, WX
            // included, sends the access token with user_type 2; verifyYSDKOrderStatus repeats
            // this choice, so both endpoints receive the same credentials.
            if (ePlatform.getEnum(ret.platform) == ePlatform.QQ) {
                api_cookie = ret.getPayToken();
                token_type = "1";
            } else {
                api_cookie = ret.getAccessToken();
                token_type = "2";
            }
            pf = ret.pf;
            pfkey = ret.pf_key;

            String ywAppKey = Util.getYW_APPKEY(activity);
            // zoneid is fixed at "1", matching the zone that recharge passes to YSDKApi.recharge.
            OkHttpUtils.post().url(COMMON_URL.YSDK_ORDER_CHECK)
                    .addParams("appid", appid)
                    .addParams("openid", openId)
                    .addParams("openkey", api_cookie)
                    .addParams("pf", pf)
                    .addParams("pfkey", pfkey)
                    .addParams("zoneid", "1")
                    .addParams("user_type", token_type)
                    .addParams("jh_app_id", ywAppKey)
                    .addParams("uid", userId)
                    .addParams("is_sandbox", is_sandbox)
                    .addParams("plain_id", plainId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed check request goes straight to recharge without consulting
                            // isCanChange.
                            e.printStackTrace();
                            recharge(activity, payParams, payCallback);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject data1 = new JSONObject(response);

                                // The recharge is skipped only when all three hold: ret equals
                                // CODE_OK, ysdk_balance is above zero, and suc_order contains this
                                // order's order_sn. For example, ret OK with a balance of 0 falls
                                // through to the isCanChange test even when the order is listed.
                                if (data1.getInt("ret") == Constants.Server.CODE_OK) {
                                    JSONObject content = data1.getJSONObject("content");

                                    if (content.getInt("ysdk_balance") > 0) {
                                        JSONArray sucOrder = content.getJSONArray("suc_order");
                                        for (int i = 0; i < sucOrder.length(); i++) {
                                            String order = sucOrder.getString(i);
                                            if (order.equals(data.optString("order_sn"))) {
                                                // Returning here ends the flow for this order, with
                                                // no recharge and no payCallback.
                                                return;
                                            }
                                        }
                                    }
                                }
                                Log.i(TAG, response);
                            } catch (JSONException e) {
                                // A malformed response, or one missing ret, content or its fields,
                                // is logged and then treated like an unmatched order, so it still
                                // reaches the isCanChange test.
                                e.printStackTrace();
                            }
                            if (isCanChange) {
                                recharge(activity, payParams, payCallback);
                            }
                        }
                    });
        } catch (Exception e) {
            // A payParams string that is not valid JSON stops here before any request is sent, and
            // no callback is made.
            e.printStackTrace();
        }
    }

    /**
     * 应用宝充值
     *
     * @param activity
     * @param payParams
     * @param payCallback
     */
    private void recharge(final Activity activity, final String payParams, final ICallback payCallback) {
        try {
            JSONObject data = new JSONObject(payParams);
            // byte_data is Base64 text, and its decoded bytes go unchanged to YSDKApi.recharge.
            byte[] byteData = Base64.decode(data.optString("byte_data"), Base64.DEFAULT);
            int rate = data.optInt("rate");
            // The amount is zfAmount divided by 100, times rate, truncated to an int. zfAmount 600
            // with rate 10 gives 60; zfAmount 155 with rate 10 gives 15.5, which is sent as 15. A
            // missing rate reads as 0 and gives "0".
            String amt = String.valueOf((int) (data.optDouble("zfAmount") / 100 * rate));
            // 虚拟货币支付
            String zoneId = "1";

            // The result arrives later through OnPayNotify, which decides whether the server is
            // told about the payment.
            YSDKApi.recharge(zoneId, amt, false, byteData, "ysdkExt",
                    new PayListener() {
                        @Override
                        public void OnPayNotify(PayRet ret) {
                            // ret 0 with payState 0 is the only path to server verification;
                            // payState 2 shows a toast, and any other payState does nothing.
                            if (ret.ret == 0) {
                                switch (ret.payState) {
                                    case 0: {
                                        verifyYSDKOrderStatus(activity, payParams, payCallback);
                                        break;
                                    }
                                    case 2:
                                        Toast.makeText(activity, "支付异常", Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            } else {
                                // When ret is non-zero, the flag chooses the toast and log text:
                                // 3100 expired login, 4001 cancelled by the user, 4002 bad
                                // parameters, anything else a generic error. None of these paths
                                // calls payCallback.
                                switch (ret.flag) {
                                    case 3100:
                                        Toast.makeText(activity, "登录态过期，请重新登录",
                                                Toast.LENGTH_SHORT).show();
                                        Log.e(TAG, "登录态过期，请重新登录：" + ret.toString());
                                        break;
                                    case 4001:
                                        Toast.makeText(activity, "用户取消支付", Toast.LENGTH_SHORT)
                                                .show();
                                        Log.e(TAG, "用户取消支付" + ret.toString());
                                        break;
                                    case 4002:
                                        Toast.makeText(activity, "支付失败，参数错误",
                                                Toast.LENGTH_SHORT).show();
                                        Log.e(TAG, "支付失败，参数错误" + ret.toString());
                                        break;
                                    default:
                                        Toast.makeText(activity, "支付异常", Toast.LENGTH_SHORT).show();
                                        Log.e(TAG, "支付异常" + ret.toString());
                                        break;
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            // Bad payParams, such as text that is not JSON, stops here with no recharge and no
            // callback.
            e.printStackTrace();
        }
    }


    /**
     * Reports a completed recharge to YSDK_ORDER_STATUS. Once the request is sent, iCallback is
     * answered exactly once: RESPONSE with the parsed body when ret is CODE_OK, otherwise ERROR.
     */
    private void verifyYSDKOrderStatus(final Activity activity, String payParams, final ICallback iCallback) {
        try {
            JSONObject data = new JSONObject(payParams);
            String ysdkUrl = getYsdkUrl(activity);
            String appid = getAppid(activity);
            // Uses the same sandbox rule as pay, kept as an int here and sent in its string form.
            int is_sandbox = 0;
            if ("https://ysdk.qq.com".equals(ysdkUrl)) {
                is_sandbox = 0;
            } else {
                is_sandbox = 1;
            }
            String openId = "", api_cookie = "", token_type = "", pf = "", pfKey = "";
            UserLoginRet ret = new UserLoginRet();
            YSDKApi.getLoginRecord(ret);
            openId = ret.open_id;
            if (ePlatform.getEnum(ret.platform) == ePlatform.QQ) {
                api_cookie = ret.getPayToken();
                token_type = "1";
            } else {
                api_cookie = ret.getAccessToken();
                token_type = "2";
            }

            pf = ret.pf;
            pfKey = ret.pf_key;

            String ywAppKey = Util.getYW_APPKEY(activity);
            // Unlike the opt calls, getString throws when order_sn or zfAmount is absent; the
            // exception is caught below, and no callback is made in that case.
            String orderSN = data.getString("order_sn");
            // money carries zfAmount as given, while amt carries the value from recharge's
            // formula. For example, zfAmount 600 with rate 10 sends money "600" and amt "60".
            String overage = data.getString("zfAmount");
            int rate = data.optInt("rate");
            String ysdk = String.valueOf((int) (data.optDouble("zfAmount") / 100 * rate));
            String userId = data.optString("userid");
            String plainId = data.optString("plain_id");
            OkHttpUtils.post().url(COMMON_URL.YSDK_ORDER_STATUS)
                    .addParams("amt", ysdk)
                    .addParams("appid", appid)
                    .addParams("billno", orderSN)
                    .addParams("openid", openId)
                    .addParams("openkey", api_cookie)
                    .addParams("pf", pf)
                    .addParams("pfkey", pfKey)
                    .addParams("zoneid", "1")
                    .addParams("user_type", token_type)
                    .addParams("money", overage)
                    .addParams("jh_app_id", ywAppKey)
                    .addParams("uid", userId)
                    .addParams("is_sandbox", String.valueOf(is_sandbox))
                    .addParams("plain_id", plainId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            iCallback.onFinished(Constants.Pay.YSDK_ORDER_STATUS_ERROR, null);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject result = new JSONObject(response);
                                // optInt counts a missing or non-numeric ret as 0, and that 0 is
                                // then compared with CODE_OK like any other value.
                                iCallback.onFinished(result.optInt("ret") == Constants.Server.CODE_OK
                                        ? Constants.Pay.YSDK_ORDER_STATUS_RESPONSE : Constants.Pay.YSDK_ORDER_STATUS_ERROR, result);
                            } catch (JSONException e) {
                                iCallback.onFinished(Constants.Pay.YSDK_ORDER_STATUS_ERROR, null);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when isYsdk is off, when context is null, or when ysdkconf.ini cannot be read;
     * a file without QQ_APP_ID gives the text "null" instead.
     */
    public String getAppid(Context context) {
        if(!isYsdk){
            return null;
        }
        if (context == null) {
            return null;
        }
        return readerIniKey(context, "ysdkconf.ini", "QQ_APP_ID");
    }

    /**
     * Has the same null and "null" cases as getAppid, but reads YSDK_URL; pay and
     * verifyYSDKOrderStatus compare the result with a fixed URL to pick is_sandbox.
     */
    private String getYsdkUrl(Context context) {
        if(!isYsdk){
            return null;
        }
        if (context == null) {
            return null;
        }
        return readerIniKey(context, "ysdkconf.ini", "YSDK_URL");
    }

    /**
     * 设置应用宝每次捕捉的异常的回调
     */
    private void setBuglyListener() {
        YSDKApi.setBuglyListener(new BuglyListener() {
            @Override
            public byte[] OnCrashExtDataNotify() {
                // No binary attachment is added to crash reports.
                return new byte[0];
            }

            @Override
            public String OnCrashExtMessageNotify() {
                Date currentTime = new Date();
                // The timestamp uses the device's default time zone and locale at the moment the
                // crash handler asks for the message.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = formatter.format(currentTime);
                return "new Upload extra crashing message for bugly on " + dateString;
            }
        });
    }

    /**
     * 设置登陆回调
     *
     * @param activity
     * @param loginCallback
     */
    private void setUserListener(final Activity activity, final ICallback loginCallback) {
        YSDKApi.setUserListener(new UserListener() {
            public void OnLoginNotify(UserLoginRet ret) {
                Log.d(TAG, "called");
                Log.d(TAG, "ret.flag" + ret.flag);
                // Only flag 0 proceeds to letUserLogin. Each listed failure flag shows a toast,
                // and unknown flags are ignored, so the login callback hears nothing when a login
                // fails.
                switch (ret.flag) {
                    case 0:
                        letUserLogin(activity, loginCallback);
                        break;
                    case 1001:
                        Toast.makeText(activity, "用户取消授权，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 1002:
                        Toast.makeText(activity, "QQ登录失败，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 1003:
                        Toast.makeText(activity, "QQ登录异常，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 1004:
                        Toast.makeText(activity, "手机未安装手Q，请安装后重试",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 1005:
                        Toast.makeText(activity, "手机手Q版本太低，请升级后重试",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 2000:
                        Toast.makeText(activity, "手机未安装微信，请安装后重试",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 2001:
                        Toast.makeText(activity, "手机微信版本太低，请升级后重试",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 2002:
                        Toast.makeText(activity, "用户取消授权，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 2003:
                        Toast.makeText(activity, "用户拒绝了授权，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 2004:
                        Toast.makeText(activity, "微信登录失败，请重试", Toast.LENGTH_SHORT).show();
                        break;
                    case 3100:
                        Toast.makeText(activity, "您尚未登录或者之前的登录已过期，请重试", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    case 3101:
                        Toast.makeText(activity, "您的账号没有进行实名认证，请实名认证后重试", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

            public void OnWakeupNotify(WakeupRet ret) {
                // 拉起页面内容业务处理
                Log.d(TAG, "called");
                Log.d(TAG, "flag:" + ret.flag);
                Log.d(TAG, "msg:" + ret.msg);
                Log.d(TAG, "platform:" + ret.platform);
                // 3302 is matched so that it does not fall into the final branch, which logs the
                // user out.
                if (ret.flag == 3302) {
                } else if (ret.flag == 3303) {

                    Log.d(TAG, "diff account");

                    // Wrapped in runOnUiThread so the dialog is built on the main thread,
                    // whichever thread delivers the wakeup notice.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    activity);
                            builder.setTitle("异账号提示");
                            builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
                            // Each button shows a toast naming the chosen account.
                            builder.setPositiveButton("本地账号",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Toast.makeText(activity, "选择使用本地账号", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            builder.setNeutralButton("拉起账号",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Toast.makeText(activity, "选择使用拉起账号", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            builder.show();
                        }
                    });
                } else if (ret.flag == 3301) {
                    Log.d(TAG, "need login");
                } else {
                    // Any flag other than 3301, 3302 and 3303 logs the user out through the gated
                    // logout method.
                    Log.d(TAG, "logout");
                    logout();
                }
            }

            @Override
            public void OnRelationNotify(UserRelationRet relationRet) {
                String rlt = "flag:" + relationRet.flag + "\n";
                rlt += "msg:" + relationRet.msg + "\n";
                rlt += "platform:" + relationRet.platform + "\n";
                // Only the first PersonInfo is formatted; a null or empty list appends a fixed
                // marker text instead.
                if (relationRet.persons != null && relationRet.persons.size() > 0) {
                    PersonInfo info = relationRet.persons.firstElement();
                    String nickName = "nick_name: " + info.nickName + "\n";
                    String openId = "open_id: " + info.openId + "\n";
                    String userId = "userId: " + info.userId + "\n";
                    String gender = "gender: " + info.gender + "\n";
                    String pictureSmall = "picture_small: " + info.pictureSmall + "\n";
                    String pictureMiddle = "picture_middle: " + info.pictureMiddle + "\n";
                    String pictureLarge = "picture_large: " + info.pictureLarge + "\n";
                    String province = "provice: " + info.province + "\n";
                    String city = "city: " + info.city + "\n";
                    String country = "country: " + info.country + "\n";
                    String json = "UserInfoResponse json: \n" + nickName + openId + userId + gender + pictureSmall
                            + pictureMiddle + pictureLarge + province + city + country;
                    rlt = rlt + json;
                } else {
                    rlt = rlt + "relationRet.persons is bad";
                }
            }
        });

    }

    /**
     * 用户登录
     *
     * @param context
     * @param callback
     */
    private void letUserLogin(Context context, ICallback callback) {
        // Reads the record stored by YSDKApi rather than the ret passed to OnLoginNotify.
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        if (ret.ret == 0) {
            String openId = ret.open_id;
            String userName = openId;
            // The password is derived from the open id alone: the open id is hashed, that hash is
            // appended to the open id, and the whole string is hashed again, so one account always
            // yields the same user_name/pass pair.
            String password = Cryptography.md5(openId + Cryptography.md5(openId));
            BasePreference preference = new BasePreference(context);
            // Stored before the canYsdkLogin check, so every successful login notice updates
            // isAutoLogin and autoOpenId.
            preference.setBoolean("isAutoLogin", true);
            preference.setString("autoOpenId", openId);
            // This method only reads canYsdkLogin and never resets it.
            if (preference.getBoolean("canYsdkLogin")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_name", userName);
                    jsonObject.put("pass", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both conditions must hold for the caller to receive LOGIN_SUCCESS with the
                // user_name/pass object.
                if (Util.YYB_LOGIN_FIRST) {
                    callback.onFinished(Constants.Ysdk_Ret.LOGIN_SUCCESS, jsonObject);
                }
            }
        } else {
            Toast.makeText(context, "登录异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据传入的key获取assets文件夹下指定.ini文件中的值
     *
     * @param context  上下文
     * @param fileName ini文件名
     * @param key
     * @return
     */
    private String readerIniKey(Context context, String fileName, String key) {
        // The asset is reopened and reparsed on every call, and try-with-resources closes the
        // stream on each way out.
        try (InputStream in = context.getResources().getAssets().open(fileName)) {
            Properties pro = new Properties();
            pro.load(in);
            // Properties.get returns null for an absent key, and String.valueOf turns that into
            // the text "null", so a missing key does not yield a null reference.
            return String.valueOf(pro.get(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when opening or parsing the asset threw.
        return null;
    }

    /**
     * Forwards the host Activity's onCreate to YSDKApi. The methods below forward the other
     * lifecycle events the same way, each skipped while isYsdk is false.
     */
    public void onCreate(Activity activity) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onCreate(activity);
    }

    public void onResume(Activity activity) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onResume(activity);
    }

    public void onPause(Activity activity) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onPause(activity);
    }

    public void onStop(Activity activity) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onRestart(activity);
    }

    /**
     * Forwards the intent unchanged to YSDKApi; while isYsdk is false it is dropped.
     */
    public void handleIntent(Intent intent) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.handleIntent(intent);
    }

    /**
     * Forwards activity results unchanged; the request and result codes are not inspected here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!isYsdk()){
            return;
        }
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }
}
