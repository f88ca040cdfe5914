/*
 * Supplies the LeaveRecordContract pair: the leave-record view passed to the constructor, and a
 * LeaveRecordModel from the graph returned under the contract's LeaveRecordModel interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.LeaveRecordContract;
import com.pelvavex.student.mvp.model.LeaveRecordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScoreModule3 {
    private LeaveRecordContract.LeaveRecordView view;

    /**
     * Null is accepted here and only fails when ScoreModule_ProvideViewFactory.get checks the
     * value.
     */
    public ScoreModule3(LeaveRecordContract.LeaveRecordView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LeaveRecordContract.LeaveRecordView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LeaveRecordContract.LeaveRecordModel provideModel(LeaveRecordModel model) {
        return model;
    }
}
