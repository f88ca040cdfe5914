/*
 * Yields the CartContract model: each get() asks the Provider for a VersionModel, passes it
 * through NonaryModule.provideModel and throws if the result is null. The factory stores only the
 * module and the provider, so a fresh provider lookup happens on every call unless that provider
 * caches.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CartContract;
import com.pelvavex.student.mvp.model.VersionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNonaryAFactory
        implements Factory<CartContract.CartModel> {

    private final NonaryModule module;

    private final Provider<VersionModel> modelProvider;

    @Override
    public CartContract.CartModel get() {
        return create();
    }

    public ProvideNonaryAFactory(NonaryModule module, Provider<VersionModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public CartContract.CartModel create() {
        // The provider is read before the module method runs, so a failure building VersionModel
        // surfaces here first.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CartContract.CartModel> create(
            NonaryModule module, Provider<VersionModel> modelProvider) {
        return new ProvideNonaryAFactory(module, modelProvider);
    }

    /** Proxies {@link NonaryModule#provideModel(VersionModel)}. */
    public static CartContract.CartModel proxyProvideModel(
            NonaryModule instance, VersionModel model) {
        return instance.provideModel(model);
    }
}
