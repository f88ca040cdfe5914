/*
 * Dagger module that keeps the ClassHomeView handed to its constructor and offers it, together
 * with a HomeModel2 bound as the ClassHomeModel contract, to the activity-scoped graph read by the
 * Chapter factories.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ClassHomeContract;
import com.pelvavex.student.mvp.model.HomeModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class ChapterModule {
    private ClassHomeContract.ClassHomeView view;

    /**
     * 构建ChapterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChapterModule(ClassHomeContract.ClassHomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ClassHomeContract.ClassHomeView getView() {
        return this.view;
    }

    /**
     * Binds the concrete HomeModel2 to the contract type by returning it unchanged.
     */
    @ActivityScope
    @Provides
    ClassHomeContract.ClassHomeModel providePresenter(HomeModel2 model) {
        return model;
    }

}
