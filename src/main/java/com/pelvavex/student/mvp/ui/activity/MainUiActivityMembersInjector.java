/*
 * Injects MainUiActivity's presenter member by passing the held UpdateCheckPresenter provider and
 * the activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.UpdateCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainUiActivityMembersInjector implements MembersInjector<MainUiActivity> {
    private final Provider<UpdateCheckPresenter> provider;

    public MainUiActivityMembersInjector( Provider<UpdateCheckPresenter> provider) {
        // This has effect only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MainUiActivity> create( Provider<UpdateCheckPresenter> provider) {
        return new MainUiActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(MainUiActivity instance) {
        // A null activity is stopped here instead of reaching the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
