/*
 * Plain stand-in for the app-store (YSDK) sign-in and billing SDK, which no registry serves.
 * See YSDKApi.
 */
package com.tencent.ysdk.module.pay;

public interface PayListener {

    void OnPayNotify(PayRet ret);
}
