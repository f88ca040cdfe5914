/*
 * Dagger members injector for FindPwdActivity that holds one RegisterPresenter provider and
 * forwards it, with every activity it receives, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPwdActivityMembersInjector implements MembersInjector<FindPwdActivity> {
    private final Provider<RegisterPresenter> provider;

    public FindPwdActivityMembersInjector( Provider<RegisterPresenter> provider) {
        // This is a no-op unless assertions are enabled at run time.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<FindPwdActivity> create( Provider<RegisterPresenter> provider) {
        return new FindPwdActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(FindPwdActivity instance) {
        // A null activity is refused with a NullPointerException instead of being passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
