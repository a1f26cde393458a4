/*
 * Plain stand-in for the app-store (YSDK) sign-in and billing SDK, which no registry serves.
 * See YSDKApi.
 */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {

    byte[] OnCrashExtDataNotify();

    String OnCrashExtMessageNotify();
}
