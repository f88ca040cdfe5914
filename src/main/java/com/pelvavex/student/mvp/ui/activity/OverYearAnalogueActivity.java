package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.b.a.a_2;
import com.jess.arms.base.c;
import com.jess.arms.f.h;
import com.jess.arms.f.j;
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
public class OverYearAnalogueActivity extends c<TabPagerPresenter> implements AvatarView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.switchmultibutton)
    SwitchMultiButton mSwitchmultibutton;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    public void a(a_2 appComponent) {
        OverYearAnalogueComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new AvatarModule(this))
                .build().inject(this);
    }

    @Override
    public int a(Bundle savedInstanceState) {
        return R.layout.activity_over_year_analogue;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // A tab switch moves the pager. The page listener set in setAdapter moves the tab back,
        // which keeps the two in sync.
        mSwitchmultibutton.setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
            @Override
            public void onSwitch(int position, String tabText) {
                mViewpager.setCurrentItem(position);
            }
        });
        // The presenter builds the pager adapter and hands it back through setAdapter.
        g_.setupAdapter();
    }

    /**
     * No loading indicator is shown on this screen; both show and hide do nothing.
     */
    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void b(@NonNull String message) {
        // The message goes to h.a and is also shown as a toast.
        h.a(message);
        ToastUtils.showToast(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        h.a(intent);
        j.a(intent);
    }

    @Override
    public void d() {
        finish();
    }


    /**
     * Returns this activity itself as the c instance.
     */
    @Override
    public c createAdapter() {
        return this;
    }



    @Override
    public void setAdapter(YearPagerAdapter mAdapter) {
        mViewpager.setAdapter(mAdapter);
        // setOnPageChangeListener replaces any listener set before. Calling setAdapter again still
        // leaves exactly one listener.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab selection in line when the user swipes pages.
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
