package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.ClassListContract;
import com.pelvavex.student.mvp.model.ExamModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassListModule {
    private ClassListContract.ClassListView view;

    /**
     * provideView returns this view unchanged, so a null here breaks the view binding.
     */
    public ClassListModule(ClassListContract.ClassListView view) {
        this.view = view;
    }

    @a_2
    @Provides
    ClassListContract.ClassListView provideView(){
        return view;
    }

    @a_2
    @Provides
    ClassListContract.ClassListModel provideModel(ExamModel model){
        return model;
    }
}
