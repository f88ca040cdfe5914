/*
 * Shows two titled tabs backed by a ViewPager whose adapter is injected rather than created here.
 * setupActivityComponent injects the pager adapter and the fragment array through
 * CollectionActivityComponent with a CollectionExamModule given this activity twice, and initData
 * then attaches the adapter to the pager and connects the tab layout to it. The loading hooks do
 * nothing, and messages are shown as toasts.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.CollectionActivityComponent;
import com.pelvavex.student.di.module.CollectionExamModule;
import com.pelvavex.student.mvp.contract.NoticeContract;
import com.pelvavex.student.mvp.presenter.ListPresenter;
import com.pelvavex.student.mvp.ui.view.MyTabLayout;

import javax.inject.Inject;

public class CollectionActivity extends BaseActivity<ListPresenter> implements NoticeContract.NoticeView {

    /**
     * Tab titles in tab order; setTitleArr applies them to the tabs bound to the pager.
     */
    private final static String[] titles = {"题目", "讲义"};

    @BindView(R.id.contentVP)
    ViewPager mContentVP;
    @BindView(R.id.tabLayout)
    MyTabLayout mTabLayout;
    @Inject
    FragmentPagerAdapter pagerAdapter;
    @Inject
    BaseFragment[] fragments;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CollectionActivityComponent
                .builder()
                .appComponent(appComponent)
                .collectionModule(new CollectionExamModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The pager must have its adapter before the tab layout is attached to it in the lines
        // below.
        mContentVP.setAdapter(pagerAdapter);
        mContentVP.setCurrentItem(0);
        // A limit of 2 keeps up to two pages on each side alive, so with two tabs neither page is
        // torn down when the user switches.
        mContentVP.setOffscreenPageLimit(2);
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
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

}
