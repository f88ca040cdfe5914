// Stand-in for MVPArms (com.jess.arms): the app-wide Gson, AppManager and extras, written from the app's callers.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.integration.AppManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AppModule {

    /**
     * Lets the app register its own type adapters and options before the Gson is made.
     */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    private AppModule() {
    }

    public static Gson provideGson(Application application, GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    public static AppManager provideAppManager(Application application) {
        return new AppManager(application);
    }

    public static Map<String, Object> provideExtras() {
        return Collections.synchronizedMap(new HashMap<String, Object>());
    }
}
