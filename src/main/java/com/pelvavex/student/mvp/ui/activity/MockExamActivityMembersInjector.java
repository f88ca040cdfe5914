/*
 * Dagger members injector for MockExamActivity that holds a MockListPresenter provider and
 * forwards it, with each activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.MockListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockExamActivityMembersInjector implements MembersInjector<MockExamActivity> {
    private final Provider<MockListPresenter> provider;

    public MockExamActivityMembersInjector( Provider<MockListPresenter> provider) {
        // The assertion is evaluated only when assertions are turned on.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<MockExamActivity> create( Provider<MockListPresenter> provider) {
        return new MockExamActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(MockExamActivity instance) {
        // Null input throws before any injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
