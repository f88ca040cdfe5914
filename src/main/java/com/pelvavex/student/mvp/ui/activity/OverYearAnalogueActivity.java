/*
 * Shows pages in a ViewPager under a SwitchMultiButton tab strip and keeps the two in step:
 * choosing a tab moves the pager, and selecting a page marks the tab with the same index. initData
 * installs the tab listener and then calls the presenter's setupAdapter. setAdapter installs the
 * given YearPagerAdapter together with the page listener. The back image closes the screen.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.OverYearAnalogueComponent;
import com.pelvavex.student.di.module.AvatarModule;
import com.pelvavex.student.mvp.contract.AvatarContract.AvatarView;
import com.pelvavex.student.mvp.presenter.TabPagerPresenter;
import com.pelvavex.student.mvp.ui.adapter.YearPagerAdapter;
import com.pelvavex.student.mvp.ui.view.SwitchMultiButton;

/**
 * 往年模拟
 */
public class OverYearAnalogueActivity extends BaseActivity<TabPagerPresenter> implements AvatarView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.switchmultibutton)
    SwitchMultiButton mSwitchmultibutton;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        OverYearAnalogueComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new AvatarModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_over_year_analogue;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mSwitchmultibutton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                // The tab position is used directly as the page index, so tab order must match the
                // adapter's page order.
                mViewpager.setCurrentItem(position);
            }
        });
        mPresenter.setupAdapter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message goes to Preconditions.checkNotNull and is also shown as a toast.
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


    @Override
    public BaseActivity createAdapter() {
        return this;
    }



    @Override
    public void setAdapter(YearPagerAdapter mAdapter) {
        mViewpager.setAdapter(mAdapter);
        // setOnPageChangeListener replaces any earlier listener, so calling setAdapter again still
        // leaves exactly one page listener.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is passed back as the tab index, mirroring the tab listener in
                // initData.
                mSwitchmultibutton.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({ R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
