/*
 * Dagger module that keeps the CollectionDetailView passed to its constructor and supplies it,
 * along with a CollectionModel bound as the CollectionDetailContract model, to the activity-scoped
 * graph used by the Wrong factories.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CollectionDetailContract;
import com.pelvavex.student.mvp.model.CollectionModel;
import dagger.Module;
import dagger.Provides;

@Module
public class WrongModule {
    private CollectionDetailContract.CollectionDetailView view;

    /**
     * 构建WrongModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public WrongModule(CollectionDetailContract.CollectionDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CollectionDetailContract.CollectionDetailView getView() {
        return this.view;
    }

    /**
     * Returns the model it receives, only changing its static type to the contract interface.
     */
    @ActivityScope
    @Provides
    CollectionDetailContract.CollectionDetailModel providePresenter(CollectionModel model) {
        return model;
    }

}
