/*
 * Robolectric tests of GameApplication.onCreate. They check that it keeps the application context,
 * starts push and ad tracking, and turns the app-store adapter on only when YSDK_STATUS is 2 and
 * the stored third-party status allows it.
 */
package com.brivovex.h5sdk;

import static com.brivovex.h5sdk.TestSupport.app;
import static com.brivovex.h5sdk.TestSupport.logs;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norteria.initsdk.sdk.ThirdPartySDKImpl;
import com.norteria.sdkpubliclib.utils.BasePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest extends TestSupport {
    private final ThirdPartySDKImpl adapter = ThirdPartySDKImpl.getInstance();

    @Test
    public void appStartSetsUpPushAdsAndTheAppStoreSdk() {
        // The adapter is a process-wide singleton, so its flag is cleared first to prove that
        // onCreate itself sets it.
        adapter.setYYBSDK(false);
        app().onCreate();
        assertSame(app().getApplicationContext(), GameApplication.getmContext());
        assertTrue(logs("JPushInterface").contains("init com.brivovex.h5sdk"));
        assertTrue(logs("GDTAction").contains("init gdt_app_id_placeholder"));
        assertTrue(adapter.isYYBSDK());
    }

    @Test
    public void otherSdkTypeOrStatusOffLeavesTheAppStoreSdkOff() {
        adapter.setYYBSDK(false);
        // Status 1 is not the 2 that selects the app-store SDK, so the adapter must stay off.
        TestSupport.setMeta("YSDK_STATUS", 1);
        app().onCreate();
        assertFalse(adapter.isYYBSDK());

        TestSupport.setMeta("YSDK_STATUS", 2);
        // Even with status 2, a stored false under third_sdk_status keeps the adapter off.
        new BasePreference(app()).setBoolean("third_sdk_status", false);
        app().onCreate();
        assertFalse(adapter.isYYBSDK());
    }
}
