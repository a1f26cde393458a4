/*
 * Plain stand-in for the app-store (YSDK) sign-in and billing SDK, which no registry serves.
 * See YSDKApi.
 */
package com.tencent.ysdk.module.pay;

/**
 * A recharge answer: ret 0 is a handled order, whose payState 0 is paid; otherwise flag says why.
 */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + "}";
    }
}
