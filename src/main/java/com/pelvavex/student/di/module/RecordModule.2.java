package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.pelvavex.student.mvp.contract.RecordContract;
import com.pelvavex.student.mvp.model.RecordModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RecordModule {
    private RecordContract.RecordView view;

    /**
     * A null here makes the view factory's get throw.
     */
    public RecordModule(RecordContract.RecordView view) {
        this.view = view;
    }

    @a_2
    @Provides
    RecordContract.RecordView provideView(){
        return view;
    }

    @a_2
    @Provides
    RecordContract.RecordModel provideModel(RecordModel model){
        return model;
    }
}
