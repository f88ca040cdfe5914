/*
 * Yields the ChapterContract view held by SecondaryModule, the same module type
 * ProvideSecondaryAFactory uses for the chapter model, calling provideView again on each get().
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.ChapterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTertiaryBFactory implements Factory<ChapterContract.ChapterView> {

    private final SecondaryModule module;

    @Override
    public ChapterContract.ChapterView get() {
        return create();
    }

    public ProvideTertiaryBFactory(SecondaryModule module) {
        // Evaluated only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public ChapterContract.ChapterView create() {
        // SecondaryModule stores a null view without complaint, so this check is where it becomes
        // a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChapterContract.ChapterView> create(SecondaryModule module) {
        return new ProvideTertiaryBFactory(module);
    }

    /** Proxies {@link SecondaryModule#provideView()}. */
    public static ChapterContract.ChapterView proxyProvideView(SecondaryModule instance) {
        return instance.provideView();
    }
}
