/*
 * Feeds the set-password screen's graph: provideView returns the view stored at construction, and
 * provideModel passes the injected UserModel3 through unchanged as the
 * AccountContract2.AccountModel, so the presenter sees that UserModel3 instance behind the
 * interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.AccountContract2;
import com.pelvavex.student.mvp.model.UserModel3;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the set-password view given at construction and hands out UserModel3 as the AccountC model.
 */
@Module
public class SetPasswordModule {
    private AccountContract2.AccountView view;

    public SetPasswordModule(AccountContract2.AccountView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountContract2.AccountView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AccountContract2.AccountModel provideModel(UserModel3 model) {
        return model;
    }
}
