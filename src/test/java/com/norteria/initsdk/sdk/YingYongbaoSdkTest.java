/*
 * Exercises ThirdPartySDKImpl's app-store sign-in and billing against YSDKApi, whose login record
 * and pay answer each test sets and whose calls are read back from its log. SDKManager.init runs
 * first, reporting 64 and leaving isYYBSDK true, so later codes come from the call under test. A
 * login reports 4112 with the account; a payment posts ysdkPayCheck, recharges unless the check
 * lists the order as paid, and reports the pay-res check as 41 or 40. Once setYYBSDK(false) clears
 * the flag, login, lifecycle, intent and logout calls no longer reach YSDKApi.
 */
package com.norteria.initsdk.sdk;

import static com.brivovex.h5sdk.TestSupport.await;
import static com.brivovex.h5sdk.TestSupport.logs;
import static com.brivovex.h5sdk.TestSupport.prefs;
import static com.brivovex.h5sdk.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.brivovex.h5sdk.TestSupport;
import com.brivovex.h5sdk.TestSupport.FakeServer;
import com.brivovex.sdk.union.SDKManager;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The app-store path as SDKManager.init sets it up (YSDK_STATUS 2, third-party status on). */
@RunWith(RobolectricTestRunner.class)
public class YingYongbaoSdkTest extends TestSupport {
    /**
     * zfAmount 600 over rate 10 gives amt=60 in the pay-res form, and order_sn becomes billno.
     */
    private static final String ORDER = "{\"userid\":\"u1\",\"plain_id\":\"p1\",\"order_sn\":\"sn1\","
            + "\"zfAmount\":600,\"rate\":10,\"byte_data\":\"iVBORw0K\"}";

    private final ThirdPartySDKImpl sdk = ThirdPartySDKImpl.getInstance();
    private final List<Integer> codes = new ArrayList<>();
    /**
     * Data from the latest init callback; the login test reads the account from it.
     */
    private JSONObject loginData;
    private FakeServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        server = new FakeServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Init switches the app-store path on, so isYYBSDK must be true before any test; the
        // callback records every code, 64 included.
        SDKManager.getInstance().init(activity, (code, data) -> {
            codes.add(code);
            loginData = data;
        });
        assertTrue(sdk.isYYBSDK());
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static UserLoginRet record(int flag) {
        UserLoginRet r = new UserLoginRet();
        // Flag 0 is a success with ret 0; any other flag is a failure with ret 1. The account
        // fields feed the pay check and the login report.
        r.ret = flag == 0 ? 0 : 1;
        r.flag = flag;
        r.platform = 1;
        r.open_id = "open-1";
        r.pf = "pf-1";
        r.pf_key = "pfkey-1";
        r.pay_token = "paytoken-1";
        return r;
    }

    @Test
    public void loginTheUserStartsReportsTheAccount() throws Exception {
        YSDKApi.setLoginRecord(record(0));
        // A successful login reports 4112 after init's 64; pass is compared as a fixed string.
        sdk.loginYSDK(1);
        assertEquals(List.of(64, 4112), codes);
        assertEquals("open-1", loginData.getString("user_name"));
        assertEquals("be7b84838fcca1695ed35d6634ae2884", loginData.getString("pass"));
        // A success also stores isAutoLogin and the open id in NorteriaConfig.
        assertTrue(prefs("NorteriaConfig").getBoolean("isAutoLogin", false));
        assertEquals("open-1", prefs("NorteriaConfig").getString("autoOpenId", null));
        // Platform 2 reports again and reaches YSDKApi.login, which logs the platform as WX.
        sdk.loginYSDK(2);
        assertEquals(List.of(64, 4112, 4112), codes);
        assertTrue(logs("YSDKApi").contains("login WX"));
    }

