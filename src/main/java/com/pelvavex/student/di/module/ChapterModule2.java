/*
 * Puts ClassRoomContract into an injection graph. The view is the object handed to the
 * constructor, and the model is a ClassRoomModel that the graph builds and this method returns
 * under its interface type.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.model.ClassRoomModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ChapterModule2 {
    private ClassRoomContract.ClassRoomView view;

    /**
     * A null view is accepted here and only fails later, when ChapterModule_ProvideViewFactory.get
     * checks the value.
     */
    public ChapterModule2(ClassRoomContract.ClassRoomView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClassRoomContract.ClassRoomView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ClassRoomContract.ClassRoomModel provideModel(ClassRoomModel model) {
        return model;
    }
}
