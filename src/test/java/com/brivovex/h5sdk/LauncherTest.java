/*
 * Robolectric tests of WebMainActivity. They check that it loads the login page with JavaScript
 * on, goes full screen, starts the union SDK, passes each lifecycle event to the app-store adapter
 * and answers back with the exit screen. Each test starts from cleared process-wide SDK state.
 */
package com.brivovex.h5sdk;

import static com.brivovex.h5sdk.TestSupport.app;
import static com.brivovex.h5sdk.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivovex.sdk.union.ui.QuitActivity;
import com.norteria.initsdk.sdk.ThirdPartySDKImpl;
import com.norteria.sdkpubliclib.api.COMMON_URL;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends TestSupport {

    @Before
    public void setUp() throws Exception {
        // SDK state lives for the whole process, so clearing it keeps one test's init from leaking
        // into the next.
        TestSupport.resetSdk();
    }

    @Test
    public void launcherStartsThroughGameApplicationAndLoadsTheGamePage() {
        assertTrue(app() instanceof GameApplication);
        WebMainActivity activity = Robolectric.buildActivity(WebMainActivity.class).setup().get();
        // The WebView is the only child that setContentView puts under android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(COMMON_URL.LOGIN_WEB, webView.getUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void launcherIsFullScreenStartsTheSdkAndHandsOnItsEvents() {
        // This is a precondition: GameApplication, started by Robolectric before the test, has
        // already turned the adapter on.
        assertTrue(ThirdPartySDKImpl.getInstance().isYYBSDK());
        ActivityController<WebMainActivity> controller = Robolectric.buildActivity(WebMainActivity.class).setup();
        Window window = controller.get().getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);
        // Only these three flags are masked in, so other system-UI bits the platform sets cannot
        // fail the check.
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        assertEquals(flags, window.getDecorView().getSystemUiVisibility() & flags);
        // Drives a full pause, stop, restart, start and resume cycle plus a new intent, so each
        // forwarding override runs at least once.
        controller.pause().stop().restart().start().resume().newIntent(new Intent("x"));
        controller.get().onActivityResult(1, 2, null);
        controller.pause().stop().destroy();

        // The launcher's own callback logs init's 64 with empty data.
        assertTrue(logs("WebMainActivity").contains("SDK callback: 64 {}"));
        assertTrue(logs("GDTAction").contains("logAction START_APP"));
        String ysdk = logs("YSDKApi");
        // Each event only has to appear somewhere in the YSDKApi log, and "Intent { act=x" matches
        // the string form of the intent sent above.
        for (String event : new String[]{"onCreate", "handleIntent", "onResume", "onPause", "onStop",
                "onRestart", "onActivityResult 1 2", "onDestroy", "Intent { act=x"}) {
            assertTrue(event, ysdk.contains(event));
        }
    }

    @Test
    public void backOpensTheExitScreen() {
        WebMainActivity activity = Robolectric.buildActivity(WebMainActivity.class).setup().get();
        // Back does not finish the launcher. It must queue a start of QuitActivity.
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuitActivity.class.getName(), next.getComponent().getClassName());
    }
}
