/*
 * Yields the PermissionContract2 view that DecimalModule was built with; each get() calls
 * provideView again and keeps no copy, and the static proxy returns the view without the null
 * check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PermissionContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDecimalBFactory
        implements Factory<PermissionContract2.PermissionView> {

    private final DecimalModule module;

    @Override
    public PermissionContract2.PermissionView get() {
        return create();
    }

    public ProvideDecimalBFactory(DecimalModule module) {
        // Runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public PermissionContract2.PermissionView create() {
        // Throws NullPointerException with this message when the module was constructed with a
        // null view.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionContract2.PermissionView> create(
            DecimalModule module) {
        return new ProvideDecimalBFactory(module);
    }

    /** Proxies {@link DecimalModule#provideView()}. */
    public static PermissionContract2.PermissionView proxyProvideView(
            DecimalModule instance) {
        return instance.provideView();
    }
}
