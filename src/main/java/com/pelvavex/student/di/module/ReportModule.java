/*
 * Dagger module that keeps the SubClassView handed to its constructor and offers it, with a
 * SubClassModel2 bound as the SubClassContract model, to the activity-scoped graph read by the
 * Report factories.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SubClassContract;
import com.pelvavex.student.mvp.model.SubClassModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule {
    private SubClassContract.SubClassView view;

    /**
     * 构建ReportModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReportModule(SubClassContract.SubClassView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SubClassContract.SubClassView getView() {
        return this.view;
    }

    /**
     * Returns the injected model unchanged, only widening its type.
     */
    @ActivityScope
    @Provides
    SubClassContract.SubClassModel providePresenter(SubClassModel2 model) {
        return model;
    }

}
