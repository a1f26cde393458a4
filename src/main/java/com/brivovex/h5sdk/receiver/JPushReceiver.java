/*
 * Handles JPush broadcasts by comparing the intent action with known strings. A registration
 * broadcast stores the registration id in BasePreference under registration_id. A received
 * notification only logs its title, alert and extras. An opened notification starts
 * WebMainActivity with the whole extras Bundle. Every other action, known or not, is only logged.
 */
package com.brivovex.h5sdk.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norteria.sdkpubliclib.utils.BasePreference;
import com.brivovex.h5sdk.GameApplication;
import com.brivovex.h5sdk.WebMainActivity;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";
    public JPushReceiver() {
    }
    //JPush 所用的对象
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "JPushReceiver----onReceive>" + intent.getAction());
        // The NotificationManager is looked up lazily on the first broadcast and then kept in the
        // field; nothing else in this class reads it.
        if (nm == null) { nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); }

        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush 用户注册成功");
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            //保存id
            new BasePreference(GameApplication.getmContext()).setString("registration_id",regId);

            Log.d(TAG,"[JPushReceiver] 接收 Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG,"接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");

            // The receiving context is passed along but unused; only the Bundle's title, alert and
            // extras strings are read and logged.
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

            openNotification(context, bundle);

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())){
            Log.d(TAG, "长连接建立广播");
        } else if("cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
            Log.d(TAG, "设置别名或Tag");
        }else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle){
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle){
        String extrasStr = bundle.getString("cn.jpush.android.EXTRA");
        //extras是json串，需要解析
        JSONObject extrasJson;//extrasJson json对象
        try {
            // An EXTRA value that does not parse as JSON ends the method without opening anything.
            // The parsed object is not used afterwards, so this step only checks that the extras
            // are valid JSON.
            extrasJson = new JSONObject(extrasStr);
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        //打开自定义的Activity
        Intent mIntent = new Intent(context, WebMainActivity.class);
        //把通知附带的全部数据转交给Activity
        mIntent.putExtras(bundle);
        // A receiver's context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK to place the activity in a task.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }
}
