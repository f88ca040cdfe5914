/*
 * Builds a three-page pager whose two providers share state through the fragments field.
 * provideFragments fills that array with a new MainPracticeFragment, MistakesCollectionFragment
 * and RecordFragment. provideAdapter returns a FragmentPagerAdapter on the given FragmentManager
 * that reads the same array on every getItem and getCount, so it always shows whatever
 * provideFragments stored last. The download view and ExamPaperModel bindings do not touch the
 * pager.
 */
package com.pelvavex.student.di.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.base.BaseFragment;
import com.pelvavex.student.mvp.contract.DownloadContract;
import com.pelvavex.student.mvp.model.ExamPaperModel;
import com.pelvavex.student.mvp.ui.fragment.MainPracticeFragment;
import com.pelvavex.student.mvp.ui.fragment.MistakesCollectionFragment;
import com.pelvavex.student.mvp.ui.fragment.RecordFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class PracticeTabModule {
    private DownloadContract.DownloadView view;
    private FragmentManager fragmentManager;

    /**
     * The FragmentManager is kept so that provideAdapter can build each adapter on it.
     */
    public PracticeTabModule(DownloadContract.DownloadView view, FragmentManager fragmentManager) {
        this.view = view;
        this.fragmentManager = fragmentManager;
    }

    @ActivityScope
    @Provides
    DownloadContract.DownloadView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    DownloadContract.DownloadModel provideModel(ExamPaperModel model) {
        return model;
    }

    /**
     * Package-private and sized at three slots when the module is built. Every provideFragments
     * call overwrites these same slots and returns this same array, so the array held by an
     * earlier caller changes too.
     */
    BaseFragment[] fragments = new BaseFragment[3];

    @ActivityScope
    @Provides
    BaseFragment[] provideFragments() {
        // Creates new instances on each call; the fragments they replace drop out of the array.
        fragments[0] = MainPracticeFragment.newInstance();
        fragments[1] = MistakesCollectionFragment.newInstance();
        fragments[2] = RecordFragment.newInstance();
        return fragments;
    }

    @ActivityScope
    @Provides
    FragmentPagerAdapter provideAdapter() {
        // Pages go into the host fragment's child manager, whose transactions run apart from the
        // activity's; getItem returns null for any slot until provideFragments has run.
        return new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Valid positions are 0 to 2; any other value throws
                // ArrayIndexOutOfBoundsException.
                return fragments[position];
            }

            @Override
            public int getCount() {
                // Always 3, fixed by the array size, even while the slots are still empty.
                return fragments.length;
            }
        };
    }
}
