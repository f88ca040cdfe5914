/*
 * Provides two sets of bindings from one module: the exercise view and model, and the profile view
 * with a CacheModel exposed as the profile model. Each constructor sets only the field for its own
 * view type and leaves the other null. The module must therefore be built with the constructor
 * matching the view the component injects, or the other view provider returns null.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.ExerciseModel;
import com.pelvavex.student.mvp.contract.ProfileContract;
import com.pelvavex.student.mvp.model.CacheModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    private ExerciseContract.ExerciseView view;

    public ProfileModule(ExerciseContract.ExerciseView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    ExerciseContract.ExerciseView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    ExerciseContract.ExerciseModel provideProfileModel(ExerciseModel model) {
        return model;
    }

    /**
     * Set only by the ProfileView constructor; it stays null when the module is created with an
     * ExerciseView.
     */
    private ProfileContract.ProfileView profileView;

    public ProfileModule(ProfileContract.ProfileView view) {
        this.profileView = view;
    }

    @ActivityScope
    @Provides
    ProfileContract.ProfileView provideProfileView() {
        return profileView;
    }

    @ActivityScope
    @Provides
    ProfileContract.ProfileModel provideBinding(CacheModel model) {
        return model;
    }
}
