/*
 * Stand-in for okhttputils' request builders (see OkHttpUtils): builds a GET or a form POST and
 * runs it on okhttp3, handing the result to the callback on the main thread.
 */
package com.zhy.http.okhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpRequestBuilder {

    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String url;

    public OkHttpRequestBuilder(boolean post) {
        this.post = post;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Unlike okhttputils, whose build() returns a separate RequestCall, this stub returns the
     * builder itself, so execute runs on it directly.
     */
    public OkHttpRequestBuilder build() {
        return this;
    }

    /**
     * Runs the request in the background; a 2xx answer goes to onResponse, anything else to onError.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder();
        try {
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.url(url).post(form.build());
            } else {
                HttpUrl.Builder getUrl = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    getUrl.addQueryParameter(param.getKey(), param.getValue());
                }
                request.url(getUrl.build());
            }
        } catch (final RuntimeException e) {
            // A malformed URL makes okhttp3 throw IllegalArgumentException; okhttputils lets that
            // escape from execute, but this stub reports it through onError on the main thread
            // with a null call.
            main.post(() -> callback.onError(null, e, 0));
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " from " + r.request().url());
                    }
                    final T result = callback.parseNetworkResponse(r, 0);
                    main.post(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    main.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
