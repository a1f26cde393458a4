/*
 * Drives the SDKManager instance against a FakeServer and a Robolectric activity, covering init,
 * the pay-type and status answers, the exit notice, channel lookup and device info. Each test
 * starts with TestSupport.resetSdk and a new server, and tests that run init again within one
 * method call resetSdk first, since a second init reports nothing. Answers are queued with
 * server.answer before the call that fetches them. Where the answer is handled in the background,
 * await or settle runs before preferences are checked.
 */
package com.brivovex.sdk.union;

import static com.brivovex.h5sdk.TestSupport.app;
import static com.brivovex.h5sdk.TestSupport.await;
import static com.brivovex.h5sdk.TestSupport.prefs;
import static com.brivovex.h5sdk.TestSupport.setMeta;
import static com.brivovex.h5sdk.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

import com.brivovex.h5sdk.TestSupport;
import com.brivovex.h5sdk.TestSupport.FakeServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest extends TestSupport {
    /**
     * The app key that Util reads from the manifest meta-data; the pay-type and exit-notice forms
     * and the status path are built from it.
     */
    private static final String APP_KEY = "yw_appkey_placeholder";

    /**
     * The instance from getInstance; setUp calls resetSdk before any test uses it.
     */
    private final SDKManager sdk = SDKManager.getInstance();
    /**
     * Codes the init callback has received, in arrival order; the data is dropped.
     */
    private final List<Integer> codes = new ArrayList<>();
    private FakeServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        server = new FakeServer();
        // setup() takes the activity through create, start and resume before init gets it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Shuts this test's server down; the next test's setUp builds a new one.
        server.close();
    }

    private void init() {
        sdk.init(activity, (code, data) -> codes.add(code));
    }

    @Test
    public void initReportsOnceAndSetsUpFromTheActivity() throws Exception {
        init();
        // The second init adds no code, so the list holds exactly one 64.
        init();
        assertEquals(List.of(64), codes);
        assertEquals(APP_KEY, sdk.getAppKey());
        assertEquals("yw_paysign_placeholder", sdk.getPaySign());
        // The device name is the manufacturer and the model joined by one space.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, sdk.getDeviceName());
        assertTrue(app().getDatabasePath("union_sdk.db").exists());
        // With no TT_INIT stored, init still sets the TT aid from the TT_ID meta-data, 10001.
        assertEquals(10001, sdk.getToutiaoAid());
        assertEquals("tt_name_placeholder", sdk.getToutiaoName());
        // Init posts the pay-type form with the app key and the app version 1.0; server.form gives
        // the body posted to that path.
        assertEquals("jh_app_id=" + APP_KEY + "&game_version=1.0", server.form("pay/pay-type"));
    }

    @Test
    public void ttIsNotSetWhenTheConfigTurnedItOffOrTheIdIsMissing() throws Exception {
        // A stored TT_INIT of false keeps init from setting the aid, so it stays 0.
        prefs("toutiao").edit().putBoolean("TT_INIT", false).commit();
        init();
        assertEquals(0, sdk.getToutiaoAid());

        TestSupport.resetSdk();
        prefs("toutiao").edit().putBoolean("TT_INIT", true).commit();
        // With TT_INIT true but the TT_ID meta-data removed, the aid also stays 0.
        setMeta("TT_ID", null);
        init();
        assertEquals(0, sdk.getToutiaoAid());
    }

    @Test
    public void payTypeConfigStoresTheTtEntryOrTurnsTtOff() throws Exception {
        SharedPreferences tt = prefs("toutiao");
        // Of the two thirdLibs entries, the fields of the one with libs 1 end up in the toutiao
        // preferences, each as a string; price_scope is a JSON string whose escapes the outer
        // decoding removes.
        server.answer("pay/pay-type", "{\"ret\":1,\"content\":{\"thirdLibs\":[{\"libs\":0},{\"libs\":1,"
                + "\"bundle_name\":\"com.tt\",\"price_scope\":\"{\\\"min\\\":6}\",\"sdk_unique_id\":9}]}}");
        tt.edit().putBoolean("TT_INIT", false).commit();
        init();
        // The answer is applied after init returns, so the test waits for TT_INIT to turn true.
        await(() -> tt.getBoolean("TT_INIT", false));
        assertEquals("com.tt", tt.getString("bundle_name", null));
        assertEquals("1", tt.getString("libs", null));
        assertEquals("{\"min\":6}", tt.getString("price_scope", null));
        assertEquals("9", tt.getString("sdk_unique_id", null));

        // An empty thirdLibs list and an answer with ret 0 each turn a stored TT_INIT of true to
        // false.
        for (String answer : new String[]{"{\"ret\":1,\"content\":{\"thirdLibs\":[]}}", "{\"ret\":0}"}) {
            TestSupport.resetSdk();
            tt.edit().putBoolean("TT_INIT", true).commit();
            server.answer("pay/pay-type", answer);
            init();
            await(() -> !tt.getBoolean("TT_INIT", true));
        }
    }

    @Test
    public void sdkStatusReturnsTheStoredValueAndStoresTheAnswer() throws Exception {
        SharedPreferences bp = prefs("NorteriaConfig");
        String path = "oauth/ysdk-status/" + APP_KEY;
        server.answer(path, "{\"ret\":1,\"content\":{\"os\":\"android\",\"ysdk_status\":1,\"screen_bangs\":3}}");
        // getSdkStatus returns the flag as stored before this answer (true after a reset) and
        // stores the answer afterwards: ysdk_status 1 turns third_sdk_status false and
        // screen_bangs 3 is copied. The next answer, ysdk_status 0, returns that false and turns
        // the flag true.
        assertTrue(sdk.getSdkStatus(app()));
        await(() -> !bp.getBoolean("third_sdk_status", true));
        assertEquals(3, bp.getInt("screen_bangs", 0));

        server.answer(path, "{\"ret\":1,\"content\":{\"os\":\"android\",\"ysdk_status\":0}}");
        assertFalse(sdk.getSdkStatus(app()));
        await(() -> bp.getBoolean("third_sdk_status", false));
    }

    @Test
    public void dayStatusIsAppliedOnce() throws Exception {
        SharedPreferences bp = prefs("NorteriaConfig");
        String path = "oauth/ysdk-status/";
        // With use_ysdk_day_status true, ysdk_day_status 1 turns third_sdk_status false, as
        // ysdk_status 1 does.
        server.answer(path, "{\"ret\":1,\"content\":{\"os\":\"android\",\"use_ysdk_day_status\":true,"
                + "\"ysdk_day_status\":1}}");
        sdk.getSdkStatus(app());
        await(() -> !bp.getBoolean("third_sdk_status", true));

        // A second day status, 0, is not applied: screen_bangs 5 shows the answer was handled, yet
        // the flag stays false.
        server.answer(path, "{\"ret\":1,\"content\":{\"os\":\"android\",\"use_ysdk_day_status\":true,"
                + "\"ysdk_day_status\":0,\"screen_bangs\":5}}");
        sdk.getSdkStatus(app());
        await(() -> bp.getInt("screen_bangs", 0) == 5);
        assertFalse(bp.getBoolean("third_sdk_status", true));
    }

    @Test
    public void exitNoticeIsStoredWithItsImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG written by ImageIO is what the exit image download receives.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server.answer("exit.png", new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.answer("user/exitNotice", "{\"ret\":1,\"content\":{\"exit_account\":\"wx123\","
                + "\"exit_explain\":\"add wx123\",\"exit_image\":\"https://img.example/exit.png\"}}");
        init();
        // Init fetches the exit notice, stores its three fields in NorteriaConfig and saves the
        // image here under the files directory; the test waits until the file has content.
        File image = new File(app().getFilesDir(), "exitImage/exitImage.png");
        await(() -> image.length() > 0);
        SharedPreferences config = prefs("NorteriaConfig");
        assertEquals("wx123", config.getString("exit_account", null));
        assertEquals("add wx123", config.getString("exit_explain", null));
        assertEquals("https://img.example/exit.png", config.getString("exit_image", null));
        // Without a logged-in user the form carries an empty user_id.
        assertEquals("appkey=" + APP_KEY + "&user_id=", server.form("user/exitNotice"));
    }

    @Test
    public void failedExitNoticeStoresNothing() throws Exception {
        // A 500 status with a well-formed body: nothing from the body is stored.
        server.answer("user/exitNotice", new MockResponse().setResponseCode(500)
                .setBody("{\"ret\":1,\"content\":{\"exit_account\":\"wx123\"}}"));
        sdk.getExitNotice(app(), "7");
        // The user id passed to getExitNotice ends the form.
        assertTrue(server.form("user/exitNotice").endsWith("&user_id=7"));
        // settle lets the failed answer be handled before the missing key is checked.
        settle();
        assertFalse(prefs("NorteriaConfig").contains("exit_account"));
    }

    @Test
    public void channelIsWalleThenManifestThenDebugAndIsKept() throws Exception {
        init();
        // The reader opens the file named by sourceDir, so pointing sourceDir at this file makes
        // it the APK that is read.
        File apk = new File(app().getCacheDir(), "base.apk");
        writeApkWithChannel(apk, "{\"channel\":\"walle_channel\"}");
        String sourceDir = app().getApplicationInfo().sourceDir;
        app().getApplicationInfo().sourceDir = apk.getPath();
        try {
            assertEquals("walle_channel", sdk.getChannelId());
            // After the file loses its channel entry the same id is still returned, so the first
            // answer is kept.
            writeApkWithChannel(apk, "{\"other\":1}");
            assertEquals("walle_channel", sdk.getChannelId());
        } finally {
            // sourceDir is restored even when an assertion fails, since later steps read the same
            // application info.
            app().getApplicationInfo().sourceDir = sourceDir;
        }
        TestSupport.resetSdk();
        init();
        // With sourceDir restored no channel comes from the APK, so the Channel_ID meta-data is
        // used.
        assertEquals("channel_placeholder", sdk.getChannelId());
        TestSupport.resetSdk();
        // Without that meta-data the id falls back to debug.
        setMeta("Channel_ID", null);
        init();
        assertEquals("debug", sdk.getChannelId());
    }

    /** A zip with no entries, an APK Signing Block holding the channel info before its central directory. */
    private static void writeApkWithChannel(File apk, String channelInfo) throws Exception {
        byte[] value = channelInfo.getBytes(StandardCharsets.UTF_8);
        // One ID-value pair: 8-byte length, 4-byte id, then the value. For
        // {"channel":"walle_channel"} the value is 27 bytes, so pairs is 39.
        int pairs = 12 + value.length;
        // Leading block size (8), the pairs, the 24-byte footer of size and magic, then a 22-byte
        // end of central directory record, all little-endian: 93 bytes in the example.
        ByteBuffer b = ByteBuffer.allocate(8 + pairs + 24 + 22).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields count the pairs plus the footer, 63 in the example; the pair length, 4
        // plus the value length, counts the id but not itself.
        b.putLong(pairs + 24).putLong(4 + value.length).putInt(0x71777777).put(value);
        b.putLong(pairs + 24).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // With no entries the central directory is empty and begins where the end record begins,
        // so this offset (71 in the example) lets the reader read the block from 71 − 63 = 8.
        int centralDirectory = b.position();
        // Signature, disk numbers, entry counts, directory size 0, directory offset and a zero
        // comment length; the reader finds the signature 22 bytes from the end.
        b.putInt(0x06054b50).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0)
                .putInt(centralDirectory).putShort((short) 0);
        try (RandomAccessFile out = new RandomAccessFile(apk, "rw")) {
            // Truncating first keeps the end record as the last 22 bytes when a shorter block
            // replaces a longer one.
            out.setLength(0);
            out.write(b.array());
        }
    }

    @Test
    public void deviceAndAppInfoComeFromTheDeviceAndThePackage() throws Exception {
        init();
        String id = sdk.getDeviceId();
        // The device id is 36 characters long and the second call returns the same one.
        assertEquals(36, id.length());
        assertEquals(id, sdk.getDeviceId());
        assertNull(sdk.getIMEI());
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, sdk.getDeviceName());
        String ip = sdk.getLocalIpAddress();
        // Where present, the local IP is dotted IPv4 and the MAC is six lowercase hex pairs joined
        // by colons.
        assertTrue(ip == null || ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        String mac = sdk.getMACAddress();
        assertTrue(mac == null || mac.matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        assertEquals(Build.VERSION.RELEASE, sdk.getAndroidVersion());
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), sdk.getAndroidSDKLevel());
        assertEquals("com.brivovex.h5sdk", sdk.getApkPackageName());
        assertEquals("1.0", sdk.getApkVersion());
        // The Context overload returns the same app key.
        assertEquals(APP_KEY, sdk.getAppKey(app()));
        assertEquals("3.4.1", sdk.getSdkVersion());
        assertFalse(SDKManager.isDebugEnble(app()));
    }
}
