/*
 * Members injector for HIMessageDetailActivity that pairs each activity with a SimplePresenter2
 * provider held for the injector's lifetime, delegating to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SimplePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HIMessageDetailActivityMembersInjector implements MembersInjector<HIMessageDetailActivity> {
    private final Provider<SimplePresenter2> provider;

    public HIMessageDetailActivityMembersInjector( Provider<SimplePresenter2> provider) {
        // The assert has effect only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<HIMessageDetailActivity> create( Provider<SimplePresenter2> provider) {
        return new HIMessageDetailActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(HIMessageDetailActivity instance) {
        // A null activity throws immediately, so the base injector never sees it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
