/*
 * Yields the NoticeListContract model by pulling a SettingsModel3 from its Provider and passing it
 * to NoticeListModule.provideModel, then rejecting a null result with NullPointerException. Each
 * get() repeats both steps since the factory keeps no result; the static create wraps a module and
 * provider in a new factory.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.NoticeListContract;
import com.pelvavex.student.mvp.model.SettingsModel3;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePrimaryAFactory implements Factory<NoticeListContract.NoticeListModel> {

    private final NoticeListModule module;

    private final Provider<SettingsModel3> modelProvider;

    @Override
    public NoticeListContract.NoticeListModel get() {
        return create();
    }

    public ProvidePrimaryAFactory(NoticeListModule module, Provider<SettingsModel3> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public NoticeListContract.NoticeListModel create() {
        // modelProvider.get() runs first, so an error building SettingsModel3 appears before the
        // module is consulted.
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NoticeListContract.NoticeListModel> create(
            NoticeListModule module, Provider<SettingsModel3> modelProvider) {
        return new ProvidePrimaryAFactory(module, modelProvider);
    }

    /** Proxies {@link NoticeListModule#provideModel(SettingsModel3)}. */
    public static NoticeListContract.NoticeListModel proxyProvideModel(
            NoticeListModule instance, SettingsModel3 model) {
        return instance.provideModel(model);
    }
}
