/*
 * Dagger module carrying the UpdateView supplied at construction and offering it, together with an
 * UpdateInfoModel exposed as the UpdateModel contract, to the activity-scoped graph used by the
 * Classify factories.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.UpdateContract;
import com.pelvavex.student.mvp.model.UpdateInfoModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ClassifyModule {
    private UpdateContract.UpdateView view;

    /**
     * 构建ClassifyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ClassifyModule(UpdateContract.UpdateView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UpdateContract.UpdateView getView() {
        return this.view;
    }

    /**
     * Returns the injected model unchanged, only widening its type.
     */
    @ActivityScope
    @Provides
    UpdateContract.UpdateModel providePresenter(UpdateInfoModel model) {
        return model;
    }

}
