/*
 * get() returns SettingsModule's view through provideView, which asks the module and throws when
 * the view is null. create builds the factory, and proxyProvideView returns the view without
 * checking it.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SettingsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewFactory implements Factory<SettingsContract.SettingsView> {
    private final SettingsModule module;

    public SettingsViewFactory(SettingsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingsContract.SettingsView get() {
        return provideView();
    }

    public SettingsContract.SettingsView provideView() {
        // The check repeats on each request, so a module made with a null view fails only when the
        // view is first requested.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsContract.SettingsView> create(SettingsModule module) {
        return new SettingsViewFactory(module);
    }

    public static SettingsContract.SettingsView proxyProvideView(SettingsModule instance) {
        return instance.provideView();
    }
}
