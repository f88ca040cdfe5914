/*
 * Yields the LayoutContract model by getting an ArticleModel from the Provider and returning it
 * through SeptenaryModule.provideModel, throwing NullPointerException on a null result. The
 * factory caches nothing, so each get() repeats the provider call; the static create pairs a
 * module with a provider in a new factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LayoutContract;
import com.pelvavex.student.mvp.model.ArticleModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSeptenaryAFactory
        implements Factory<LayoutContract.LayoutModel> {

    private final SeptenaryModule module;

    private final Provider<ArticleModel> modelProvider;

    @Override
    public LayoutContract.LayoutModel get() {
        return create();
    }

    public ProvideSeptenaryAFactory(SeptenaryModule module, Provider<ArticleModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public LayoutContract.LayoutModel create() {
        // The ArticleModel is obtained before provideModel runs, so errors building it surface
        // first.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LayoutContract.LayoutModel> create(
            SeptenaryModule module, Provider<ArticleModel> modelProvider) {
        return new ProvideSeptenaryAFactory(module, modelProvider);
    }

    /** Proxies {@link SeptenaryModule#provideModel(ArticleModel)}. */
    public static LayoutContract.LayoutModel proxyProvideModel(
            SeptenaryModule instance, ArticleModel model) {
        return instance.provideModel(model);
    }
}
