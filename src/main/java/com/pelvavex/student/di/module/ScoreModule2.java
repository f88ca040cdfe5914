/*
 * Module that binds the WebView2 view given to its constructor and passes the injected CommonModel
 * through unchanged as the WebModel, both under activity scope.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.WebContract;
import com.pelvavex.student.mvp.model.CommonModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScoreModule2 {
    /**
     * If this is null, ScoreViewProvideFactory.get() throws instead of returning it.
     */
    private WebContract.WebView2 view;

    public ScoreModule2(WebContract.WebView2 view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    WebContract.WebView2 provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    WebContract.WebModel provideScoreModel(CommonModel model) {
        return model;
    }
}
