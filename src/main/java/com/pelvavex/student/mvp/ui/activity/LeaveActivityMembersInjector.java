/*
 * Members injector for LeaveActivity that stores a CourseTablePresenter provider and forwards it,
 * with each activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.CourseTablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveActivityMembersInjector implements MembersInjector<LeaveActivity> {
    private final Provider<CourseTablePresenter> provider;

    public LeaveActivityMembersInjector( Provider<CourseTablePresenter> provider) {
        // This is enforced only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<LeaveActivity> create( Provider<CourseTablePresenter> provider) {
        return new LeaveActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(LeaveActivity instance) {
        // A null target is refused before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
