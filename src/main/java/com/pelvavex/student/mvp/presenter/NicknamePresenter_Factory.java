/*
 * Builds NicknamePresenter instances for the dependency graph. The constructor stores one
 * MembersInjector and six Providers. Each get() takes one value from every provider, passes them
 * to the presenter constructor, and then hands the finished object to the members injector. The
 * providers alone decide whether those values are shared or fresh; this factory only fixes the
 * order in which they are asked. The presenter is given the PasswordContract model and view types.
 */
package com.pelvavex.student.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.pelvavex.student.mvp.contract.PasswordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new NicknamePresenter on every get() from the PasswordContract model and view
 * providers. Nothing is cached here, so any sharing comes from the providers passed in.
 */
public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
    /**
     * Runs on each presenter in get() after construction and fills whatever the presenter marks
     * for member injection.
     */
    private final MembersInjector<NicknamePresenter> membersInjector;
    /**
     * Called once per get(); its value becomes the presenter's first constructor argument.
     */
    private final Provider<PasswordContract.PasswordModel> modelProvider;
    private final Provider<PasswordContract.PasswordView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    /**
     * Gives the last constructor argument. Java evaluates arguments left to right, so the six
     * providers are always asked in field order.
     */
    private final Provider<AppManager> appManagerProvider;

    /**
     * Takes the members injector first, then the six providers in the presenter constructor's
     * order; create passes them through unchanged.
     */
    public NicknamePresenter_Factory(MembersInjector<NicknamePresenter> membersInjector, Provider<PasswordContract.PasswordModel> modelProvider, Provider<PasswordContract.PasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is stored
        // and fails later with a NullPointerException inside get().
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

    /**
     * If any provider throws, no presenter is built and the members injector is never run.
     */
    @Override
    public NicknamePresenter get() {
        // Arguments must follow the presenter constructor's order. Member injection runs after
        // construction, so injected members are set on a fully built object.
        return MembersInjectors.injectMembers(this.membersInjector, new NicknamePresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.imageLoaderProvider.get(), this.appManagerProvider.get()));
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static Factory<NicknamePresenter> create(MembersInjector<NicknamePresenter> membersInjector, Provider<PasswordContract.PasswordModel> modelProvider, Provider<PasswordContract.PasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // Each call returns a separate factory. Two factories over the same providers still share
        // whatever those providers share.
        return new NicknamePresenter_Factory(membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
