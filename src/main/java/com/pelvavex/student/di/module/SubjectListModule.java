/*
 * Supplies the HomeContract pair plus an array of two fragments. Unlike PracticeTabModule,
 * provideFragments keeps no state. Each call builds a new array of two SubjectListFragment
 * instances, and setData gives the first the value 1 and the second the value 2. Callers therefore
 * never share an array, and each call costs two new fragments.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.base.BaseFragment;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.model.HomeModel;
import com.pelvavex.student.mvp.ui.fragment.SubjectListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SubjectListModule implements AppConstants {
    private HomeContract.HomeView view;

    public SubjectListModule(HomeContract.HomeView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.HomeView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.HomeModel provideModel(HomeModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    BaseFragment[] provideFragments() {
        // Both entries come from the same no-argument factory method, so in this code only the
        // setData call that follows sets them apart.
        BaseFragment[] fragments = new BaseFragment[]
                {
                        SubjectListFragment.newInstance(),
                        SubjectListFragment.newInstance()
                };
        // Index 0 gets 1 and index 1 gets 2; swapping these two calls swaps which slot is set up
        // with which value.
        fragments[0].setData(1);
        fragments[1].setData(2);
        return fragments;
    }
}
