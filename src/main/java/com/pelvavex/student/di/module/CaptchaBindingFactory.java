/*
 * Produces the CaptchaModel contract on request: each get() takes a SearchModel from
 * modelProvider, passes it through CaptchaModule.provideBinding and refuses a null result. The
 * static create builds a factory, while proxyProvideBinding calls the module directly with no
 * provider and no null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CaptchaContract;
import com.pelvavex.student.mvp.model.SearchModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CaptchaBindingFactory implements Factory<CaptchaContract.CaptchaModel> {
    private final CaptchaModule module;

    private final Provider<SearchModel> modelProvider;

    public CaptchaBindingFactory(CaptchaModule module, Provider<SearchModel> modelProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null module is stored and
        // fails with a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public CaptchaContract.CaptchaModel get() {
        return provideBinding();
    }

    public CaptchaContract.CaptchaModel provideBinding() {
        // The provider is asked again on every call, and a null binding throws
        // NullPointerException with this message instead of reaching the caller.
        return Preconditions.checkNotNull(module.provideBinding(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CaptchaContract.CaptchaModel> create(
            CaptchaModule module, Provider<SearchModel> modelProvider) {
        return new CaptchaBindingFactory(module, modelProvider);
    }

    public static CaptchaContract.CaptchaModel proxyProvideBinding(
            CaptchaModule instance, SearchModel model) {
        return instance.provideBinding(model);
    }
}
