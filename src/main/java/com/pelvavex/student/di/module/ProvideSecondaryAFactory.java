/*
 * Yields the ChapterContract model by fetching a ProfileModel2 from the Provider, passing it
 * through SecondaryModule.provideModel and rejecting null. SecondaryModule also backs
 * ProvideTertiaryBFactory, which supplies the chapter view, so both read from one module when
 * built with the same instance.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ChapterContract;
import com.pelvavex.student.mvp.model.ProfileModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSecondaryAFactory
        implements Factory<ChapterContract.ChapterModel> {

    private final SecondaryModule module;

    private final Provider<ProfileModel2> modelProvider;

    @Override
    public ChapterContract.ChapterModel get() {
        return create();
    }

    public ProvideSecondaryAFactory(SecondaryModule module, Provider<ProfileModel2> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public ChapterContract.ChapterModel create() {
        // The provider runs before the module method, so an exception building ProfileModel2
        // surfaces here.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChapterContract.ChapterModel> create(
            SecondaryModule module, Provider<ProfileModel2> modelProvider) {
        return new ProvideSecondaryAFactory(module, modelProvider);
    }

    /** Proxies {@link SecondaryModule#provideModel(ProfileModel2)}. */
    public static ChapterContract.ChapterModel proxyProvideModel(
            SecondaryModule instance, ProfileModel2 model) {
        return instance.provideModel(model);
    }
}
