/*
 * Supplies an activity-scoped Dagger graph with the TrainingContract view from the constructor, a
 * SpecialModel as the training model, and a DividerItemDecoration built from the activity the view
 * provides.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.TrainingContract;
import com.pelvavex.student.mvp.model.SpecialModel;
import com.pelvavex.student.mvp.ui.view.DividerItemDecoration;
import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {

    private TrainingContract.TrainingView view;

    public ViewModule(TrainingContract.TrainingView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TrainingContract.TrainingView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TrainingContract.TrainingModel provideModel(SpecialModel model) {
        return model;
    }

    //自定义的view
    @ActivityScope
    @Provides
    DividerItemDecoration provideCustomView() {
        // Dereferences the stored view, so a null view throws here; the constant 1 is passed to
        // the decoration as is.
        return new DividerItemDecoration(view.provideActivity(), 1);
    }

}
