/*
 * Builds the exam record screen as two swipeable pages with a custom tab strip whose labels come
 * from a fixed two-entry array. In setupActivityComponent, Dagger receives a RecordFragmentModule
 * built from this activity and injects the pager adapter and the fragment array. initData uses the
 * injected adapter and the bound views, so it has to run after both injection and view binding.
 * This screen has no loading indicator, so showLoading and hideLoading do nothing.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerExamRecordComponent;
import com.pelvavex.student.di.module.RecordFragmentModule;
import com.pelvavex.student.mvp.contract.EmptyContract.EmptyView;
import com.pelvavex.student.mvp.presenter.SimplePresenter;
import com.pelvavex.student.mvp.ui.view.MyTabLayout;

import javax.inject.Inject;

/**
 * 我的考试（记录）
 */
public class ExamRecordActivity extends BaseActivity<SimplePresenter> implements EmptyView{

    @BindView(R.id.contentVP)
    ViewPager mContentVP;//内容ViewPager

    @BindView(R.id.tabLayout)
    MyTabLayout mTabLayout;//自定义TabLayout

    /**
     * The tab labels, in page order, that setTitleArr passes to MyTabLayout.
     */
    private static final String[] titles = { "专项试题", "套卷练习"};

    @Inject
    FragmentPagerAdapter pagerAdapter;//ViewPager适配器

    /**
     * Injected by the same component that supplies pagerAdapter.
     */
    @Inject
    BaseFragment[] fragments;//所有Fragment

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The app component must be set on the builder before build(). The activity is passed
        // twice to the module constructor.
        DaggerExamRecordComponent.builder().setAppComponent(appComponent).setModule(new RecordFragmentModule(this,this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exam_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContentVP.setAdapter(pagerAdapter);//初始化适配器
        mContentVP.setCurrentItem(0);//设置默认选择
        // A limit of 2 is at least the page count of 2, so neither page is destroyed when the user
        // switches between them.
        mContentVP.setOffscreenPageLimit(2);//设置页面预加载项
        mTabLayout.setViewPager(mContentVP);
        mTabLayout.setTitleArr(titles);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message makes checkNotNull throw, so no snackbar is shown.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent activity) {
        Preconditions.checkNotNull(activity);
        com.jess.arms.utils.ArmsUtils.startActivity(activity);
    }

    /**
     * killMyself() only closes the screen. No result is set.
     */
    @Override
    public void killMyself() {
        // Only finishes the activity.
        finish();
    }
}
