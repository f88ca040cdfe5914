/*
 * Members injector for ModelCompetitionActivity built around one StatusPresenter provider, which
 * injectMembers passes with each non-null activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.StatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelCompetitionActivityMembersInjector implements MembersInjector<ModelCompetitionActivity> {
    private final Provider<StatusPresenter> provider;

    public ModelCompetitionActivityMembersInjector( Provider<StatusPresenter> provider) {
        // This is checked only with Java assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ModelCompetitionActivity> create( Provider<StatusPresenter> provider) {
        return new ModelCompetitionActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(ModelCompetitionActivity instance) {
        // A null activity fails with a NullPointerException and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
