/*
 * Injector for FormativeTestActivity built around a FormativeListPresenter provider; create and
 * the constructor give the same result, and injectMembers hands each non-null activity plus that
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.FormativeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormativeTestActivityMembersInjector implements MembersInjector<FormativeTestActivity> {
    private final Provider<FormativeListPresenter> provider;

    public FormativeTestActivityMembersInjector( Provider<FormativeListPresenter> provider) {
        // This is enforced only when Java assertions are turned on.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<FormativeTestActivity> create( Provider<FormativeListPresenter> provider) {
        return new FormativeTestActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(FormativeTestActivity instance) {
        // A null target stops here with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
