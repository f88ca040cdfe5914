/*
 * Yields the StudyReportContract view held by QuaternaryModule, calling provideView on each get()
 * and keeping nothing itself.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.StudyReportContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQuaternaryBFactory
        implements Factory<StudyReportContract.StudyReportView> {

    private final QuaternaryModule module;

    @Override
    public StudyReportContract.StudyReportView get() {
        return create();
    }

    public ProvideQuaternaryBFactory(QuaternaryModule module) {
        // Active only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public StudyReportContract.StudyReportView create() {
        // QuaternaryModule accepts a null view in its constructor, so this check is where such a
        // view turns into a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudyReportContract.StudyReportView> create(
            QuaternaryModule module) {
        return new ProvideQuaternaryBFactory(module);
    }

    /** Proxies {@link QuaternaryModule#provideView()}. */
    public static StudyReportContract.StudyReportView proxyProvideView(
            QuaternaryModule instance) {
        return instance.provideView();
    }
}
