/*
 * Supplies the LoginContract pair: the login view passed to the constructor, and a UserModel from
 * the graph returned as LoginContract.LoginModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.LoginContract;
import com.pelvavex.student.mvp.model.UserModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ErrorBookModule {
    private LoginContract.LoginView view;

    /**
     * Null is accepted here and only fails when ErrorBookModule_ProvideViewFactory.get checks the
     * value.
     */
    public ErrorBookModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.LoginView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.LoginModel provideModel(UserModel model) {
        return model;
    }
}
