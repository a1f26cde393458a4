package com.norteria.sdkpubliclib.isdk;

import org.json.JSONObject;

/**
 * Result callback of the SDK calls: a result code (for example 64 when init is done) and its data.
 */
public interface ICallback {

    /**
     * Init done arrives as 64 with an empty object; the launcher test logs it as "SDK callback: 64
     * {}".
     */
    void onFinished(int code, JSONObject data);
}
