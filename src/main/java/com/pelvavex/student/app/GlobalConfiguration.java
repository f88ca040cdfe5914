/*
 * Supplies the framework's global options when the app starts: the server address, Gson adapters
 * that tolerate bad number and string fields, and one handler that logs every failed request and
 * shows a toast with a Chinese message chosen by describeError. When the base-URL system property
 * is set, it also adds an OkHttp interceptor that sends every request to that server. The
 * activity, fragment and app lifecycle hooks add nothing.
 */
package com.pelvavex.student.app;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.app.utils.gson.DoubleTypeAdapter;
import com.pelvavex.student.app.utils.gson.FloatTypeAdapter;
import com.pelvavex.student.app.utils.gson.IntegerTypeAdapter;
import com.pelvavex.student.app.utils.gson.LongTypeAdapter;
import com.pelvavex.student.app.utils.gson.StringTypeAdapter;
import com.pelvavex.student.mvp.model.api.ApiConfig;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import retrofit2.HttpException;

/**
 * 应用的全局配置，由清单中的 meta-data（值为 ConfigModule）交给框架：
 * 接口地址、Gson 的类型适配器，以及请求出错时的统一提示
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * System property naming the server the app talks to, for runs against another server such
     * as a local stand-in. Without it the app uses ApiConfig.baseUrl.
     */
    public static final String BASE_URL_PROPERTY = "pelvavex.baseUrl";

    private static final String TAG = "GlobalConfiguration";

    /**
     * Read on every call, so a property set after start-up changes later calls; an empty value
     * counts as unset.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return TextUtils.isEmpty(url) ? ApiConfig.baseUrl : url;
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(getBaseUrl())
                .gsonConfiguration(new AppModule.GsonConfiguration() {
                    // Gson matches adapters by exact type, so each boxed type and its primitive
                    // are registered separately; without that, a field declared int would bypass
                    // the Integer adapter.
                    @Override
                    public void configGson(Context context, GsonBuilder gsonBuilder) {
                        // Numbers and strings that come back null, empty or malformed read as 0
                        // or "" instead of failing the whole response.
                        gsonBuilder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                                .registerTypeAdapter(long.class, new LongTypeAdapter())
                                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                                .registerTypeAdapter(String.class, new StringTypeAdapter());
                    }
                })
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // The full throwable goes to the log, while the user sees only the short
                        // text from describeError.
                        Log.w(TAG, "request failed", t);
                        ToastUtils.showToast(describeError(t));
                    }
                });
        if (!TextUtils.isEmpty(System.getProperty(BASE_URL_PROPERTY))) {
            // With the setting given, a request that names a whole address of its own (the update
            // check, pages fetched by address) goes to the configured server too, keeping its path.
            HttpUrl server = HttpUrl.parse(getBaseUrl());
            // Only scheme, host and port are replaced, while path, query and headers stay as the
            // request built them, so a path in the configured base URL is not added. Example: a
            // request over https on port 443 with path /a?x=1 becomes the configured scheme, host
            // and port, still with /a?x=1.
            builder.okhttpConfiguration((appContext, okhttp) -> okhttp.addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().url(chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build())));
        }
    }

    /**
     * The message shown for a failed request.
     */
    static String describeError(Throwable t) {
        // Checks run in order and the first match wins: no route to the host, then timeout, then
        // HTTP status, then a Gson parse failure; anything else is reported as unknown.
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用，请检查网络连接";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof HttpException) {
            // Examples: 401 asks for a new login, 404 reports a missing address, 500 or 503 report
            // a server error, and 403 falls through to the generic text with the code, 请求失败（403）.
            int code = ((HttpException) t).code();
            if (code == 401) {
                return "登录已失效，请重新登录";
            } else if (code == 404) {
                return "请求地址不存在";
            } else if (code >= 500) {
                return "服务器发生错误";
            }
            return "请求失败（" + code + "）";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }

    /**
     * ConfigModule requires the three lifecycle hooks, and they register nothing.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
