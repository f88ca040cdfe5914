/*
 * Binds a class-list screen for Dagger: the constructor's view becomes ClassListView, and an
 * injected ExamModel is handed out as ClassListModel, both kept once per activity-scoped
 * component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ClassListContract;
import com.pelvavex.student.mvp.model.ExamModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassListModule {
    private ClassListContract.ClassListView view;

    public ClassListModule(ClassListContract.ClassListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClassListContract.ClassListView provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    ClassListContract.ClassListModel provideModel(ExamModel model){
        return model;
    }
}
