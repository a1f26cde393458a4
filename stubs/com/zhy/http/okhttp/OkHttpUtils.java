/*
 * Stand-in for okhttputils (com.zhy:okhttputils), which no registry serves: a small working
 * replacement on okhttp3 with just the calls this project makes.
 */
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client = new OkHttpClient();

    /**
     * Every later request goes through this client.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static OkHttpRequestBuilder get() {
        return new OkHttpRequestBuilder(false);
    }

    /**
     * A form POST: the params go in the body.
     */
    public static OkHttpRequestBuilder post() {
        return new OkHttpRequestBuilder(true);
    }
}
