/*
 * Yields the LayoutContract view passed to SeptenaryModule's constructor, via provideView on every
 * get(), with no copy kept.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.LayoutContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSeptenaryBFactory
        implements Factory<LayoutContract.LayoutView> {

    private final SeptenaryModule module;

    @Override
    public LayoutContract.LayoutView get() {
        return create();
    }

    public ProvideSeptenaryBFactory(SeptenaryModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public LayoutContract.LayoutView create() {
        // A null view stored in the module becomes a NullPointerException here; the static proxy
        // below returns it unchecked.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LayoutContract.LayoutView> create(SeptenaryModule module) {
        return new ProvideSeptenaryBFactory(module);
    }

    /** Proxies {@link SeptenaryModule#provideView()}. */
    public static LayoutContract.LayoutView proxyProvideView(SeptenaryModule instance) {
        return instance.provideView();
    }
}
