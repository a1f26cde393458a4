/*
 * Plain stand-in for the app-store (YSDK) sign-in and billing SDK, which no registry serves.
 * See YSDKApi.
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public String msg = "";
    public int platform;
}
