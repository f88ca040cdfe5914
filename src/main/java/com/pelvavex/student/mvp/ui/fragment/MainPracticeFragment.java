/*
 * Shows the practice home page: a pull-to-refresh scroll area with shortcut entries that open
 * exercise, simulation and past-paper screens, and two tab buttons that swap between injected
 * child list fragments. Each tab button exists twice, once inline in the medium bar and once in a
 * floating bar. The floating bar appears when the page has scrolled past the inline bar's top.
 * updateTabState keeps both copies checked alike, then showUnread swaps the child fragment. A
 * pull-to-refresh posts a PageConfig event for the current list, and a PageConfig whose loading
 * flag is false ends the refresh animation.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.student.R;
import com.pelvavex.student.app.event.PageConfig;
import com.pelvavex.student.component.MainPracticeComponentImpl;
import com.pelvavex.student.di.module.SubjectListModule;
import com.pelvavex.student.mvp.contract.HomeContract;
import com.pelvavex.student.mvp.presenter.AssessmentPresenter2;
import com.pelvavex.student.mvp.model.entity.BannerEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.OverYearAnalogueActivity;
import com.pelvavex.student.mvp.ui.activity.SimulationActivity;
import com.pelvavex.student.mvp.ui.view.MyPullToRefresh;
import com.pelvavex.student.mvp.ui.view.listener.ActionCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页-练习
 *
 */
public class MainPracticeFragment extends com.jess.arms.base.BaseFragment<AssessmentPresenter2> implements HomeContract.HomeView {

    @BindView(R.id.mainMPR)
    MyPullToRefresh mPullToRefresh;
    @BindView(R.id.mainNSV)
    NestedScrollView mMainNSV;
    @BindView(R.id.mediumLL)
    LinearLayout mMediumLL;
    @BindView(R.id.floatLL)
    LinearLayout mFloatLL;

    @BindView(R.id.mediumFirstBTN)
    CheckedTextView mMediumFirstBTN;
    @BindView(R.id.mediumSecBTN)
    CheckedTextView mMediumSecBTN;
    @BindView(R.id.floatFirstBTN)
    CheckedTextView mFloatFirstBTN;
    @BindView(R.id.floatSecBTN)
    CheckedTextView mFloatSecBTN;

    /**
     * Child list fragments indexed by tab position. Positions 0 and 1 are used, and the refresh
     * listener casts the current one to SubjectListFragment.
     */
    @Inject
    com.jess.arms.base.BaseFragment[] fragments;

    /**
     * Top of the inline tab bar within its parent, captured once after the first layout. The
     * scroll listener compares scrollY against it.
     */
    private int mediumLLTop;

    /**
     * -1 means no tab is shown yet, so the first updateTabState(0) call passes the same-tab check
     * in showUnread and adds the first child.
     */
    private int currentTab = -1;
    private ArrayList<String> titles = new ArrayList<>();

