/*
 * Feeds the single-choice screen's graph: provideView returns the
 * ItemListenerContract.ItemListenerView stored at construction, and provideModel hands the
 * injected NoticeModel back unchanged as the ItemListenerContract.ItemListenerModel.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ItemListenerContract;
import com.pelvavex.student.mvp.model.NoticeModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the single-choice view given at construction and hands out NoticeModel as the item-listener model.
 */
@Module
public class SingleChoiceModule {
    /**
     * Set only by the constructor; a null view makes the view factory's get() throw.
     */
    private ItemListenerContract.ItemListenerView view;

    public SingleChoiceModule(ItemListenerContract.ItemListenerView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ItemListenerContract.ItemListenerView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ItemListenerContract.ItemListenerModel provideModel(NoticeModel model) {
        return model;
    }
}