    @Test
    public void failedLoginShowsWhyAndReportsNothing() {
        YSDKApi.setLoginRecord(record(1002));
        // Flag 1002 shows a login-failed toast; with no record, the next login shows the
        // not-logged-in toast; neither adds a code.
        sdk.loginYSDK(1);
        assertEquals("QQ登录失败，请重试", ShadowToast.getTextOfLatestToast());
        YSDKApi.setLoginRecord(null);
        sdk.loginYSDK(2);
        assertEquals("您尚未登录或者之前的登录已过期，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(64), codes);

        sdk.setYYBSDK(false);
        // Clearing the log first means any line seen afterwards came from this login.
        ShadowLog.reset();
        sdk.loginYSDK(1);
        assertEquals("", logs("YSDKApi"));
    }

    @Test
    public void payChecksTheOrderThenRechargesUnpaidByDefault() throws Exception {
        YSDKApi.setLoginRecord(record(0));
        // A check answer with ret 0 lets the recharge go ahead.
        server.answer("ysdkPayCheck", "{\"ret\":0}");
        sdk.payYSDK(activity, ORDER, true, (code, data) -> codes.add(code));
        String check = server.form("ysdkPayCheck");
        // The check form carries the record's open id, pay token, pf and pf key, the app id, the
        // order's uid and plain_id, user_type 1 and is_sandbox=1.
        for (String param : new String[]{"appid=1000000000", "openid=open-1", "openkey=paytoken-1", "pf=pf-1",
                "pfkey=pfkey-1", "user_type=1", "uid=u1", "is_sandbox=1", "plain_id=p1"}) {
            assertTrue(param, check.contains(param));
        }
        // With no pay answer set, recharge answers unpaid; the SDK shows the cancel toast and
        // reports no code.
        await(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(64), codes);
    }

    @Test
    public void paidOrderIsVerifiedAndReported() throws Exception {
        YSDKApi.setLoginRecord(record(0));
        // A PayRet left at its defaults is handed back by recharge as the paid answer.
        PayRet paid = new PayRet();
        YSDKApi.setPayAnswer(paid);
        server.answer("ysdkPayCheck", "{\"ret\":0}").answer("pay/pay-res", "{\"ret\":1}");
        sdk.payYSDK(activity, ORDER, true, (code, data) -> codes.add(code));
        // pay-res ret 1 reports 41.
        await(() -> codes.contains(41));
        String status = server.form("pay/pay-res");
        assertTrue(status.contains("amt=60&appid=1000000000&billno=sn1"));

        // A 500 from pay-res reports 40.
        server.answer("pay/pay-res", new MockResponse().setResponseCode(500));
        sdk.payYSDK(activity, ORDER, true, (code, data) -> codes.add(code));
        await(() -> codes.contains(40));

        // Clearing the list shows that a rejected answer (ret 0) reports 40 exactly once.
        codes.clear();
        server.answer("pay/pay-res", "{\"ret\":0,\"msg\":\"rejected\"}");
        sdk.payYSDK(activity, ORDER, true, (code, data) -> codes.add(code));
        await(() -> !codes.isEmpty());
        assertEquals(List.of(40), codes);
    }

    @Test
    public void orderAlreadyPaidStopsAtTheCheck() throws Exception {
        YSDKApi.setLoginRecord(record(0));
        // suc_order lists this order's sn1, so the payment stops after the check: no recharge is
        // logged and no toast is shown.
        server.answer("ysdkPayCheck", "{\"ret\":1,\"content\":{\"ysdk_balance\":6,\"suc_order\":[\"sn0\",\"sn1\"]}}");
        sdk.payYSDK(activity, ORDER, true, (code, data) -> codes.add(code));
        server.form("ysdkPayCheck");
        settle();
        assertFalse(logs("YSDKApi").contains("recharge"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void logoutWakeupAndEventsReachTheSdkOnlyWhileFlagged() {
        // getAPPID gives 1000000000 while the flag is set and null once it is cleared.
        assertEquals("1000000000", sdk.getAPPID(activity));
        YSDKApi.setLoginRecord(record(0));
        // A wake-up for open-2 while open-1 is logged in is a different-account wake-up.
        sdk.onNewIntent(activity, new Intent().putExtra("platform", 1).putExtra("openid", "open-2"));
        // The dialog is shown only after the main looper runs its queue.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("异账号提示", shadowOf(dialog).getTitle().toString());
        sdk.loginOut(activity, null);
        assertTrue(logs("YSDKApi").contains("logout"));

        // With the flag cleared, none of these calls logs anything from YSDKApi.
        sdk.setYYBSDK(false);
        ShadowLog.reset();
        sdk.onCreate(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onDestroy(activity);
        sdk.onNewIntent(activity, new Intent());
        sdk.onActivityResult(activity, 1, 2, null);
        sdk.loginOut(activity, null);
        assertEquals("", logs("YSDKApi"));
        assertNull(sdk.getAPPID(activity));
    }
}
