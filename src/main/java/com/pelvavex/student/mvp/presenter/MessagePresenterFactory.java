/*
 * Builds MessagePresenter instances for Dagger. It stores one provider per constructor argument
 * plus a members injector. Each get() pulls a fresh value from every provider, constructs a new
 * presenter, then runs member injection on it before returning it. create is a static shorthand
 * for the constructor.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.MessageContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
    /**
     * The factory applies this after construction, so injected members are set only once the
     * constructor has run.
     */
    private final MembersInjector<MessagePresenter> membersInjector;

    private final Provider<MessageContract.MessageModel> modelProvider;

    private final Provider<MessageContract.MessageView> viewProvider;

    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<com.jess.arms.integration.AppManager> appManager;

    public MessagePresenterFactory(
            MembersInjector<MessagePresenter> membersInjector,
            Provider<MessageContract.MessageModel> modelProvider,
            Provider<MessageContract.MessageView> viewProvider,
            Provider<RxErrorHandler> rxErrorHandler,
            Provider<Application> application, Provider<ImageLoader> imageLoader, Provider<com.jess.arms.integration.AppManager> appManager) {
        // These asserts run only when the JVM has assertions enabled. With them disabled, a null
        // provider is accepted here and fails only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert rxErrorHandler != null;
        this.rxErrorHandler = rxErrorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    @Override
    public MessagePresenter get() {
        // Every call builds and injects a new presenter; this class keeps no instance between
        // calls.
        return createPresenter();
    }

    public MessagePresenter createPresenter() {
        // Providers are queried in constructor-argument order, model first. injectMembers then
        // returns the same presenter it was given, with its members filled in.
        return MembersInjectors.injectMembers(membersInjector,
                new MessagePresenter(modelProvider.get(),
                        viewProvider.get(),
                        rxErrorHandler.get(),
                        application.get(), imageLoader.get(), appManager.get()));
    }

    public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> membersInjector,
                                        Provider<MessageContract.MessageModel> modelProvider,
                                        Provider<MessageContract.MessageView> viewProvider,
                                        Provider<RxErrorHandler> rxErrorHandler,
                                        Provider<Application> application,
                                        Provider<ImageLoader> imageLoader,
                                        Provider<com.jess.arms.integration.AppManager> appManager) {
        // Equivalent to calling the constructor, with the same assertions.
        return new MessagePresenterFactory(membersInjector, modelProvider, viewProvider, rxErrorHandler, application, imageLoader, appManager);
    }
}
