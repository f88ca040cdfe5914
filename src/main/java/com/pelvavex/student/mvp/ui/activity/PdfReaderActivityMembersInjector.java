/*
 * Dagger injector for PdfReaderActivity that keeps an InfoPresenter provider and forwards it with
 * each activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.InfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfReaderActivityMembersInjector implements MembersInjector<PdfReaderActivity> {
    private final Provider<InfoPresenter> provider;

    public PdfReaderActivityMembersInjector( Provider<InfoPresenter> provider) {
        // This is checked only with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PdfReaderActivity> create( Provider<InfoPresenter> provider) {
        return new PdfReaderActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(PdfReaderActivity instance) {
        // A null activity throws instead of being injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
