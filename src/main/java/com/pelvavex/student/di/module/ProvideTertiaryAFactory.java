/*
 * Yields the AssessmentDetailContract model by taking an AssessmentModel2 from the Provider and
 * passing it to AssessmentDetailModule.provideModel, rejecting a null result with
 * NullPointerException. Each get() repeats the provider lookup because nothing is kept between
 * calls. The static create builds a factory from a module and provider, and the static proxy calls
 * provideModel directly with no null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AssessmentDetailContract;
import com.pelvavex.student.mvp.model.AssessmentModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTertiaryAFactory
        implements Factory<AssessmentDetailContract.AssessmentDetailModel> {

    private final AssessmentDetailModule module;

    private final Provider<AssessmentModel2> modelProvider;

    @Override
    public AssessmentDetailContract.AssessmentDetailModel get() {
        return create();
    }

    public ProvideTertiaryAFactory(AssessmentDetailModule module, Provider<AssessmentModel2> modelProvider) {
        // Both asserts run only when assertions are enabled; otherwise a null argument first fails
        // inside create().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public AssessmentDetailContract.AssessmentDetailModel create() {
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssessmentDetailContract.AssessmentDetailModel> create(
            AssessmentDetailModule module, Provider<AssessmentModel2> modelProvider) {
        return new ProvideTertiaryAFactory(module, modelProvider);
    }

    /** Proxies {@link AssessmentDetailModule#provideModel(AssessmentModel2)}. */
    public static AssessmentDetailContract.AssessmentDetailModel proxyProvideModel(
            AssessmentDetailModule instance, AssessmentModel2 model) {
        return instance.provideModel(model);
    }
}
