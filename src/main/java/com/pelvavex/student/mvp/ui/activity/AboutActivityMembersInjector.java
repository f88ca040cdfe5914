/*
 * Injects AboutActivity's presenter member for Dagger: one UpdateInfoPresenter provider is fixed
 * at construction and passed, with each activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.UpdateInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<UpdateInfoPresenter> provider;

    public AboutActivityMembersInjector( Provider<UpdateInfoPresenter> provider) {
        // This is checked only when Java assertions are enabled; otherwise the provider is stored
        // as given.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AboutActivity> create( Provider<UpdateInfoPresenter> provider) {
        return new AboutActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        // A null activity fails here, before the provider reaches the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
