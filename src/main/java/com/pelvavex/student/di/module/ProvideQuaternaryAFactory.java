/*
 * Yields the StudyReportContract model: every get() takes a StudyReportModel from the Provider and
 * hands it to QuaternaryModule.provideModel, which returns the same object typed as the contract,
 * then throws if that result is null. Nothing is stored between calls, so whether callers share
 * one model depends on the provider passed in.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.StudyReportContract;
import com.pelvavex.student.mvp.model.StudyReportModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideQuaternaryAFactory
        implements Factory<StudyReportContract.StudyReportModel> {

    private final QuaternaryModule module;

    private final Provider<StudyReportModel> modelProvider;

    @Override
    public StudyReportContract.StudyReportModel get() {
        return create();
    }

    public ProvideQuaternaryAFactory(
            QuaternaryModule module, Provider<StudyReportModel> modelProvider) {
        // These asserts run only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public StudyReportContract.StudyReportModel create() {
        // Preconditions.checkNotNull throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudyReportContract.StudyReportModel> create(
            QuaternaryModule module, Provider<StudyReportModel> modelProvider) {
        return new ProvideQuaternaryAFactory(module, modelProvider);
    }

    /** Proxies {@link QuaternaryModule#provideModel(StudyReportModel)}. */
    public static StudyReportContract.StudyReportModel proxyProvideModel(
            QuaternaryModule instance, StudyReportModel model) {
        return instance.provideModel(model);
    }
}
