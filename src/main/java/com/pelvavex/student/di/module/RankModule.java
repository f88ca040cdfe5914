/*
 * Dagger module that keeps the CollectionView given to its constructor and supplies it, along with
 * a CollectionModel2 bound as the CollectionContract model, to the activity-scoped graph used by
 * the Rank factories.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CollectionContract;
import com.pelvavex.student.mvp.model.CollectionModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class RankModule {
    private CollectionContract.CollectionView view;

    /**
     * 构建RankModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RankModule(CollectionContract.CollectionView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CollectionContract.CollectionView getView() {
        return this.view;
    }

    /**
     * Only widens the type of the injected model.
     */
    @ActivityScope
    @Provides
    CollectionContract.CollectionModel providePresenter(CollectionModel2 model) {
        return model;
    }

}
