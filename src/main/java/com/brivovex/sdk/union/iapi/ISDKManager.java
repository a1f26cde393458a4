package com.brivovex.sdk.union.iapi;

import android.app.Activity;

import com.norteria.sdkpubliclib.isdk.ICallback;

public interface ISDKManager {

    /**
     * Starts the union SDK from the game's Activity; the callback gets 64 when it is done.
     */
    void init(Activity context, ICallback callback);
}
