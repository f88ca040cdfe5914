/*
 * Hands out the ProfileView contract by calling ProfileModule.provideProfileView and throwing if
 * it returns null. create and proxyProvideView give the factory and a direct call without the
 * check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ProfileContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewFactory implements Factory<ProfileContract.ProfileView> {
    private final ProfileModule module;

    public ProfileViewFactory(ProfileModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ProfileContract.ProfileView get() {
        return provideView();
    }

    public ProfileContract.ProfileView provideView() {
        // This asks provideProfileView, while ExerciseViewFactory asks the same module's
        // provideView; editing one module method affects only its own factory.
        return Preconditions.checkNotNull(module.provideProfileView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileContract.ProfileView> create(ProfileModule module) {
        return new ProfileViewFactory(module);
    }

    public static ProfileContract.ProfileView proxyProvideView(ProfileModule instance) {
        return instance.provideProfileView();
    }
}
