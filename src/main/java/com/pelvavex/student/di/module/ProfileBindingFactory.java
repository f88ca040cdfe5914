/*
 * Produces the ProfileModel contract on request: modelProvider supplies a CacheModel,
 * ProfileModule.provideBinding maps it, and null is refused. create builds the factory, and
 * proxyProvideBinding calls the module directly with no provider or check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ProfileContract;
import com.pelvavex.student.mvp.model.CacheModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileBindingFactory implements Factory<ProfileContract.ProfileModel> {
    private final ProfileModule module;

    /**
     * The concrete type fed to the module is CacheModel; it is fetched from this provider on every
     * get().
     */
    private final Provider<CacheModel> modelProvider;

    public ProfileBindingFactory(ProfileModule module, Provider<CacheModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public ProfileContract.ProfileModel get() {
        return provideBinding();
    }

    public ProfileContract.ProfileModel provideBinding() {
        // A null from the module throws NullPointerException carrying this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileContract.ProfileModel> create(
            ProfileModule module, Provider<CacheModel> modelProvider) {
        return new ProfileBindingFactory(module, modelProvider);
    }

    public static ProfileContract.ProfileModel proxyProvideBinding(
            ProfileModule instance, CacheModel model) {
        return instance.provideBinding(model);
    }
}
