/*
 * Yields the PermissionContract2 model by asking the Provider for a UserListModel and handing it
 * to DecimalModule.provideModel, throwing if the module returns null. get() and create() do this
 * work on every call and keep no instance, while the static proxy calls the module directly with a
 * caller-supplied model and no null check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.PermissionContract2;
import com.pelvavex.student.mvp.model.UserListModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDecimalAFactory
        implements Factory<PermissionContract2.PermissionModel> {

    private final DecimalModule module;

    private final Provider<UserListModel> modelProvider;

    @Override
    public PermissionContract2.PermissionModel get() {
        return create();
    }

    public ProvideDecimalAFactory(DecimalModule module, Provider<UserListModel> modelProvider) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as an
        // exception at the first create().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public PermissionContract2.PermissionModel create() {
        return Preconditions.checkNotNull(
                module.provideModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PermissionContract2.PermissionModel> create(
            DecimalModule module, Provider<UserListModel> modelProvider) {
        return new ProvideDecimalAFactory(module, modelProvider);
    }

    /** Proxies {@link DecimalModule#provideModel(UserListModel)}. */
    public static PermissionContract2.PermissionModel proxyProvideModel(
            DecimalModule instance, UserListModel model) {
        return instance.provideModel(model);
    }
}
