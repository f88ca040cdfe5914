/*
 * Supplies an activity-scoped Dagger graph with the CartContract view passed to the constructor,
 * and exposes a Dagger-supplied VersionModel as the cart model.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.CartContract;
import com.pelvavex.student.mvp.model.VersionModel;
import dagger.Module;
import dagger.Provides;

@Module
public class NonaryModule {

    private CartContract.CartView view;

    public NonaryModule(CartContract.CartView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CartContract.CartView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CartContract.CartModel provideModel(VersionModel model) {
        // Upcast only; VersionModel must implement CartContract.CartModel.
        return model;
    }

}
