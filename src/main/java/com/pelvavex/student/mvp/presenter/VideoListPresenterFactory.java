/*
 * Supplies Dagger with VideoListPresenter instances. create records the members injector and six
 * providers. Each get() reads every provider once, in the order the VideoListPresenter constructor
 * takes them, builds a new presenter and runs member injection on it before returning it. No
 * presenter is kept between calls, and the providers alone decide whether dependencies are shared.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.VideoListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Its only state is the final provider fields, so get() can be called repeatedly without side
 * effects inside the factory.
 */
public final class VideoListPresenterFactory implements Factory<VideoListPresenter> {

    /**
     * Performs member injection on each presenter after construction.
     */
    private final MembersInjector<VideoListPresenter> membersInjector;
    private final javax.inject.Provider<VideoListContract.VideoListModel> modelProvider;
    private final javax.inject.Provider<VideoListContract.VideoListView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    public VideoListPresenterFactory(
            MembersInjector<VideoListPresenter> membersInjector,
            javax.inject.Provider<VideoListContract.VideoListModel> modelProvider,
            javax.inject.Provider<VideoListContract.VideoListView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        // These asserts are checked only when Java assertions are enabled; without them a null
        // argument is kept and causes a NullPointerException at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public VideoListPresenter get() {
        // Each call creates a separate presenter; injectMembers applies membersInjector to it and
        // returns that instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new VideoListPresenter(
                        modelProvider.get(),
                        viewProvider.get(),
                        errorHandlerProvider.get(),
                        applicationProvider.get(),
                        imageLoaderProvider.get(),
                        appManagerProvider.get()));
    }

    /**
     * Static entry point that just wraps the constructor, keeping its argument order.
     */
    public static Factory<VideoListPresenter> create(
            MembersInjector<VideoListPresenter> membersInjector,
            javax.inject.Provider<VideoListContract.VideoListModel> modelProvider,
            javax.inject.Provider<VideoListContract.VideoListView> viewProvider,
            javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new VideoListPresenterFactory(
                membersInjector,
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

}
