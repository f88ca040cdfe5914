/*
 * Keeps the captcha screen's view for injection, and binds SearchModel to the CaptchaModel
 * contract by returning the injected object unchanged.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CaptchaContract;
import com.pelvavex.student.mvp.model.SearchModel;
import dagger.Module;
import dagger.Provides;

@Module
public class CaptchaModule {
    private CaptchaContract.CaptchaView view;

    public CaptchaModule(CaptchaContract.CaptchaView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CaptchaContract.CaptchaView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    CaptchaContract.CaptchaModel provideBinding(SearchModel model) {
        return model;
    }
}
