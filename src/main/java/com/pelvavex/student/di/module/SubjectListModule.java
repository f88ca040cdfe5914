package com.pelvavex.student.di.module;

import com.jess.arms.b.c.a_2;
import com.jess.arms.base.f;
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

    @a_2
    @Provides
    HomeContract.HomeView provideView() {
        return this.view;
    }

    @a_2
    @Provides
    HomeContract.HomeModel provideModel(HomeModel model) {
        return model;
    }

    /**
     * Builds two new SubjectListFragment instances on every call; their order in the array is
     * fixed.
     */
    @a_2
    @Provides
    f[] provideFragments() {
        f[] fragments = new f[]
                {
                        SubjectListFragment.newInstance(),
                        SubjectListFragment.newInstance()
                };
        // Index 0 receives 1 and index 1 receives 2, so swapping the entries swaps these values.
        fragments[0].a(1);
        fragments[1].a(2);
        return fragments;
    }
}
