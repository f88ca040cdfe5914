/*
 * Injects ReportCardActivity for Dagger by pairing every received activity with the one
 * PlaceholderPresenter provider fixed at construction, through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.PlaceholderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for ReportCardActivity. The PlaceholderPresenter provider is passed on, and get() is
 * never called here.
 */
public final class ReportCardActivityMembersInjector implements MembersInjector<ReportCardActivity> {
    private final Provider<PlaceholderPresenter> provider;

    public ReportCardActivityMembersInjector( Provider<PlaceholderPresenter> provider) {
        // This runs only with assertions enabled; otherwise the provider is stored without a
        // check.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory; each call returns a new injector wrapping the same provider.
     */
    public static MembersInjector<ReportCardActivity> create( Provider<PlaceholderPresenter> provider) {
        return new ReportCardActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ReportCardActivity instance) {
        // A null activity throws before the base injector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
