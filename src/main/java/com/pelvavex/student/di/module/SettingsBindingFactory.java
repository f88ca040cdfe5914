/*
 * Builds the SettingsModel contract on demand: a SettingsModel2 comes from modelProvider, passes
 * through SettingsModule.provideBinding, and a null result is refused. create returns the factory;
 * proxyProvideBinding is the direct call without provider or null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SettingsContract;
import com.pelvavex.student.mvp.model.SettingsModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsBindingFactory implements Factory<SettingsContract.SettingsModel> {
    private final SettingsModule module;

    private final Provider<SettingsModel2> modelProvider;

    public SettingsBindingFactory(SettingsModule module, Provider<SettingsModel2> modelProvider) {
        // With assertions off these checks do nothing, and a null only fails once get() runs.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public SettingsContract.SettingsModel get() {
        return provideBinding();
    }

    public SettingsContract.SettingsModel provideBinding() {
        // The provider is asked before the module on every call; a null binding throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsContract.SettingsModel> create(
            SettingsModule module, Provider<SettingsModel2> modelProvider) {
        return new SettingsBindingFactory(module, modelProvider);
    }

    public static SettingsContract.SettingsModel proxyProvideBinding(
            SettingsModule instance, SettingsModel2 model) {
        return instance.provideBinding(model);
    }
}
