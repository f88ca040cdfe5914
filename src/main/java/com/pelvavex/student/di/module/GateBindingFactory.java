/*
 * Produces the GateModel contract on request: a GateModel comes from modelProvider, goes through
 * GateModule.provideBinding, and a null result is refused. create builds the factory;
 * proxyProvideBinding calls the module directly without provider or check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.GateContract;
import com.pelvavex.student.mvp.model.GateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GateBindingFactory implements Factory<GateContract.GateModel> {
    private final GateModule module;

    private final Provider<GateModel> modelProvider;

    public GateBindingFactory(GateModule module, Provider<GateModel> modelProvider) {
        assert module != null;
        // The asserts guard only when assertions are enabled; otherwise a null is stored and
        // breaks on the first get().
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GateContract.GateModel get() {
        return provideBinding();
    }

    public GateContract.GateModel provideBinding() {
        // A null from the module throws NullPointerException with this message instead of being
        // handed on.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GateContract.GateModel> create(
            GateModule module, Provider<GateModel> modelProvider) {
        return new GateBindingFactory(module, modelProvider);
    }

    public static GateContract.GateModel proxyProvideBinding(
            GateModule instance, GateModel model) {
        return instance.provideBinding(model);
    }
}
