/*
 * get() returns GateModule's view through provideView, which throws when it is null; create builds
 * the factory and proxyProvideView skips the check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.GateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GateViewFactory implements Factory<GateContract.GateView> {
    private final GateModule module;

    public GateViewFactory(GateModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GateContract.GateView get() {
        return provideView();
    }

    public GateContract.GateView provideView() {
        // The module is consulted on every call, so a null view surfaces at first request.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GateContract.GateView> create(GateModule module) {
        return new GateViewFactory(module);
    }

    public static GateContract.GateView proxyProvideView(GateModule instance) {
        return instance.provideView();
    }
}
