// Stand-in for MVPArms (com.jess.arms): the app component as Dagger would build it, written by hand from the app's callers.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy;

import java.io.File;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Every object is made once, when first asked for, and kept for the life of the application.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final GlobalConfigModule globalConfigModule;

    private Gson gson;
    private AppManager appManager;
    private IRepositoryManager repositoryManager;
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private Map<String, Object> extras;

    private DaggerAppComponent(Builder builder) {
        this.application = builder.application;
        this.globalConfigModule = builder.globalConfigModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public synchronized AppManager appManager() {
        if (appManager == null) {
            appManager = AppModule.provideAppManager(application);
        }
        return appManager;
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (repositoryManager == null) {
            File cacheDirectory = DataHelper.getCacheFile(application);
            OkHttpClient client = ClientModule.provideClient(application, globalConfigModule.provideOkhttpConfiguration());
            Retrofit retrofit = ClientModule.provideRetrofit(globalConfigModule.provideBaseUrl(), client, gson(),
                    cacheDirectory);
            repositoryManager = new RepositoryManager(retrofit, ClientModule.provideRxCache(cacheDirectory));
        }
        return repositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (rxErrorHandler == null) {
            rxErrorHandler = ClientModule.provideRxErrorHandler(application,
                    globalConfigModule.provideResponseErrorListener());
        }
        return rxErrorHandler;
    }

    @Override
    public synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(new GlideImageLoaderStrategy());
        }
        return imageLoader;
    }

    @Override
    public synchronized Gson gson() {
        if (gson == null) {
            gson = AppModule.provideGson(application, globalConfigModule.provideGsonConfiguration());
        }
        return gson;
    }

    @Override
    public synchronized Map<String, Object> extras() {
        if (extras == null) {
            extras = AppModule.provideExtras();
        }
        return extras;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = globalConfigModule;
            return this;
        }

        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
