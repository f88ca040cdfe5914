/*
 * Members injector for NewPasswordLoginActivity: one PasswordPresenter provider, set once through
 * the constructor or create, is reused by every injectMembers call on a non-null activity.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for NewPasswordLoginActivity. The PasswordPresenter provider goes on to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter without get().
 */
public final class NewPasswordLoginActivityMembersInjector implements MembersInjector<NewPasswordLoginActivity> {
    private final Provider<PasswordPresenter> provider;

    public NewPasswordLoginActivityMembersInjector( Provider<PasswordPresenter> provider) {
        // This is only checked when assertions are enabled, so in other runs the provider is kept
        // unchecked.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory; each call builds a separate injector over the given provider.
     */
    public static MembersInjector<NewPasswordLoginActivity> create( Provider<PasswordPresenter> provider) {
        return new NewPasswordLoginActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(NewPasswordLoginActivity instance) {
        // A null activity throws here and nothing is delegated.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
