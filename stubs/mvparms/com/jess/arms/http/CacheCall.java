// Stand-in for MVPArms (com.jess.arms): a Retrofit call answered first from its last stored reply and then from the network, written from the app's callers.
package com.jess.arms.http;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public final class CacheCall<T> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Call<T> delegate;
    private final okhttp3.Call.Factory callFactory;
    private final Converter<ResponseBody, T> converter;
    private final Executor callbackExecutor;
    private final CacheCallAdapterFactory.ResponseStore store;

    CacheCall(Call<T> delegate, okhttp3.Call.Factory callFactory, Converter<ResponseBody, T> converter,
              Executor callbackExecutor, CacheCallAdapterFactory.ResponseStore store) {
        this.delegate = delegate;
        this.callFactory = callFactory;
        this.converter = converter;
        this.callbackExecutor = callbackExecutor;
        this.store = store;
    }

    /**
     * Answers the callback up to twice, on the callback executor. First, when a reply to this
     * request and cache key was stored, with that body: its raw response has no
     * networkResponse(). Then with the network's reply, whose body is stored when it succeeds; a
     * failed request goes to onFailure.
     */
    public void enqueue(final Callback<T> callback, List<String> cacheKey) {
        final Request request = delegate.request();
        final String key = request.method() + " " + request.url() + (cacheKey == null ? "" : " " + cacheKey);
        String stored = store.get(key);
        if (stored != null) {
            try {
                final T body = converter.convert(ResponseBody.create(JSON, stored));
                final okhttp3.Response raw = new okhttp3.Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .build();
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(delegate, Response.success(body, raw));
                    }
                });
            } catch (IOException | RuntimeException e) {
                store.remove(key);
            }
        }
        callFactory.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                deliverFailure(callback, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
                ResponseBody rawBody = rawResponse.body();
                MediaType contentType = rawBody == null ? JSON : rawBody.contentType();
                String text;
                try {
                    text = rawBody == null ? "" : rawBody.string();
                } catch (IOException e) {
                    deliverFailure(callback, e);
                    return;
                } finally {
                    if (rawBody != null) {
                        rawBody.close();
                    }
                }
                okhttp3.Response raw = rawResponse.newBuilder()
                        .body(ResponseBody.create(contentType, new byte[0]))
                        .build();
                final Response<T> response;
                if (!raw.isSuccessful()) {
                    response = Response.error(ResponseBody.create(contentType, text), raw);
                } else if (raw.code() == 204 || raw.code() == 205) {
                    response = Response.success(null, raw);
                } else {
                    try {
                        response = Response.success(converter.convert(ResponseBody.create(contentType, text)), raw);
                    } catch (IOException | RuntimeException e) {
                        deliverFailure(callback, e);
                        return;
                    }
                    store.put(key, text);
                }
                callbackExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(delegate, response);
                    }
                });
            }
        });
    }

    private void deliverFailure(final Callback<T> callback, final Throwable t) {
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(delegate, t);
            }
        });
    }
}
