/*
 * Members injector for PasswordLoginActivity whose single LoginPresenter provider is passed, with
 * every activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginActivityMembersInjector implements MembersInjector<PasswordLoginActivity> {
    private final Provider<LoginPresenter> provider;

    public PasswordLoginActivityMembersInjector( Provider<LoginPresenter> provider) {
        // This is enforced only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PasswordLoginActivity> create( Provider<LoginPresenter> provider) {
        return new PasswordLoginActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(PasswordLoginActivity instance) {
        // A null activity is rejected before any delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
