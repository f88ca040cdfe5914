/*
 * Binds a code screen for Dagger, returning the constructor's view as CodeView and an injected
 * ReadModel as CodeModel; ActivityScope keeps one of each per scoped component.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CodeContract;
import com.pelvavex.student.mvp.model.ReadModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeModule {
    private CodeContract.CodeView view;

    public CodeModule(CodeContract.CodeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CodeContract.CodeView provideView(){
        return view;
    }

    @ActivityScope
    @Provides
    CodeContract.CodeModel provideModel(ReadModel model){
        return model;
    }
}
