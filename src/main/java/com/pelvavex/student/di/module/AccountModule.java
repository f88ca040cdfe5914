/*
 * Supplies an account screen's view and model to Dagger: the constructor captures the view,
 * getInstance hands it back, and adapt exposes an injected LoginModel as the AccountModel
 * interface, each kept once per ActivityScope component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.AccountContract;
import com.pelvavex.student.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {
    private AccountContract.AccountView instance;

    public AccountModule(AccountContract.AccountView instance) {
        this.instance = instance;
    }

    @ActivityScope
    @Provides
    AccountContract.AccountView getInstance(){
        return instance;
    }

    @ActivityScope
    @Provides
    AccountContract.AccountModel adapt(LoginModel loginModel){
        return loginModel;
    }
}
