/*
 * Yields the NoticeListContract view from NoticeListModule.provideView on every get(), throwing
 * NullPointerException with the fixed message if that view is null; the static proxy returns it
 * unchecked.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePrimaryBFactory implements Factory<NoticeListContract.NoticeListView> {

    private final NoticeListModule module;

    @Override
    public NoticeListContract.NoticeListView get() {
        return create();
    }

    public ProvidePrimaryBFactory(NoticeListModule module) {
        // Evaluated only when assertions are enabled, so in a normal run a null module fails
        // later, at create().
        assert module != null;
        this.module = module;
    }

    public NoticeListContract.NoticeListView create() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoticeListContract.NoticeListView> create(NoticeListModule module) {
        return new ProvidePrimaryBFactory(module);
    }

    /** Proxies {@link NoticeListModule#provideView()}. */
    public static NoticeListContract.NoticeListView proxyProvideView(NoticeListModule instance) {
        return instance.provideView();
    }
}
