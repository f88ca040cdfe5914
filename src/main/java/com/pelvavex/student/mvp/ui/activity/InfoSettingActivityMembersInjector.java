/*
 * Dagger injector for InfoSettingActivity whose only state is a SetInfoPresenter provider, given
 * with each activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.SetInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoSettingActivityMembersInjector implements MembersInjector<InfoSettingActivity> {
    private final Provider<SetInfoPresenter> provider;

    public InfoSettingActivityMembersInjector( Provider<SetInfoPresenter> provider) {
        // This is checked only under enabled Java assertions.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<InfoSettingActivity> create( Provider<SetInfoPresenter> provider) {
        return new InfoSettingActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(InfoSettingActivity instance) {
        // A null activity throws a NullPointerException and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
