/*
 * Supplies the HiModel contract on demand by taking a HiModel from modelProvider, passing it
 * through HiModule.provideBinding and rejecting null. create gives the factory form;
 * proxyProvideBinding is the direct call without provider or check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HiContract;
import com.pelvavex.student.mvp.model.HiModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HiBindingFactory implements Factory<HiContract.HiModel> {
    private final HiModule module;

    /**
     * Asked once per get(); sharing between calls depends on how this provider was built.
     */
    private final Provider<HiModel> modelProvider;

    public HiBindingFactory(HiModule module, Provider<HiModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public HiContract.HiModel get() {
        return provideBinding();
    }

    public HiContract.HiModel provideBinding() {
        // A null binding throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HiContract.HiModel> create(
            HiModule module, Provider<HiModel> modelProvider) {
        return new HiBindingFactory(module, modelProvider);
    }

    public static HiContract.HiModel proxyProvideBinding(
            HiModule instance, HiModel model) {
        return instance.provideBinding(model);
    }
}
