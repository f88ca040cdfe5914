/*
 * Yields the HomeExamContract model by taking an ExamModel2 from the Provider and returning it
 * through QuinaryModule.provideModel, with null rejected by a NullPointerException. Every get()
 * repeats the lookup since no result is kept; the static proxy performs the same upcast on a given
 * ExamModel2 without the null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HomeExamContract;
import com.pelvavex.student.mvp.model.ExamModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideQuinaryAFactory
        implements Factory<HomeExamContract.HomeExamModel> {

    private final QuinaryModule module;

    private final Provider<ExamModel2> modelProvider;

    @Override
    public HomeExamContract.HomeExamModel get() {
        return create();
    }

    public ProvideQuinaryAFactory(QuinaryModule module, Provider<ExamModel2> modelProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails at the first
        // get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public HomeExamContract.HomeExamModel create() {
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeExamContract.HomeExamModel> create(
            QuinaryModule module, Provider<ExamModel2> modelProvider) {
        return new ProvideQuinaryAFactory(module, modelProvider);
    }

    /** Proxies {@link QuinaryModule#provideModel(ExamModel2)}. */
    public static HomeExamContract.HomeExamModel proxyProvideModel(
            QuinaryModule instance, ExamModel2 model) {
        return instance.provideModel(model);
    }
}
