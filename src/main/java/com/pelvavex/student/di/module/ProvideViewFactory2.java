/*
 * Yields a DividerItemDecoration from ViewModule.provideCustomView and rejects null. Unlike the
 * view factories, each get() here gets a new decoration, because provideCustomView calls new every
 * time and this factory keeps none.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory2 implements Factory<DividerItemDecoration> {

    private final ViewModule module;

    @Override
    public DividerItemDecoration get() {
        return create();
    }

    public ProvideViewFactory2(ViewModule module) {
        assert module != null;
        this.module = module;
    }

    public DividerItemDecoration create() {
        // provideCustomView reads the module's view, so a module built with a null view throws at
        // this call rather than returning.
        return Preconditions.checkNotNull(
                module.provideCustomView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DividerItemDecoration> create(ViewModule module) {
        return new ProvideViewFactory2(module);
    }

    /** Proxies {@link ViewModule#provideCustomView()}. */
    public static DividerItemDecoration proxyProvideCustomView(ViewModule instance) {
        return instance.provideCustomView();
    }
}
