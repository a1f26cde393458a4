/*
 * Singleton front for the union SDK. The first init call stores the Activity in a static field,
 * which the channel, package and version getters then read, and fills SdkInfo, DeviceInfo and the
 * local database. It also reads the TT_ID and TT_NAME manifest entries into ThirdSdkInfo and fires
 * three asynchronous OkHttpUtils requests. Their callbacks cache third-library config, the
 * third-party switch and an exit notice. The TT_INIT and switch values are read before the
 * requests return, so those two steer the next launch.
 */
package com.brivovex.sdk.union;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;
import com.norteria.initsdk.sdk.ThirdPartySDKImpl;
import com.norteria.sdkpubliclib.api.COMMON_URL;
import com.norteria.sdkpubliclib.api.Constants;
import com.norteria.sdkpubliclib.isdk.ICallback;
import com.norteria.sdkpubliclib.utils.BasePreference;
import com.brivovex.sdk.union.common.AndroidOSInfo;
import com.brivovex.sdk.union.common.ApkInfo;
import com.brivovex.sdk.union.common.DeviceInfo;
import com.brivovex.sdk.union.common.Log;
import com.brivovex.sdk.union.common.SdkInfo;
import com.brivovex.sdk.union.common.ThirdSdkInfo;
import com.brivovex.sdk.union.database.DBOpenHelper;
import com.brivovex.sdk.union.iapi.ISDKManager;
import com.brivovex.sdk.union.iapi.IUnionSDK;
import com.brivovex.sdk.union.util.ChannelUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager implements ISDKManager, IUnionSDK {

    private static String APP_ID = "app_id";
    private static String REYUN_SIGN = "sign";
    private static String TAG = "YOUYUN";
    private static String TIME = "time";

    private static final String XML_JH_STATICSTICS_ID = "JH_STATISTICS_ID";
    private static final String XML_yw_APP_KEY = "YW_APPKEY";
    private static final String XML_yw_CHANNEL = "Channel_ID";
    private static final String XML_yw_PAY_SIGN = "YW_PAYSIGN";

    private String market;
    /**
     * This field is static and set only by the first init call. It doubles as the
     * already-initialised flag, and getters with no Context parameter read it, so they need init
     * to have run first.
     */
    private static Activity context;
    private static DeviceInfo deviceInfo;

    /**
     * The instance is created eagerly when the class loads, and the private constructor keeps it
     * the only one.
     */
    private static SDKManager ourInstance = new SDKManager();

    public static SDKManager getInstance() {
        return ourInstance;
    }

    private static SdkInfo sdkInfo;
    private static String channelId;
    private static final String CHANNEL_UNSET_DEFAULT_PREFIX = "UNSET";
    private static final String CHANNEL_ID_FILE_NAME = "channel_id.dat";
    /**
     * This value is logged during init and returned by getSdkVersion.
     */
    private static final String SDK_VERSION = "3.4.1";
    private SharedPreferences sharedPreferences;

    private static final String XML_TT_ID = "TT_ID";
    private  static final String XML_TT_NAME =  "TT_NAME" ;


    private SDKManager() {
    }

    @Override
    public void init(Activity context, ICallback callback) {
        // this.context resolves to the static field, so the guard holds for the whole process. A
        // later init call only logs, and its callback is never invoked.
        if (this.context == null) {
            Log.i("union sdk init");
            Log.i("version: " + SDK_VERSION);
            this.context = context;
            SdkInfo.getInstance().initSdk(context);
            sdkInfo = SdkInfo.getInstance();
            deviceInfo = DeviceInfo.getInstance(context);
            DBOpenHelper dbH = new DBOpenHelper(context);
            dbH.getWritableDatabase();

            // This must be assigned before initPayway runs, because that method's response
            // callback writes to these preferences.
            sharedPreferences = context.getSharedPreferences("toutiao",Context.MODE_PRIVATE);
            ApplicationInfo appInfo;
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String ToutiaoID = String.valueOf(appInfo.metaData.get(XML_TT_ID));
                String ToutiaoName = String.valueOf(appInfo.metaData.get(XML_TT_NAME));
                // TT_INIT defaults to true, so a first launch with both manifest values set
                // initialises the toutiao integration. initPayway may later store false, which
                // only affects the next launch.
                boolean ttInit = sharedPreferences.getBoolean("TT_INIT",true);
                if(ttInit){
                    // String.valueOf 对缺失的 meta-data 返回 "null"
                    if (ToutiaoID!=null && ToutiaoName!=null && !"null".equals(ToutiaoID) && !"null".equals(ToutiaoName)
                            && !ToutiaoID.trim().isEmpty() && !ToutiaoName.trim().isEmpty()){
                        Log.d("======头条初始化");
                        ThirdSdkInfo.TTinfo.setTT(true);
                        // TT_ID has to be numeric because it is parsed with Integer.valueOf before
                        // being handed to ThirdSdkInfo.
                        ThirdSdkInfo.TTinfo.setInit(Integer.valueOf(ToutiaoID),ToutiaoName);
                    }

                }


            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            //加载当前游戏配置的第三方SDK
            initPayway();

            int type = SdkInfo.getInstance().getYsdkStatus(context);

            //如果第三方SDK开关控制是开启状态
            boolean sdkStatus = getSdkStatus(context);
            getExitNotice(context,"");
            if (sdkStatus) {
                // For type 2, the Activity's onCreate and the Intent that started it are forwarded
                // to ThirdPartySDKImpl before initYSDK. Any other type goes through gameInit.
                if (type == 2) {
                    ThirdPartySDKImpl.getInstance().setYYBSDK(true);
                    ThirdPartySDKImpl.getInstance().onCreate(context);
                    ThirdPartySDKImpl.getInstance().onNewIntent(context,context.getIntent());
                    ThirdPartySDKImpl.getInstance().initYSDK(context,callback);
                } else {
                    ThirdPartySDKImpl.getInstance().gameInit(context,callback);
                }
            }
            // INIT_OK fires immediately, before the asynchronous requests finish and regardless of
            // how third-party init turns out.
            if (callback != null) {
                // SDK 初始化完成
                callback.onFinished(Constants.Init.INIT_OK, new JSONObject());
            }
        }else{
            Log.d("SDKManager init 不重复初始化");
        }
    }

    /**
     * Posts the app key and game version to SHOW_STATUS. A CODE_OK response is handled per entry
     * of content.thirdLibs. CODE_FAIL sets TT_INIT to false, and any other ret value changes
     * nothing.
     */
    private void initPayway(){

        OkHttpUtils.post().url(COMMON_URL.SHOW_STATUS)
                .addParams("jh_app_id",getAppKey())
                .addParams("game_version", ApkInfo.getApkVersion(context))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Log.e("error");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("wxpay invoke:" + response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int ret = jsonObject.optInt("ret");
                    if (ret == Constants.Server.CODE_OK) {
                        JSONArray root = jsonObject.getJSONObject("content").getJSONArray("thirdLibs");
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // An empty thirdLibs array turns TT_INIT off. The loop below then does
                        // nothing.
                        if (root.length()<=0){
                            editor.putBoolean("TT_INIT",false);
                            editor.apply();
                        }
                            // Each entry whose libs is 1 writes the same keys, so with several
                            // matches the last one wins. Entries with other libs values are
                            // skipped, and a missing libs field aborts the loop through the outer
                            // JSONException handler.
                            for (int i = 0 ;i<root.length();i++){
                                JSONObject one = root.getJSONObject(i);
                                int isHaveTT = one.getInt("libs");
                                if (isHaveTT == 1){
                                    //存储数据
                                    editor.putString("bundle_name", one.optString("bundle_name"));
                                    editor.putString("libs", one.optString("libs"));
                                    editor.putString("price_scope", one.optString("price_scope"));
                                    editor.putString("sdk_unique_id", one.optString("sdk_unique_id"));
                                    editor.putBoolean("TT_INIT",true);
                                    editor.apply();

                                    // A price_scope that does not parse as JSON is ignored:
                                    // ThirdSdkInfo's rule is left as it was, while the string
                                    // fields above are already saved.
                                    try {
                                        String rule = one.optString("price_scope");
                                        JSONObject object = new JSONObject(rule);
                                        ThirdSdkInfo.TTinfo.setRule(object);

                                    }catch (Exception e){

                                    }
                                }
                            }

                    }else if(ret == Constants.Server.CODE_FAIL){
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("TT_INIT",false);
                        editor.apply();
                    }
                } catch (JSONException jeo) {
                    jeo.printStackTrace();
                }
            }
        });
    }


    @Override
    public String getAppKey() {
        return SdkInfo.getInstance().getAppKey();
    }

    /**
     * 获取接入方app_key
     *
     * @return Appkey
     */
    public String getAppKey(Context context) {
        return SdkInfo.getInstance().getAppKey(context);
    }

    public String getYAppid() {
        return SdkInfo.getInstance().getYAppid();
    }

    public int getToutiaoAid(){
        return SdkInfo.getInstance().getToutiaoAid();
    }

    public String getToutiaoName(){
        return SdkInfo.getInstance().getToutiaoName();
    }

    @Override
    public String getPaySign() {
        return SdkInfo.getInstance().getPaySign();
    }

    /**
     * 游戏的渠道号
     * @return 渠道号
     */
    @Override
    public String getChannelId() {
        // Fallback chain, cached in market once found: the Walle channel embedded in the APK, then
        // ChannelUtils, then the literal debug. Because debug is cached as well, later calls never
        // retry the readers.
        try {
            if (TextUtils.isEmpty(market)) {
                market = WalleChannelReader.getChannel(context.getApplicationContext(), "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(market)) {
                market = ChannelUtils.getChannel(context, "");
        }
        if (TextUtils.isEmpty(market)) {
            market = "debug";
        }
        return market;
    }

    /**
     * 获取平台渠道标识
     * @param key
     * @return
     */
    public String getExtraInfo(String key) {
        // Looks up key among the extra values Walle stores alongside the channel in the APK.
        return WalleChannelReader.get(context, key);
    }

    public String getDeviceId() {
        return deviceInfo.getDeviceUUID();
    }

    /**
     * 获取设备IMEI码
     *
     * @return IMEI
     */
    public String getIMEI() {
        return deviceInfo.getIMEI();
    }

    /**
     * 获取设备IMEI码
     *
     * @param slot 卡槽位置
     * @return IMEI
     */
    public String getIMEI(int slot) {
        return DeviceInfo.getIMEI(slot);
    }

    /**
     * 获取游戏的包名
     *
     * @return 包名
     */
    public String getApkPackageName() {
        return ApkInfo.getApkPackageName(context);
    }

    /**
     * 获取游戏的版本号
     *
     * @return 版本号
     */
    public String getApkVersion() {
        return ApkInfo.getApkVersion(context);
    }

    /**
     * 获取设备名称, 如: Lenovo A399_ROW
     *
     * @return 设备名称
     */
    public String getDeviceName() {
        return deviceInfo.getDeviceName();
    }

    /**
     * 获取IP地址
     *
     * @return IP地址
     */
    public String getLocalIpAddress() {
        return deviceInfo.getLocalIpAddress();
    }

    /**
     * 获取MAC地址
     *
     * @return MAC地址
     */
    public String getMACAddress() {
        return DeviceInfo.getMACAddress();
    }

    /**
     * 获取Android OS 版本号, 如: 4.4
     *
     * @return Android OS 版本号
     */
    public String getAndroidVersion() {
        return AndroidOSInfo.getAndroidVersion();
    }

    /**
     * 获取Android OS SDK Level, 如: 19
     *
     * @return Android OS SDK Level
     */
    public String getAndroidSDKLevel() {
        // Concatenating with an empty string turns the integer level into text, e.g. 19 becomes
        // "19".
        return AndroidOSInfo.getAndroidSDKInt() + "";
    }

    /**
     * debug模式
     *
     * @param context
     */
    public static boolean isDebugEnble(Context context) {
        return SdkInfo.isDebugEnable(context);

    }

    /**
     * 第三方SDK状态开关
     * @param context
     * @return
     */
    public boolean getSdkStatus(Context context){
        // Returns the stored switch, defaulting to true, immediately. It then refreshes that
        // switch asynchronously from THIRD_SDK_STATUS, so the server answer only shows up in a
        // later call.
        final BasePreference bp =new BasePreference(context);
        final boolean result = bp.getBoolean("third_sdk_status",true);
        OkHttpUtils.get().url(COMMON_URL.THIRD_SDK_STATUS + "/" + getAppKey(context)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if (ret == Constants.Server.CODE_OK) {
                        JSONObject content = jsonObject.getJSONObject("content");
                        if ("android".equals(content.getString("os"))) {
                            // With use_ysdk_day_status set, the day status is applied once per
                            // install, because is_ysdk_day_status is cleared after the first
                            // write. Otherwise ysdk_status is applied on every response, with 0
                            // meaning on: ysdk_status 1 stores false.
                            if(content.optBoolean("use_ysdk_day_status")){
                                if(bp.getBoolean("is_ysdk_day_status",true)){
                                    int ysdk_day_status=content.optInt("ysdk_day_status");
                                    bp.setBoolean("is_ysdk_day_status",false);
                                    bp.setBoolean("third_sdk_status",ysdk_day_status==0);
                                }
                            }else{
                                int status = content.getInt("ysdk_status");
                                bp.setBoolean("third_sdk_status", status == 0);
                            }
                            // Only responses whose os is android reach here. optInt stores 0 when
                            // screen_bangs is absent.
                            int screen_bangs = content.optInt("screen_bangs");
                            bp.setInt("screen_bangs",screen_bangs);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        });
        return result;

    }


    /**
     * 获取退出公告并缓存
     * @param context
     * @param userInfoLast
     */
    public void getExitNotice(final Context context, String userInfoLast) {
        // Values are cached in NorteriaConfig for the exit notice.
        final SharedPreferences sharePreferences=context.getSharedPreferences("NorteriaConfig",Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit=sharePreferences.edit();
        // Posts the app key and user id. On CODE_OK the three fields are saved, with optString
        // turning any absent field into an empty string.
        OkHttpUtils.post().url(COMMON_URL.EXIT_NOTICE)
                .addParams("appkey", getAppKey())
                .addParams("user_id", userInfoLast)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.getInt("ret");
                    if(ret == Constants.Server.CODE_OK){
                        JSONObject content = jsonObject.getJSONObject("content");
                        edit.putString("exit_account",content.optString("exit_account"));
                        edit.putString("exit_explain",content.optString("exit_explain"));
                        edit.putString("exit_image",content.optString("exit_image"));
                        edit.apply();
                        // The image is downloaded only after the text fields are saved, and only if there is one.
                        if (!TextUtils.isEmpty(content.optString("exit_image"))) {
                            getExitImage(content.optString("exit_image"),context);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    private void getExitImage(final String url, final Context context){
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                saveImg(bitmap,context);
            }
        });
    }

    /**
     * Writes to a fixed path under the app's files directory, so each download replaces the
     * previous image. Returns the absolute path, or null on any failure; getExitImage ignores the
     * result.
     */
    private String saveImg(Bitmap bitmap,Context context){
        try {
            String path=context.getFilesDir().getAbsolutePath()+"/exitImage/";
            File tempFile = new File(path);
            // mkdirs creates the exitImage directory the first time an image is saved.
            if (!tempFile.exists()){
                tempFile.mkdirs();
            }
            tempFile = new File(path+"exitImage.png");
            FileOutputStream fos = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            return tempFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * sdk版本
     * @return
     */
    public String getSdkVersion(){
        return SDK_VERSION;
    }


}
