/*
 * Injects ModifyPasswordActivity's presenter member: the ChangePasswordPresenter provider fixed at
 * construction goes, with each activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.ChangePasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivityMembersInjector implements MembersInjector<ModifyPasswordActivity> {
    private final Provider<ChangePasswordPresenter> provider;

    public ModifyPasswordActivityMembersInjector( Provider<ChangePasswordPresenter> provider) {
        // This runs only when Java assertions are enabled; otherwise null is accepted.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ModifyPasswordActivity> create( Provider<ChangePasswordPresenter> provider) {
        return new ModifyPasswordActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ModifyPasswordActivity instance) {
        // A null activity is refused with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
