/*
 * Gives out FormativeModule's view through get(), which calls provideView and throws on null;
 * create and proxyProvideView offer the factory and an unchecked direct call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.FormativeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormativeViewFactory implements Factory<FormativeContract.FormativeView> {
    private final FormativeModule module;

    public FormativeViewFactory(FormativeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FormativeContract.FormativeView get() {
        return provideView();
    }

    public FormativeContract.FormativeView provideView() {
        // The module is asked again on every call, so a null view is only noticed when something
        // first requests it.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FormativeContract.FormativeView> create(FormativeModule module) {
        return new FormativeViewFactory(module);
    }

    public static FormativeContract.FormativeView proxyProvideView(FormativeModule instance) {
        return instance.provideView();
    }
}
