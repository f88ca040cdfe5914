package com.pelvavex.student.di.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.NoticeContract;
import com.pelvavex.student.mvp.model.SettingsModel;
import com.pelvavex.student.mvp.ui.fragment.CollectionExamFragment;
import com.pelvavex.student.mvp.ui.fragment.CollectionPDFFragment;
import dagger.Module;
import dagger.Provides;

@Module
public class CollectionExamModule {
    private NoticeContract.NoticeView view;
    private FragmentActivity activity;
    /**
     * One slot per page (questions, handouts); provideFragments fills them and the adapter reads
     * this same array, so getCount is always 2.
     */
    com.jess.arms.base.BaseFragment[] fragments = new com.jess.arms.base.BaseFragment[2];



    /**
     * 构建CollectionExamModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CollectionExamModule(NoticeContract.NoticeView view, FragmentActivity activity) {
        this.view = view;
        this.activity=activity;

    }


    @ActivityScope
    @Provides
    com.jess.arms.base.BaseFragment[] provideFragments(){
        // Every call puts new fragments in the slots and returns the same array, not a copy.
        fragments[0] = CollectionExamFragment.newInstance();
        fragments[1] = CollectionPDFFragment.newInstance();

        return fragments;
    }

    @ActivityScope
    @Provides
    FragmentPagerAdapter provideAdapter(){
        // The activity must be non-null here, since its support fragment manager backs the
        // adapter.
        return new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The slots stay null until provideFragments has run.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };
    }




    @ActivityScope
    @Provides
    NoticeContract.NoticeView getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NoticeContract.NoticeModel providePresenter(SettingsModel model) {
        return model;
    }

}
