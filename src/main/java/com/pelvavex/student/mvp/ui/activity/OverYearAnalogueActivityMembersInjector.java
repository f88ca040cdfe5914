/*
 * Dagger injector for OverYearAnalogueActivity that hands its stored TabPagerPresenter provider,
 * together with each activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.TabPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverYearAnalogueActivityMembersInjector implements MembersInjector<OverYearAnalogueActivity> {
    private final Provider<TabPagerPresenter> provider;

    public OverYearAnalogueActivityMembersInjector( Provider<TabPagerPresenter> provider) {
        // This takes effect only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<OverYearAnalogueActivity> create( Provider<TabPagerPresenter> provider) {
        return new OverYearAnalogueActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(OverYearAnalogueActivity instance) {
        // A null activity fails fast rather than reaching the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
