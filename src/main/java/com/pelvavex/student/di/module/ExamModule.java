package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.ProfileEditContract;
import com.pelvavex.student.mvp.model.UserInfoModel;
import com.pelvavex.student.mvp.contract.ExamContract;
import com.pelvavex.student.mvp.model.ProfileModel;

import dagger.Module;
import dagger.Provides;

/**
 * The profile-edit model contract is bound to UserInfoModel; the view is whatever the constructor
 * received, including null.
 */
@Module
public class ExamModule {
    private ProfileEditContract.ProfileEditView view;

    public ExamModule(ProfileEditContract.ProfileEditView view) {
        this.view = view;
    }

    @a_2
    @Provides
    ProfileEditContract.ProfileEditView provideView() {
        return this.view;
    }

    @a_2
    @Provides
    ProfileEditContract.ProfileEditModel provideModel(UserInfoModel model) {
        return model;
    }

    private ExamContract.ExamView examView;

    public ExamModule(ExamContract.ExamView examView) {
        this.examView = examView;
    }

    /**
     * ProfileModel must implement ExamModel; returned unchanged.
     */
    @a_2
    @Provides
    ExamContract.ExamModel provideModel(ProfileModel model) {
        return model;
    }

    /**
     * Returns the constructor's exam view, null included.
     */
    @a_2
    @Provides
    ExamContract.ExamView provideExamView() {
        return this.examView;
    }
}
