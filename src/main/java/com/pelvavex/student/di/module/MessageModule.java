package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract;
import com.pelvavex.student.mvp.model.ExclusiveTitleModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the exclusive title view given at construction and hands out ExclusiveTitleModel as the
 * message model.
 */
@Module
public class MessageModule {
    private ExclusiveTitleContract.ExclusiveTitleView view;

    public MessageModule(ExclusiveTitleContract.ExclusiveTitleView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    ExclusiveTitleContract.ExclusiveTitleView provideView() {
        // The constructor argument is returned unchanged, so a null view fails in the factory's
        // get().
        return view;
    }

    @Provides
    @ActivityScope
    ExclusiveTitleContract.ExclusiveTitleModel provideMessageModel(ExclusiveTitleModel model) {
        return model;
    }
}
