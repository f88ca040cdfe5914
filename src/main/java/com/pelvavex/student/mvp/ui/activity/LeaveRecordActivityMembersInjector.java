/*
 * Injects LeaveRecordActivity for Dagger: the constructor or create captures one
 * LeaveRecordPresenter provider, and every injectMembers call reuses that same provider for
 * whichever activity it receives.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.LeaveRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for LeaveRecordActivity. The LeaveRecordPresenter provider goes to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter unresolved.
 */
public final class LeaveRecordActivityMembersInjector implements MembersInjector<LeaveRecordActivity> {
    private final Provider<LeaveRecordPresenter> provider;

    public LeaveRecordActivityMembersInjector( Provider<LeaveRecordPresenter> provider) {
        // Without enabled Java assertions this check is skipped and the provider is stored as
        // given.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory that wraps the provider in a new injector on each call.
     */
    public static MembersInjector<LeaveRecordActivity> create( Provider<LeaveRecordPresenter> provider) {
        return new LeaveRecordActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(LeaveRecordActivity instance) {
        // A null activity ends injection with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
