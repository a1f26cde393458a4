/*
 * Performs process-wide startup on launch. It first keeps the application context in a static
 * field, then configures and starts the QbSdk web environment, JPush and GDTActionSDKManager. If
 * the third-party switch is on, it finally starts ThirdPartySDKImpl in one of two modes, chosen by
 * the getYsdkStatus value.
 */
package com.brivovex.h5sdk;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.tencent.smtt.sdk.QbSdk;
import com.norteria.initsdk.sdk.ThirdPartySDKImpl;
import com.norteria.kgdtactionsdk.GDTActionSDKManager;
import com.brivovex.sdk.union.SDKManager;
import com.brivovex.sdk.union.common.SdkInfo;

import java.util.HashMap;

public class GameApplication extends Application {

    private static Context mContext;//全局的context
    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so that getmContext, which JPushReceiver relies on, returns a context
        // once onCreate has run.
        mContext=getApplicationContext();

        //初始化x5内核
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this, null);

        JPushInterface.setDebugMode(true);
        //Jpush 推送
        JPushInterface.init(this);
        GDTActionSDKManager.getInstance().init(getApplicationContext());
        int type = SdkInfo.getInstance().getYsdkStatus(this);
        //如果第三方SDK开关控制是开启状态
        if (SDKManager.getInstance().getSdkStatus(this)) {
            if (type == 2) {
                ThirdPartySDKImpl.getInstance().setYYBSDK(true);
                ThirdPartySDKImpl.getInstance().init(this);
            } else {
                ThirdPartySDKImpl.getInstance().setISThirPartySDK(true);
                ThirdPartySDKImpl.getInstance().init(this);
            }
        }
    }


    public static Context getmContext(){

        return mContext;

    }

}
