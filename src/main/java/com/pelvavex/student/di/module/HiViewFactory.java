/*
 * get() returns HiModule's view through provideView, which throws when it is null; create and
 * proxyProvideView give the factory and an unchecked direct call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HiContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HiViewFactory implements Factory<HiContract.HiView> {
    private final HiModule module;

    public HiViewFactory(HiModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HiContract.HiView get() {
        return provideView();
    }

    public HiContract.HiView provideView() {
        // The module is asked again each time, so a null view is caught at first request.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HiContract.HiView> create(HiModule module) {
        return new HiViewFactory(module);
    }

    public static HiContract.HiView proxyProvideView(HiModule instance) {
        return instance.provideView();
    }
}
