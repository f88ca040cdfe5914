/*
 * Supplies an activity-scoped Dagger graph with the PermissionContract2 view passed to the
 * constructor, and exposes a Dagger-supplied UserListModel as the contract's model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.PermissionContract2;
import com.pelvavex.student.mvp.model.UserListModel;
import dagger.Module;
import dagger.Provides;

@Module
public class DecimalModule {

    private PermissionContract2.PermissionView view;

    public DecimalModule(PermissionContract2.PermissionView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract2.PermissionView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PermissionContract2.PermissionModel provideModel(UserListModel model) {
        // Upcast only; this compiles only while UserListModel implements
        // PermissionContract2.PermissionModel.
        return model;
    }

}
