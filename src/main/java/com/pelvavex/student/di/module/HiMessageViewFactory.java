/*
 * Hands out HiMessageModule's view: get() calls provideView, which asks the module and throws on
 * null. create builds the factory and proxyProvideView returns the module's view unchecked.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.HiMessageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HiMessageViewFactory implements Factory<HiMessageContract.HiMessageView> {
    private final HiMessageModule module;

    public HiMessageViewFactory(HiMessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HiMessageContract.HiMessageView get() {
        return provideView();
    }

    public HiMessageContract.HiMessageView provideView() {
        // The check repeats on every request, so a module made with a null view fails only when
        // the view is first wanted.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HiMessageContract.HiMessageView> create(HiMessageModule module) {
        return new HiMessageViewFactory(module);
    }

    public static HiMessageContract.HiMessageView proxyProvideView(HiMessageModule instance) {
        return instance.provideView();
    }
}
