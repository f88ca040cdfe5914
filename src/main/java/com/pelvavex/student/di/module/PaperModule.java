/*
 * Dagger module that holds a ClassRoomContract2 view supplied at construction and provides it,
 * plus a ClassRoomModel2 bound as the contract's model, to the activity-scoped graph read by the
 * Paper factories.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ClassRoomContract2;
import com.pelvavex.student.mvp.model.ClassRoomModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class PaperModule {
    private ClassRoomContract2.ClassRoomView view;

    /**
     * 构建PaperModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PaperModule(ClassRoomContract2.ClassRoomView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClassRoomContract2.ClassRoomView getView() {
        return this.view;
    }

    /**
     * Passes the injected ClassRoomModel2 through unchanged.
     */
    @ActivityScope
    @Provides
    ClassRoomContract2.ClassRoomModel providePresenter(ClassRoomModel2 model) {
        return model;
    }

}
