/*
 * Shows the exclusive classroom screen, a set of pages with icon-and-text tabs. initData asks the
 * presenter for page titles. The ExclusiveTitleView callbacks setupPages and showTitle then fill
 * in the pages or switch the status overlays. setupPages attaches the pager adapter and builds a
 * MagicIndicator navigator: each tab recolours its text when selected and scales its icon while
 * the user swipes. showTitle turns negative status codes into the loading, error or empty overlay,
 * and tapping the error overlay hides it and sends the title request again.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.pelvavex.student.R;
import com.pelvavex.student.component.DaggerExclusiveClassroomComponent;
import com.pelvavex.student.di.module.MessageModule;
import com.pelvavex.student.mvp.contract.ExclusiveTitleContract.ExclusiveTitleView;
import com.pelvavex.student.mvp.presenter.ExclusiveTitlePresenter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 专属教室
 */
public class ExclusiveClassroomActivity extends BaseActivity<ExclusiveTitlePresenter> implements ExclusiveTitleView {

    @BindView(R.id.resultLayout)//加载状态
    View mViewLoading;

    @BindView(R.id.view_load_error)//加载错误
    ResultInfoLayout mViewLoadError;

    @BindView(R.id.view_empty_data)//加载无数据
    ResultInfoLayout mViewEmptyData;

    @BindView(R.id.classRoomVP)//具体内容
    ViewPager mClassRoomVP;

    @BindView(R.id.magicIndicator)//标题指示器
    MagicIndicator mMagicIndicator;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The presenter must be injected here, because initData calls mPresenter as soon as the
        // layout is bound.
        DaggerExclusiveClassroomComponent.builder().setAppComponent(appComponent).setModule(new MessageModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exclusive_classroom;
    }

    /**
     * Calls the presenter only; the pages and tabs are built later in setupPages.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //请求页面标题数据
        mPresenter.requestTitles();
    }

    @Override
    public void showLoading() {
        // The dialog is shown with a null second argument.
        LoadingDialog.show(this, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent activity) {
        Preconditions.checkNotNull(activity);
        com.jess.arms.utils.ArmsUtils.startActivity(activity);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Gives the caller this activity itself, typed as BaseActivity.
     */
    @Override
    public BaseActivity getAdapter() {
        return this;
    }

    /**
     * Holds five tab icons in tab order. A tab beyond the fifth reuses the last icon (see
     * getTitleView).
     */
    private int[] tabIcons = {R.drawable.ic_exclusive_recently_hit, R.drawable.ic_exclusive_entrance_ic_guidance, R.drawable.ic_exclusive_network_class,
            R.drawable.ic_exclusive_guidance_apply, R.drawable.ic_exclusive_ultimate_prediction};

    @Override
    public void setupPages(final String[] titles, FragmentPagerAdapter adapter) {
        //设置ViewPager相关
        mClassRoomVP.setAdapter(adapter);
        mClassRoomVP.setCurrentItem(0);
        // With a limit of 5, pages up to five positions from the current page are kept alive. With
        // six pages or fewer, no page is ever destroyed.
        mClassRoomVP.setOffscreenPageLimit(5);

        //实例化标题指示器Navigator，并进行适配器相关设置
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);//设置自动调节
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of tabs comes from the titles passed to setupPages, not from the
                // number of icons.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);//获取标题
                // Because no parent is passed when inflating, the layout params on the tab
                // layout's root are not applied.
                View tabView = LayoutInflater.from(context).inflate(R.layout.layout_tab_with_img, null);//获取标题内容View
                final ImageView iconView = tabView.findViewById(R.id.title_img);//获取标题图片
                final TextView titleText = tabView.findViewById(R.id.title_text);//获取标题文字
                // With seven titles, for example, tabs 5 and 6 both show
                // ic_exclusive_ultimate_prediction, because the last icon is used for any index of
                // 5 or more.
                if (index < tabIcons.length) {
                    iconView.setImageResource(tabIcons[index]);//设置标题图标
                } else {
                    iconView.setImageResource(tabIcons[tabIcons.length - 1]);//设置标题图标
                }
                titleText.setText(titles[index]);//设置标题文字
                titleView.setContentView(tabView);//将标题内容添加到标题视图当中

                //监听标题变化，标题被选中时图片放大变色，未被选中时图片恢复原样
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // The selected text colour is the same as the indicator line colour set in
                        // getIndicator.
                        titleText.setTextColor(Color.parseColor("#619FFF"));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleText.setTextColor(Color.parseColor("#888888"));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                        // The fraction v runs from 0 to 1 as this tab is left, so the scale falls
                        // from 1.1 to 0.9. At v = 0.5 it is 1.0.
                        iconView.setScaleX(1.1f - (1.1f - 0.9f) * v);
                        iconView.setScaleY(1.1f - (1.1f - 0.9f) * v);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                        // This mirrors onLeave: the scale rises from 0.9 to 1.1 as v goes from 0
                        // to 1, so the tab being entered grows while the tab being left shrinks.
                        iconView.setScaleX(0.9f + (1.1f - 0.9f) * v);
                        iconView.setScaleY(0.9f + (1.1f - 0.9f) * v);
                    }
                });

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab only moves the pager; the indicator follows through the
                        // ViewPagerHelper binding.
                        mClassRoomVP.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);//标题下方指示器宽度跟随标题宽度
                indicator.setMode(0);//设置标题下方指示器宽度
                indicator.setLineHeight(UIUtil.dip2px(context, 3));//设置标题下方指示器高度
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));//设置标题下方指示器变成圆边
                // The line's two ends use different interpolators, so during a swipe one end moves
                // ahead of the other and the line stretches before it settles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#619FFF"));
                return indicator;
            }
        });

        mMagicIndicator.setNavigator(commonNavigator);
        // Pager scroll and selection events now drive the navigator, which calls the onEnter,
        // onLeave, onSelected and onDeselected listeners.
        ViewPagerHelper.bind(mMagicIndicator, mClassRoomVP);
    }

    @Override
    public void showTitle(int page, String title) {
        // Any negative code shows the resultLayout container, and zero or more hides it. For page
        // = -1, the container and the error view are shown and the empty view stays hidden. The
        // title argument is not read here.
        mViewLoading.setVisibility(page < 0 ? View.VISIBLE : View.GONE);//加载中
        mViewLoadError.setVisibility(View.GONE);
        mViewEmptyData.setVisibility(View.GONE);
        switch (page) {
            case -1://加载错误
                mViewLoadError.setVisibility(View.VISIBLE);
                break;
            case -2://无数据
                mViewEmptyData.setVisibility(View.VISIBLE);
                break;
            // Codes -2 and -3 give the same result: the empty-data view.
            case -3://因条件筛选出现无数据情况
                mViewEmptyData.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only the error view is registered, so taps on the empty-data view do nothing here.
     */
    @OnClick({R.id.view_load_error})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.view_load_error://加载错误
                // The overlays are hidden before the request is sent again; how the next result
                // appears is left to the following showTitle call.
                mViewLoading.setVisibility(View.GONE);
                mViewLoadError.setVisibility(View.GONE);
                mPresenter.requestTitles();
                break;
        }
    }
}
