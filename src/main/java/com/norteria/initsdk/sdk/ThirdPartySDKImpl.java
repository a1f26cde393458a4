/*
 * Exposes one eagerly created instance through the ISDKFunction interface and forwards most login,
 * payment, intent and lifecycle calls to the shared YingYongbaoSdk instance. Several methods do
 * nothing or return fixed values, so callers get real behaviour only through the forwarding
 * methods. The Y-prefixed methods carry login and payment, while the plain login and pay do
 * nothing.
 */
package com.norteria.initsdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.norteria.sdkpubliclib.api.Constants;
import com.norteria.sdkpubliclib.isdk.ICallback;
import com.norteria.sdkpubliclib.isdk.ISDKFunction;

import java.util.HashMap;

import org.json.JSONObject;

public class ThirdPartySDKImpl implements ISDKFunction {

	/**
	 * Built when the class loads; the private constructor keeps this the only instance.
	 */
	private static final ThirdPartySDKImpl instance = new ThirdPartySDKImpl();

	private ThirdPartySDKImpl() {
	}

	/**
	 * Returns the same object on every call.
	 */
	public static ThirdPartySDKImpl getInstance() {
		return instance;
	}

	@Override
	public void initYSDK(Activity activity, ICallback callback) {

		YingYongbaoSdk.getInstance().init(activity, callback);
	}

	@Override
	public String getAPPID(Context context) {

		return YingYongbaoSdk.getInstance().getAppid(context);
	}

	@Override
	public String getAPPKEY(Context context) {

		// Returns null for any context, so callers must handle a missing key.
		return null;
	}

	@Override
	public void loginOut(Activity activity, ICallback callback) {
		// The activity and callback are not passed on, so nothing is reported back through the
		// callback.
		YingYongbaoSdk.getInstance().logout();
	}

	@Override
	public void setYYBSDK(boolean issdk) {
		YingYongbaoSdk.getInstance().setIsYsdk(issdk);
	}

	@Override
	public boolean isYYBSDK() {
		return YingYongbaoSdk.getInstance().isYsdk();
	}

	@Override
	public void savePlayerInfo(HashMap<String, String> serverlist) {
	}

	@Override
	public void getVerifiedInfo(Activity activity) {
	}

	@Override
	public void loginYSDK(int logintype) {
		YingYongbaoSdk.getInstance().login(logintype);
	}

	@Override
	public void payYSDK(Activity activity, String payParams, boolean isCanChange, ICallback callback) {
		YingYongbaoSdk.getInstance().pay(activity, payParams, isCanChange, callback);
	}

	@Override
	public void onCreate(Activity activity) {
		YingYongbaoSdk.getInstance().onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		YingYongbaoSdk.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		YingYongbaoSdk.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		YingYongbaoSdk.getInstance().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		YingYongbaoSdk.getInstance().onDestroy(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		YingYongbaoSdk.getInstance().onRestart(activity);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		// Only the intent is passed on; the activity is dropped.
		YingYongbaoSdk.getInstance().handleIntent(intent);
	}

	@Override
	public void sendRoleInfo(Activity context) {

	}

	@Override
	public void exitGame(Activity context, ICallback callback) {
		// Reports THIRD_SDK_EXIT_SUCCESS and no data right away, without showing any exit prompt;
		// callback must not be null or this throws.
		callback.onFinished(Constants.Third_Sdk_Exit.THIRD_SDK_EXIT_SUCCESS, null);
	}

	@Override
	public boolean isThirPartySDK() {
		// Returns false regardless of setISThirPartySDK, which stores nothing.
		return false;
	}

	@Override
	public void setISThirPartySDK(boolean isThirPartySDK) {

	}

	@Override
	public void init(Application application) {

	}

	@Override
	public void login(Activity mActivity, ICallback callback) {

	}

	@Override
	public void pay(Activity mActivity, String payPrams, ICallback callback) {

	}

	@Override
	public void reportRoleInfo(JSONObject extParams) {

	}


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The activity is not forwarded; only the request code, result code and data are.
        YingYongbaoSdk.getInstance().onActivityResult(requestCode,resultCode,data);
    }

	@Override
	public void gameInit(Activity context, ICallback callback) {

	}

}
