/*
 * Builds the FormativeModel contract on request by taking a concrete FormativeModel from
 * modelProvider and passing it through FormativeModule.provideBinding, then rejecting null. create
 * and proxyProvideBinding give the factory form and a direct, unchecked call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.FormativeContract;
import com.pelvavex.student.mvp.model.FormativeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FormativeBindingFactory implements Factory<FormativeContract.FormativeModel> {
    private final FormativeModule module;

    /**
     * Queried on each get(); whether that yields a new object or a reused one depends on how the
     * provider was built.
     */
    private final Provider<FormativeModel> modelProvider;

    public FormativeBindingFactory(FormativeModule module, Provider<FormativeModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FormativeContract.FormativeModel get() {
        return provideBinding();
    }

    public FormativeContract.FormativeModel provideBinding() {
        // Two calls happen in order: the provider supplies the model first, then the module maps
        // it; a null from the mapping throws here.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FormativeContract.FormativeModel> create(
            FormativeModule module, Provider<FormativeModel> modelProvider) {
        return new FormativeBindingFactory(module, modelProvider);
    }

    public static FormativeContract.FormativeModel proxyProvideBinding(
            FormativeModule instance, FormativeModel model) {
        return instance.provideBinding(model);
    }
}
