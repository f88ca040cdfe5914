/*
 * Injects PhoneLoginActivity's presenter member using a PhoneCodePresenter provider stored at
 * construction and handed to BaseActivity_MembersInjector.injectMPresenter per activity.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.PhoneCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLoginActivityMembersInjector implements MembersInjector<PhoneLoginActivity> {
    private final Provider<PhoneCodePresenter> provider;

    public PhoneLoginActivityMembersInjector( Provider<PhoneCodePresenter> provider) {
        // This has effect only when Java assertions are turned on.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PhoneLoginActivity> create( Provider<PhoneCodePresenter> provider) {
        return new PhoneLoginActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(PhoneLoginActivity instance) {
        // Null input is refused with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
