/*
 * Yields the HomeExamContract view that QuinaryModule received in its constructor, reading it
 * through provideView again on each get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HomeExamContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideQuinaryBFactory
        implements Factory<HomeExamContract.HomeExamView> {

    private final QuinaryModule module;

    @Override
    public HomeExamContract.HomeExamView get() {
        return create();
    }

    public ProvideQuinaryBFactory(QuinaryModule module) {
        // Runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public HomeExamContract.HomeExamView create() {
        // QuinaryModule stores whatever view it is given, null included, so a null view makes this
        // throw NullPointerException.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeExamContract.HomeExamView> create(
            QuinaryModule module) {
        return new ProvideQuinaryBFactory(module);
    }

    /** Proxies {@link QuinaryModule#provideView()}. */
    public static HomeExamContract.HomeExamView proxyProvideView(
            QuinaryModule instance) {
        return instance.provideView();
    }
}
