/*
 * Binds a login screen for Dagger: the constructor's LoginView is returned as is, and an injected
 * UserModel2 serves as LoginModel, with one of each kept per activity-scoped component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.LoginContract2;
import com.pelvavex.student.mvp.model.UserModel2;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule2 {
    private LoginContract2.LoginView view;

    public LoginModule2(LoginContract2.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract2.LoginView provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    LoginContract2.LoginModel provideModel(UserModel2 model){
        return model;
    }
}
