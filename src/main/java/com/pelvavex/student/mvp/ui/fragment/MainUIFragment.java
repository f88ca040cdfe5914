/*
 * Hosts the home screen's three top-level tabs. A ViewPager is fed by an injected pager adapter,
 * and a MagicIndicator header is linked to that pager; its title views and underline are built
 * here. Tapping a title sets the pager item, and ViewPagerHelper moves the indicator as pages
 * change. The change-course icon opens the course-switch screen. The child fragments and the
 * adapter come from the component built in setupFragmentComponent.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.component.MainUIComponentImpl;
import com.pelvavex.student.di.module.PracticeTabModule;
import com.pelvavex.student.mvp.contract.DownloadContract;
import com.pelvavex.student.mvp.presenter.SimplePresenter3;
import com.pelvavex.student.mvp.ui.activity.SwitchCourseActivity;
import com.pelvavex.student.mvp.ui.view.ScaleTitleView;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainUIFragment extends com.jess.arms.base.BaseFragment<SimplePresenter3> implements DownloadContract.DownloadView {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.mainVP)
    ViewPager mViewPager;

    /**
     * The indicator's tab count is this array's length, and each index here is also the pager item
     * a title tap selects.
     */
    private static final int[] tabTitleIds = {R.string.home_tab_practise, R.string.home_tab_mistake, R.string.home_tab_record};
    @Inject
    com.jess.arms.base.BaseFragment[] fragments;
    @Inject
    FragmentPagerAdapter pagerAdapter;

    public static MainUIFragment newInstance() {
        MainUIFragment fragment = new MainUIFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        MainUIComponentImpl.builder()
                .setAppComponent(appComponent)
                .setMainUIModule(new PracticeTabModule(this, getChildFragmentManager()))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_ui, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // A limit of 3 pages on each side keeps all three tabs alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(3);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
        // Sets where the selected title settles horizontally when the title strip has to scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleIds.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView colorTransitionPagerTitleView = new ScaleTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitleIds[index]);
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setPadding(40, 0, 40, 0);
                // Unselected titles use a partly transparent white and change to solid white when
                // selected.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#d9ffffff"));
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 3dp tall and 23dp wide with a 2dp corner radius, converted to pixels
                // for the device's density.
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 23));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
                // Separate interpolators for the start and end edges make the line stretch and
                // then contract as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.WHITE);

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Connects the pager's scroll and page-selection callbacks to the indicator, so it follows
        // swipes as well as taps.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        // Unlike MainPracticeFragment, this view does show the message, as a snackbar.
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.changeCourseIV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeCourseIV:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), SwitchCourseActivity.class);
                break;
        }
    }
}
