/*
 * Builds a two-page pager for the record screen. provideFragments fills the module's fragments
 * array with two new RecordFragment instances. provideAdapter returns a FragmentPagerAdapter that
 * reads pages straight from that same array, without copying it, so provideFragments must run
 * before the adapter is asked for an item, or getItem returns null.
 */
package com.pelvavex.student.di.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.EmptyContract;
import com.pelvavex.student.mvp.model.SimpleModel;
import com.pelvavex.student.mvp.ui.fragment.RecordFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class RecordFragmentModule {
    private EmptyContract.EmptyView view;
    private FragmentActivity activity;

    public RecordFragmentModule(EmptyContract.EmptyView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }


    /**
     * Fixed length of 2, so getCount always reports 2 pages; both slots stay null until
     * provideFragments runs, and each call replaces them with new instances.
     */
    BaseFragment[] fragments = new BaseFragment[2];


    @Provides
    @ActivityScope
    BaseFragment[] provideFragments() {
        // Index 0 gets setData(2) and index 1 gets setData(1); swapping them changes which page
        // receives which value.
        fragments[0] = RecordFragment.newInstance();
        fragments[0].setData(2);
        fragments[1] = RecordFragment.newInstance();
        fragments[1].setData(1);
        return fragments;
    }

    @Provides
    @ActivityScope
    FragmentPagerAdapter provideAdapter() {

        // The activity's support fragment manager is read when the adapter is created, so activity
        // must be non-null at that point.
        return new FragmentPagerAdapter(activity.getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Valid only for positions 0 and 1; any other position throws
                // ArrayIndexOutOfBoundsException.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };
    }

    @Provides
    @ActivityScope
    EmptyContract.EmptyView provideView() {
        return view;
    }

    @Provides
    @ActivityScope
    EmptyContract.EmptyModel provideModel(SimpleModel model) {
        return model;
    }
}
