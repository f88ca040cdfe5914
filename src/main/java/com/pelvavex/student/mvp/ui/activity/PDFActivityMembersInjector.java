/*
 * Injects PDFActivity's presenter member by forwarding the held DownloadPresenter provider and the
 * activity to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.DownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PDFActivityMembersInjector implements MembersInjector<PDFActivity> {
    private final Provider<DownloadPresenter> provider;

    public PDFActivityMembersInjector( Provider<DownloadPresenter> provider) {
        // The check applies only when assertions are turned on.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PDFActivity> create( Provider<DownloadPresenter> provider) {
        return new PDFActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(PDFActivity instance) {
        // Null targets throw a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
