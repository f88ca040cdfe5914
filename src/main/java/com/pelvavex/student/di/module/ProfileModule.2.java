package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ProfileContract;
import com.pelvavex.student.mvp.model.CacheModel;
import dagger.Module;
import dagger.Provides;

/**
 * Binds CacheModel as the ProfileModel contract; the view passed in is returned as is, including
 * null.
 */
@Module
public class ProfileModule {
    private ProfileContract.ProfileView view;

    public ProfileModule(ProfileContract.ProfileView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProfileContract.ProfileView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    ProfileContract.ProfileModel provideBinding(CacheModel model) {
        return model;
    }
}
