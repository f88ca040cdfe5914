/*
 * Members injector for HIMessageListActivity that keeps a HiMessagePresenter provider from
 * construction and passes it along, with each activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.HiMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HIMessageListActivityMembersInjector implements MembersInjector<HIMessageListActivity> {
    private final Provider<HiMessagePresenter> provider;

    public HIMessageListActivityMembersInjector( Provider<HiMessagePresenter> provider) {
        // This runs only if assertions are enabled; a null otherwise passes silently.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<HIMessageListActivity> create( Provider<HiMessagePresenter> provider) {
        return new HIMessageListActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(HIMessageListActivity instance) {
        // Null input fails fast with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
