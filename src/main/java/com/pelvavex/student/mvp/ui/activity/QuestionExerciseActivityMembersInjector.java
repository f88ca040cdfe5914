/*
 * Members injector for QuestionExerciseActivity: the CodeCheckPresenter provider captured by the
 * constructor or create is reused, unchanged, for every non-null activity passed to injectMembers.
 */
package com.pelvavex.student.mvp.ui.activity;

import com.pelvavex.student.mvp.presenter.CodeCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for QuestionExerciseActivity. The CodeCheckPresenter provider goes to
 * com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter without get().
 */
public final class QuestionExerciseActivityMembersInjector implements MembersInjector<QuestionExerciseActivity> {
    private final Provider<CodeCheckPresenter> provider;

    public QuestionExerciseActivityMembersInjector( Provider<CodeCheckPresenter> provider) {
        // When assertions are disabled this line does nothing, so a null provider would be stored.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory equivalent to calling the constructor directly.
     */
    public static MembersInjector<QuestionExerciseActivity> create( Provider<CodeCheckPresenter> provider) {
        return new QuestionExerciseActivityMembersInjector(provider);
    }

    @Override
    public void injectMembers(QuestionExerciseActivity instance) {
        // A null activity stops injection with a NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider);
    }

}
