/*
 * Yields the CourseContract2 model: each get() pulls a CourseModel4 from the Provider and hands it
 * to SenaryModule.provideModel, which returns it typed as the contract, then throws
 * NullPointerException if the result is null. No result is kept, so repeated calls reach the
 * provider each time.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CourseContract2;
import com.pelvavex.student.mvp.model.CourseModel4;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSenaryAFactory
        implements Factory<CourseContract2.CourseModel> {

    private final SenaryModule module;

    private final Provider<CourseModel4> modelProvider;

    @Override
    public CourseContract2.CourseModel get() {
        return create();
    }

    public ProvideSenaryAFactory(SenaryModule module, Provider<CourseModel4> modelProvider) {
        // Both asserts are skipped unless assertions are enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public CourseContract2.CourseModel create() {
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CourseContract2.CourseModel> create(
            SenaryModule module, Provider<CourseModel4> modelProvider) {
        return new ProvideSenaryAFactory(module, modelProvider);
    }

    /** Proxies {@link SenaryModule#provideModel(CourseModel4)}. */
    public static CourseContract2.CourseModel proxyProvideModel(
            SenaryModule instance, CourseModel4 model) {
        // Same upcast as create() but without the null check.
        return instance.provideModel(model);
    }
}
