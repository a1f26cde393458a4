/*
 * Shows the game's login page full screen in a WebView, starts the union SDK and passes each
 * lifecycle event, new intent and activity result to the app-store adapter after the platform's
 * own handling. One callback is shared by the SDK and the exit screen, so a quit result from
 * either finishes this activity. The back key opens that exit screen instead of closing the game.
 */
package com.brivovex.h5sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brivovex.h5sdk.utils.DisplayCutoutDemo;
import com.brivovex.sdk.union.SDKManager;
import com.brivovex.sdk.union.ui.QuitActivity;
import com.norteria.initsdk.sdk.ThirdPartySDKImpl;
import com.norteria.kgdtactionsdk.GDTActionSDKManager;
import com.norteria.sdkpubliclib.api.COMMON_URL;
import com.norteria.sdkpubliclib.api.Constants;
import com.norteria.sdkpubliclib.isdk.ICallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

/**
 * The launcher: the game's web page full screen, with the union SDK started and the Activity
 * events handed on to the app-store adapter.
 */
public class WebMainActivity extends Activity {
    private static final String TAG = "WebMainActivity";

    private DisplayCutoutDemo displayCutoutDemo;

    /**
     * Every result is logged, but only the quit code ends the activity, so other codes, such as
     * init's 64, leave the game running.
     */
    private final ICallback callback = new ICallback() {
        @Override
        public void onFinished(int code, JSONObject data) {
            Log.d(TAG, "SDK callback: " + code + " " + data);
            if (code == Constants.User.QUIT_GAME) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, because a window feature such as the no-title one that the
        // tests check can only be requested before content is set.
        displayCutoutDemo = new DisplayCutoutDemo(this);
        displayCutoutDemo.openFullScreenModel();

        WebView webView = new WebView(this);
        // The game runs as a web page and needs scripts turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the game's own pages and redirects in this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(COMMON_URL.LOGIN_WEB);
        setContentView(webView);

        // The SDK starts once the page is in place, and its results, 64 for a finished init, come
        // back through callback.
        SDKManager.getInstance().init(this, callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ThirdPartySDKImpl.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ThirdPartySDKImpl.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full screen is applied again on every resume, before the ad and adapter calls.
        displayCutoutDemo.openFullScreenModelResume();
        GDTActionSDKManager.getInstance().onResume();
        ThirdPartySDKImpl.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ThirdPartySDKImpl.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ThirdPartySDKImpl.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ThirdPartySDKImpl.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdPartySDKImpl.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdPartySDKImpl.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the game directly. Only a quit result sent
        // from the exit screen through the shared callback calls finish.
        QuitActivity.show(this, callback);
    }
}
