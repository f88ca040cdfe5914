/*
 * Yields the CourseContract2 view from SenaryModule.provideView on each get(), turning a null view
 * into NullPointerException; the static proxy returns the view without that check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CourseContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSenaryBFactory
        implements Factory<CourseContract2.CourseView> {

    private final SenaryModule module;

    @Override
    public CourseContract2.CourseView get() {
        return create();
    }

    public ProvideSenaryBFactory(SenaryModule module) {
        // Evaluated only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public CourseContract2.CourseView create() {
        // SenaryModule's constructor accepts null, so this is where a missing view is caught.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CourseContract2.CourseView> create(SenaryModule module) {
        return new ProvideSenaryBFactory(module);
    }

    /** Proxies {@link SenaryModule#provideView()}. */
    public static CourseContract2.CourseView proxyProvideView(SenaryModule instance) {
        return instance.provideView();
    }
}
