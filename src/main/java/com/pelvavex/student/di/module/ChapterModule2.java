package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.model.ClassRoomModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hands out the classroom view given to the constructor and binds ClassRoomModel as the contract's
 * model.
 */
@Module
public class ChapterModule2 {
    private ClassRoomContract.ClassRoomView view;

    public ChapterModule2(ClassRoomContract.ClassRoomView view) {
        this.view = view;
    }

    @a_2
    @Provides
    ClassRoomContract.ClassRoomView provideView() {
        return this.view;
    }

    @a_2
    @Provides
    ClassRoomContract.ClassRoomModel provideModel(ClassRoomModel model) {
        return model;
    }
}
