/*
 * Holds bindings for two contracts, ProfileEditContract and ExamContract, but each constructor
 * fills only one of the two view fields. A module built with the profile-edit view leaves examView
 * null, and one built with the exam view leaves view null. The two model providers take
 * UserInfoModel and ProfileModel from the graph and work whichever constructor ran.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.UserInfoModel;
import com.pelvavex.student.mvp.contract.ExamContract;
import com.pelvavex.student.mvp.model.ProfileModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ExamModule {
    private ProfileEditContract.ProfileEditView view;

    public ExamModule(ProfileEditContract.ProfileEditView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProfileEditContract.ProfileEditView provideView() {
        // For a module built with the ExamContract constructor this returns null, and
        // ExamModule_ProvideViewFactory.get then throws NullPointerException.
        return this.view;
    }

    @ActivityScope
    @Provides
    ProfileEditContract.ProfileEditModel provideModel(UserInfoModel model) {
        return model;
    }

    private ExamContract.ExamView examView;

    /**
     * Overloaded on the view type. Which constructor a caller reaches is fixed by the static type
     * of the argument it passes.
     */
    public ExamModule(ExamContract.ExamView examView) {
        this.examView = examView;
    }

    @ActivityScope
    @Provides
    ExamContract.ExamModel provideExamModel(ProfileModel model) {
        return model;
    }

    /**
     * Returns the constructor's exam view, null included.
     */
    @ActivityScope
    @Provides
    ExamContract.ExamView provideExamView() {
        return this.examView;
    }
}
