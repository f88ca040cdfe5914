// Stand-in for MVPArms (com.jess.arms): the OkHttp client, Retrofit, RxCache and error handler, written from the app's callers.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.http.CacheCallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {
    private static final int TIME_OUT = 10;

    private ClientModule() {
    }

    /**
     * The app's own additions to the OkHttp client, such as interceptors.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /**
     * configuration may be null.
     */
    public static OkHttpClient provideClient(Application application, OkhttpConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    /**
     * Services may return Observables or CacheCalls; CacheCall replies are kept in
     * cacheDirectory/HttpCache.
     */
    public static Retrofit provideRetrofit(HttpUrl baseUrl, OkHttpClient client, Gson gson, File cacheDirectory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new CacheCallAdapterFactory(new File(cacheDirectory, "HttpCache")))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public static RxCache provideRxCache(File cacheDirectory) {
        File rxCacheDirectory = new File(cacheDirectory, "RxCache");
        if (!rxCacheDirectory.exists()) {
            rxCacheDirectory.mkdirs();
        }
        return new RxCache.Builder().persistence(rxCacheDirectory);
    }

    public static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }
}
