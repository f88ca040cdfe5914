/*
 * Dagger injector for ModifyNicknameActivity that keeps one NicknamePresenter provider and
 * forwards it, alongside each activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.NicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNicknameActivityMembersInjector implements MembersInjector<ModifyNicknameActivity> {
    private final Provider<NicknamePresenter> provider;

    public ModifyNicknameActivityMembersInjector( Provider<NicknamePresenter> provider) {
        // The assert is skipped entirely when assertions are disabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ModifyNicknameActivity> create( Provider<NicknamePresenter> provider) {
        return new ModifyNicknameActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ModifyNicknameActivity instance) {
        // A null target throws before the provider is handed over.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