    public static MainPracticeFragment newInstance() {
        MainPracticeFragment fragment = new MainPracticeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        MainPracticeComponentImpl.builder()
                .setAppComponent(appComponent)
                .setMainPracticeModule(new SubjectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_practice, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getTop is not meaningful until layout has run, so the position is read in a one-shot
        // global-layout listener rather than here.
        mMediumLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // 记录 mMediumLL 的位置后移除监听
                mediumLLTop = mMediumLL.getTop();
                // The listener is removed so later layouts do not overwrite the value.
                // removeOnGlobalLayoutListener needs API 16, hence the annotation.
                mMediumLL.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        mMainNSV.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_header, mPullToRefresh, false);
        ImageView animIv = (ImageView) header.findViewById(R.id.animIV);
        mPullToRefresh.setHeaderView(header, animIv);
        mPullToRefresh.setOnRefreshListener(new ActionCallback() {
            @Override
            public void onTriggered() {
                // Posts the current list's page number with the flags true and false. currentTab
                // has already been set by the updateTabState(0) call at the end of initData.
                EventBus.getDefault().post(new PageConfig(((SubjectListFragment)fragments[currentTab]).getPageNum(), true, false));
            }
        });

        // Checks the first tab in both bars and adds its child fragment.
        updateTabState(0);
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
        // Only validates the message; nothing is displayed to the user.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * The medium and float copies of each tab map to the same index, so tapping either bar
     * switches the list identically.
     */
    @OnClick({R.id.powerLL, R.id.dailyTV, R.id.professionTV, R.id.historyTV, R.id.simTV,
            R.id.mediumFirstBTN, R.id.mediumSecBTN, R.id.floatFirstBTN, R.id.floatSecBTN})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.powerLL:
                mPresenter.openAssessment();
                break;
            case R.id.dailyTV:
                ExerciseActivity.launchExam(getActivity(), "每日一练");
                break;
            case R.id.professionTV:
                Intent intent = new Intent();
                // Opens the same activity as simTV, but with intent_enter_type set to 2.
                intent.putExtra("intent_enter_type", 2);
                intent.setClass(getActivity(), SimulationActivity.class);
                com.jess.arms.utils.ArmsUtils.startActivity(intent);
                break;
            case R.id.historyTV:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), OverYearAnalogueActivity.class);
                break;
            case R.id.simTV:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), SimulationActivity.class);
                break;
            case R.id.mediumFirstBTN:
            case R.id.floatFirstBTN:
                updateTabState(0);
                break;
            case R.id.mediumSecBTN:
            case R.id.floatSecBTN:
                updateTabState(1);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The null check skips removal when the view field has already been cleared. The listener
        // is removed before super runs its own teardown.
        if (null != mMainNSV) mMainNSV.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
    }

    /**
     * Example: with mediumLLTop at 300, scrollY 301 shows the floating bar and scrollY 300 hides
     * it, so the floating copy appears only after the inline bar has scrolled past its top.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            int scrollY = mMainNSV.getScrollY();
            mFloatLL.setVisibility(scrollY > mediumLLTop ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Any pos other than 0 or 1 leaves the check states untouched but is still passed on to
     * showUnread.
     */
    private void updateTabState(int pos) {
        switch (pos) {
            case 0:
                mMediumFirstBTN.setChecked(true);
                mMediumSecBTN.setChecked(false);
                mFloatFirstBTN.setChecked(true);
                mFloatSecBTN.setChecked(false);
                break;
            case 1:
                mMediumFirstBTN.setChecked(false);
                mMediumSecBTN.setChecked(true);
                mFloatFirstBTN.setChecked(false);
                mFloatSecBTN.setChecked(true);
                break;
        }
        showUnread(pos);
    }

    @Override
    public void showIcons(List<BannerEntity.IconsBean> entities) {

    }

    @Override
    public FragmentActivity currentActivity() {
        return getActivity();
    }

    @Override
    public void showCounts(int todoCount, int doneCount) {

    }

    @Override
    public void showUnread(int pos) {
        // Selecting the tab already shown does nothing, so no transaction or animation runs.
        if (pos == currentTab) return;
        currentTab = pos;
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every child is hidden first so that only the chosen one is visible after the commit.
        for (int i = 0; i < fragments.length; i++) {
            transaction.hide(fragments[i]);
        }
        // On the first visit the fragment is added to listFL. On later visits it is only re-shown,
        // and the custom animation applies just to the show that follows, sliding it in from the
        // top.
        if (!fragments[pos].isAdded()) {
            transaction.add(R.id.listFL, fragments[pos]);
        } else {
            transaction.setCustomAnimations(R.anim.translate_top_in, 0);
        }
        transaction.show(fragments[pos]);
        // Allowing state loss lets the switch go through even after the host's state has been
        // saved, but then the change is not part of that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void getLoadingEvent(PageConfig config) {
        // Any PageConfig with loading false stops the refresh animation, whichever list posted it.
        // The null check covers events that arrive after the views are unbound.
        if (!config.loading && mPullToRefresh != null) mPullToRefresh.refreshComplete();
    }

}
