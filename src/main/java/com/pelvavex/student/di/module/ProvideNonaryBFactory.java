/*
 * Yields the CartContract view held by NonaryModule, calling provideView on every get() and
 * turning a null view into a NullPointerException with the message below.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CartContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNonaryBFactory
        implements Factory<CartContract.CartView> {

    private final NonaryModule module;

    @Override
    public CartContract.CartView get() {
        return create();
    }

    public ProvideNonaryBFactory(NonaryModule module) {
        // Evaluated only when assertions are enabled, so a null module otherwise fails at the
        // first create().
        assert module != null;
        this.module = module;
    }

    public CartContract.CartView create() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CartContract.CartView> create(
            NonaryModule module) {
        return new ProvideNonaryBFactory(module);
    }

    /** Proxies {@link NonaryModule#provideView()}. */
    public static CartContract.CartView proxyProvideView(
            NonaryModule instance) {
        return instance.provideView();
    }
}
