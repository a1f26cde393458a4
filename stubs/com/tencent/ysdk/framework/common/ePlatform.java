/*
 * Plain stand-in for the app-store (YSDK) sign-in and billing SDK, which no registry serves.
 * See YSDKApi.
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2);

    private final int value;

    ePlatform(int value) {
        this.value = value;
    }

    /**
     * @return the platform of a login record's platform value, or null for none
     */
    public static ePlatform getEnum(int platform) {
        for (ePlatform p : values()) {
            if (p.value == platform) {
                return p;
            }
        }
        return null;
    }
}
