package com.brivovex.h5sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.QueuedWork;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.brivovex.sdk.union.SDKManager;
import com.brivovex.sdk.union.common.ThirdSdkInfo;
import com.tencent.ysdk.api.YSDKApi;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Base of the tests: the app, the SDK's process-wide state, a vendor server on 127.0.0.1. */
public class TestSupport {

    /**
     * X5 keeps one background thread for the whole run, and Robolectric drops pending preference
     * writes between tests: a write that thread waits on would leave it holding X5's lock, and the
     * next app start would wait for that lock for ever. So each test ends with the thread idle.
     */
    @After
    public void letX5Settle() throws InterruptedException {
        // For each thread named TbsHandlerThread, waits at most 500 × 10 ms = 5 s until it is
        // parked in nativePollOnce, which means idle on its looper. Threads with other names pass
        // at once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (int i = 0; i < 500 && thread.getName().equals("TbsHandlerThread") && !Arrays.stream(
                    thread.getStackTrace()).anyMatch(f -> f.getMethodName().equals("nativePollOnce")); i++) {
                Thread.sleep(10);
            }
        }
        // Then flushes pending apply() writes so that none is left for Robolectric to drop.
        QueuedWork.waitToFinish();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Clears what SDKManager.init, TT settings and the YSDK stand-in keep for the whole process. */
    public static void resetSdk() throws Exception {
        // context is a static field, so the target is null. market belongs to the singleton
        // instance.
        setField(SDKManager.class, null, "context", null);
        setField(SDKManager.class, SDKManager.getInstance(), "market", null);
        // Reflection is needed because TTinfo's fields are package-private. An aid of 0 is the
        // state getToutiaoAid reports before setInit.
        setField(ThirdSdkInfo.TTinfo.class, null, "aid", 0);
        setField(ThirdSdkInfo.TTinfo.class, null, "name", null);
        YSDKApi.setLoginRecord(null);
        YSDKApi.setPayAnswer(null);
    }

    public static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Sets (or with null removes) a manifest meta-data entry as the package manager gives it. */
    public static void setMeta(String key, Object value) {
        // Edits the package manager's own copy, so the next getApplicationInfo with GET_META_DATA
        // sees the change.
        Bundle metaData = shadowOf(app().getPackageManager())
                .getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
        if (value == null) {
            metaData.remove(key);
        } else if (value instanceof Integer) {
            // Integers go in as ints, the type numeric manifest values have, so
            // getInt("YSDK_STATUS") finds them.
            metaData.putInt(key, (Integer) value);
        } else {
            metaData.putString(key, (String) value);
        }
    }

    /** What was logged under tag, a line each. */
    public static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /** Runs the main looper until done holds, for at most about five seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of idle plus a 10 ms sleep give about 5 s. The final assert reports a timeout
        // instead of returning silently.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets calls in flight finish and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        // A fixed 30 rounds of about 10 ms each, with no condition, for checks that something did
        // not happen.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The vendor's server: answers by a part of the path (404 otherwise); every request goes here. */
    public static class FakeServer extends Dispatcher {
        /**
         * Concurrent collections are used because dispatch runs on MockWebServer's threads while
         * tests read from the main thread.
         */
        private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
        private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
        private final MockWebServer server = new MockWebServer();

        public FakeServer() throws Exception {
            server.setDispatcher(this);
            // Port 0 lets the system pick a free port.
            server.start(InetAddress.getByName("127.0.0.1"), 0);
            HttpUrl target = server.url("/");
            // Rewrites the scheme, host and port of every request sent through OkHttpUtils to this
            // server. Path and query stay as they are, so answers match on the real paths.
            OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request req = chain.request();
                return chain.proceed(req.newBuilder().url(req.url().newBuilder().scheme("http")
                        .host(target.host()).port(target.port()).build()).build());
            }).build());
        }

        public FakeServer answer(String pathPart, String body) {
            return answer(pathPart, new MockResponse().setBody(body));
        }

        public FakeServer answer(String pathPart, MockResponse response) {
            answers.put(pathPart, response);
            return this;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            requests.add(request);
            // The entry order of a ConcurrentHashMap is unspecified, so if two path parts both
            // match, either answer may be returned. Keep path parts distinct.
            for (Map.Entry<String, MockResponse> answer : answers.entrySet()) {
                if (request.getPath().contains(answer.getKey())) {
                    return answer.getValue();
                }
            }
            return new MockResponse().setResponseCode(404);
        }

        /** The form body of the first request whose path holds pathPart, once it came. */
        public String form(String pathPart) throws InterruptedException {
            // Waits for the request first, since it is sent on another thread.
            await(() -> find(pathPart) != null);
            // clone() reads a copy, so the recorded body can be read again.
            return find(pathPart).getBody().clone().readUtf8();
        }

        public RecordedRequest find(String pathPart) {
            for (RecordedRequest r : requests) {
                if (r.getPath().contains(pathPart)) {
                    return r;
                }
            }
            return null;
        }

        public void close() throws Exception {
            // Only stops the server. The OkHttpUtils client keeps pointing here until the next
            // FakeServer replaces it.
            server.shutdown();
        }
    }
}
