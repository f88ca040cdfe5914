/*
 * Supplies the LeaveContract pair: the leave view passed to the constructor, and a CourseModel
 * from the graph returned as LeaveContract.LeaveModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.LeaveContract;
import com.pelvavex.student.mvp.model.CourseModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ReportModule2 {
    private LeaveContract.LeaveView view;

    /**
     * Null is accepted here and only fails when ReportModule_ProvideViewFactory.get checks the
     * value.
     */
    public ReportModule2(LeaveContract.LeaveView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LeaveContract.LeaveView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LeaveContract.LeaveModel provideModel(CourseModel model) {
        return model;
    }
}
