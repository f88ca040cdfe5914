/*
 * Dagger module that keeps the ConsolidationView passed in by its creator and supplies it, along
 * with a ConsolidationModel exposed as the ConsolidationContract model, to the activity-scoped
 * graph; the Note factories call these methods.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ConsolidationContract;
import com.pelvavex.student.mvp.model.ConsolidationModel;
import dagger.Module;
import dagger.Provides;

@Module
public class NoteModule {
    private ConsolidationContract.ConsolidationView view;

    /**
     * 构建NoteModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NoteModule(ConsolidationContract.ConsolidationView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConsolidationContract.ConsolidationView getView() {
        return this.view;
    }

    /**
     * Returns the model it receives, only changing its static type.
     */
    @ActivityScope
    @Provides
    ConsolidationContract.ConsolidationModel providePresenter(ConsolidationModel model) {
        return model;
    }

}
