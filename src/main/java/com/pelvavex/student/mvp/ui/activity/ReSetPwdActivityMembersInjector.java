/*
 * Dagger injector for ReSetPwdActivity that holds a RegisterPresenter2 provider and passes it,
 * with each activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.RegisterPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReSetPwdActivityMembersInjector implements MembersInjector<ReSetPwdActivity> {
    private final Provider<RegisterPresenter2> provider;

    public ReSetPwdActivityMembersInjector( Provider<RegisterPresenter2> provider) {
        // This is checked only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ReSetPwdActivity> create( Provider<RegisterPresenter2> provider) {
        return new ReSetPwdActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ReSetPwdActivity instance) {
        // A null target fails immediately and is never passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
