package com.brivovex.sdk.union;

public class UnionSDK {

    /**
     * Built eagerly, and the private constructor keeps it the only instance.
     */
    private static final UnionSDK instance = new UnionSDK();

    private UnionSDK() {
    }

    public static UnionSDK getInstance() {
        return instance;
    }

    /**
     * Called when the game quits. This shell shows no float widget, so there is none to close.
     */
    public void onCloseFloatWidget() {
    }
}
