/*
 * Supplies an activity-scoped Dagger graph with the LayoutContract view given to the constructor,
 * and exposes a Dagger-supplied ArticleModel as the layout model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.LayoutContract;
import com.pelvavex.student.mvp.model.ArticleModel;
import dagger.Module;
import dagger.Provides;

@Module
public class SeptenaryModule {

    private LayoutContract.LayoutView view;

    public SeptenaryModule(LayoutContract.LayoutView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LayoutContract.LayoutView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LayoutContract.LayoutModel provideModel(ArticleModel model) {
        // Upcast only; ArticleModel must implement LayoutContract.LayoutModel.
        return model;
    }

}
