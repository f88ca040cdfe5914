/*
 * Hands out the view held by CaptchaModule: get() goes through provideView, which asks the module
 * and throws if the answer is null. create gives the factory form and proxyProvideView a direct,
 * unchecked call.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.CaptchaContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptchaViewFactory implements Factory<CaptchaContract.CaptchaView> {
    private final CaptchaModule module;

    public CaptchaViewFactory(CaptchaModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CaptchaContract.CaptchaView get() {
        return provideView();
    }

    public CaptchaContract.CaptchaView provideView() {
        // The check runs on every request, so a module built with a null view fails only when the
        // view is first asked for.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CaptchaContract.CaptchaView> create(CaptchaModule module) {
        return new CaptchaViewFactory(module);
    }

    public static CaptchaContract.CaptchaView proxyProvideView(CaptchaModule instance) {
        return instance.provideView();
    }
}
