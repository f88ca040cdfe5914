/*
 * Keeps the message detail view given at construction and binds CommonModel2 to the
 * MessageDetailModel contract by returning the injected object unchanged.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.MessageDetailContract;
import com.pelvavex.student.mvp.model.CommonModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailModule {
    private MessageDetailContract.MessageDetailView view;

    public MessageDetailModule(MessageDetailContract.MessageDetailView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageDetailContract.MessageDetailView provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    MessageDetailContract.MessageDetailModel provideBinding(CommonModel2 model) {
        return model;
    }
}
