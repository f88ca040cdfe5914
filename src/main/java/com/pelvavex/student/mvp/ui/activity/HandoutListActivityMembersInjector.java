/*
 * Injects HandoutListActivity's presenter member by handing the stored HandoutPresenter provider,
 * together with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.HandoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandoutListActivityMembersInjector implements MembersInjector<HandoutListActivity> {
    private final Provider<HandoutPresenter> provider;

    public HandoutListActivityMembersInjector( Provider<HandoutPresenter> provider) {
        // This has no effect when Java assertions are disabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<HandoutListActivity> create( Provider<HandoutPresenter> provider) {
        return new HandoutListActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(HandoutListActivity instance) {
        // A null activity is rejected before the provider is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
