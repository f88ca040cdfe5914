/*
 * Creates StudyGradePresenter objects for the notice-list contract. One members injector and six
 * providers are stored at construction. Each get() call resolves all six providers, builds a new
 * presenter and runs member injection on it before returning. No instance is remembered between
 * calls.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.pelvavex.student.mvp.contract.NoticeListContract;

/**
 * Dagger factory that creates {@link StudyGradePresenter} and injects its members.
 */
public final class StudyGradePresenterFactory implements Factory<StudyGradePresenter> {
    /**
     * Used only inside get(), after the presenter has been constructed.
     */
    private final MembersInjector<StudyGradePresenter> membersInjector;
    /**
     * Each provider field is final and matches one constructor parameter of StudyGradePresenter by
     * type and position.
     */
    private final Provider<NoticeListContract.NoticeListModel> modelProvider;
    private final Provider<NoticeListContract.NoticeListView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

    /**
     * Stores each provider after a null assert. Those asserts have no effect unless assertions are
     * switched on, so passing null here fails only once get() is called.
     */
    public StudyGradePresenterFactory(MembersInjector<StudyGradePresenter> membersInjector,
                                         Provider<NoticeListContract.NoticeListModel> modelProvider,
                                         Provider<NoticeListContract.NoticeListView> viewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        assert membersInjector !=null;
        this.membersInjector = membersInjector;
        assert modelProvider !=null;
        this.modelProvider = modelProvider;
        assert viewProvider !=null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider!=null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider !=null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider !=null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider !=null;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public StudyGradePresenter get() {
        // Providers are resolved in argument order: model, view, error handler, application, image
        // loader, app manager. The injected instance that injectMembers returns is the one built
        // here.
        return MembersInjectors.injectMembers(membersInjector,new StudyGradePresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    /**
     * Same as calling the constructor directly, but typed as Factory so the concrete class stays
     * hidden from callers.
     */
    public static Factory<StudyGradePresenter> create(MembersInjector<StudyGradePresenter> membersInjector,
                                                                   Provider<NoticeListContract.NoticeListModel> modelProvider,
                                                                   Provider<NoticeListContract.NoticeListView> viewProvider,
                                                                   Provider<RxErrorHandler> errorHandlerProvider,
                                                                   Provider<Application> applicationProvider,
                                                                   Provider<ImageLoader> imageLoaderProvider,
                                                                   Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
        return new StudyGradePresenterFactory(membersInjector,modelProvider,viewProvider,errorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider);
    }
}
