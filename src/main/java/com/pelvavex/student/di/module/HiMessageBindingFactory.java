/*
 * Builds the HiMessageModel contract on request: modelProvider gives a concrete HiMessageModel,
 * HiMessageModule.provideBinding maps it, and a null result is refused. create returns a new
 * factory, and proxyProvideBinding calls the module directly with neither provider nor null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HiMessageContract;
import com.pelvavex.student.mvp.model.HiMessageModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HiMessageBindingFactory implements Factory<HiMessageContract.HiMessageModel> {
    private final HiMessageModule module;

    private final Provider<HiMessageModel> modelProvider;

    public HiMessageBindingFactory(HiMessageModule module, Provider<HiMessageModel> modelProvider) {
        // With assertions disabled these lines do nothing, and a null module or provider only
        // fails once get() is called.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public HiMessageContract.HiMessageModel get() {
        return provideBinding();
    }

    public HiMessageContract.HiMessageModel provideBinding() {
        // The provider is asked before the module on each call; a null from the module throws with
        // this message.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HiMessageContract.HiMessageModel> create(
            HiMessageModule module, Provider<HiMessageModel> modelProvider) {
        return new HiMessageBindingFactory(module, modelProvider);
    }

    public static HiMessageContract.HiMessageModel proxyProvideBinding(
            HiMessageModule instance, HiMessageModel model) {
        return instance.provideBinding(model);
    }
}
