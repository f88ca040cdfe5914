/*
 * Supplies GetAllTaskActivity's presenter member for Dagger, using a GatePresenter provider that
 * is captured once and reused for every activity passed to injectMembers.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.GatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for GetAllTaskActivity. The GatePresenter provider goes to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter without get() being called here.
 */
public final class GetAllTaskActivityMembersInjector implements MembersInjector<GetAllTaskActivity> {
    private final Provider<GatePresenter> provider;

    public GetAllTaskActivityMembersInjector(Provider<GatePresenter> provider) {
        // This is enforced only when assertions are enabled, so otherwise a null provider is kept
        // as is.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory equivalent to the constructor; each call returns a new injector around the
     * same provider reference.
     */
    public static MembersInjector<GetAllTaskActivity> create(Provider<GatePresenter> provider) {
        return new GetAllTaskActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(GetAllTaskActivity instance) {
        // Null activities are refused before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
