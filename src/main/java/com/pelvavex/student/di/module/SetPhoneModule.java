/*
 * Feeds the set-phone screen's graph: provideView returns the view stored at construction, and
 * provideModel passes the injected ThirdPartyModel through unchanged as the
 * ProfileContract2.ProfileModel, so both bindings lean on objects made outside the module.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ProfileContract2;
import com.pelvavex.student.mvp.model.ThirdPartyModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the set-phone view given at construction and hands out ThirdPartyModel as the ProfileC model.
 */
@Module
public class SetPhoneModule {
    private ProfileContract2.ProfileView view;

    public SetPhoneModule(ProfileContract2.ProfileView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProfileContract2.ProfileView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ProfileContract2.ProfileModel provideModel(ThirdPartyModel model) {
        return model;
    }
}
