/*
 * Drives the student home screen: Dagger injects the presenter, initData sets up the collapsing
 * app bar, the "HOT" badge and pull-to-refresh, then starts the first loads and a 30-second
 * polling timer. The presenter answers through the view contract: setAdapter fills the horizontal
 * training carousel, setCallback fills the course list, showErrorMessage drives the notice bar,
 * and showLoading/hideLoading toggle the loading dialog. Which entries are shown (test or report,
 * exercise button, teacher name) is read from the ExerciseStatusManager and UserSession
 * singletons, and read again when the subscribed EventBus events arrive on the main thread. Taps
 * on the home tiles open activities, some through presenter.openCourseList with a mode number.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.EntranceCompleteEvent;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.event.ExerciseFetchedEvent;
import com.pelvavex.student.app.event.HomeRefreshLabels;
import com.pelvavex.student.app.event.UserInfoEvent;
import com.pelvavex.student.app.manager.ExerciseStatusManager;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.RxTimerUtils;
import com.pelvavex.student.component.DaggerHomeComponent;
import com.pelvavex.student.di.module.ChapterModule2;
import com.pelvavex.student.mvp.contract.ClassRoomContract;
import com.pelvavex.student.mvp.presenter.HomePresenter;
import com.pelvavex.student.mvp.model.entity.UserInfo;
import com.pelvavex.student.mvp.ui.activity.ClassExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.EntranceAssessmentActivity;
import com.pelvavex.student.mvp.ui.activity.ExclusiveClassroomActivity;
import com.pelvavex.student.mvp.ui.activity.FormativeTestActivity;
import com.pelvavex.student.mvp.ui.activity.HIMessageDetailActivity;
import com.pelvavex.student.mvp.ui.activity.MockExamActivity;
import com.pelvavex.student.mvp.ui.activity.QuestionExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.SatisfactionActivity;
import com.pelvavex.student.mvp.ui.activity.SignInActivity;
import com.pelvavex.student.mvp.ui.activity.SpecialTrainingActivity;
import com.pelvavex.student.mvp.ui.activity.StudyReportActivity;
import com.pelvavex.student.mvp.ui.activity.WeaknessesAscensionActivity;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;
import com.pelvavex.student.mvp.ui.view.SpacingItemDecoration;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;
import com.pelvavex.student.mvp.ui.view.horiScrollView.Orientation;
import com.pelvavex.student.mvp.ui.view.listener.AppBarStateChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends com.jess.arms.base.BaseFragment<HomePresenter> implements AppConstants, ClassRoomContract.ClassRoomView {

    @BindView(R.id.headIV)
    ImageView mHeadView;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.trainingDSV)
    DiscreteScrollView mTrainingDSV;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.courseRV)
    RecyclerView mCourseRV;
    @BindView(R.id.classMsgTV)
    TextView mClassMsgTV;
    @BindView(R.id.trainTipTV)
    TextView mTrainTipTV;
    @BindView(R.id.notificationLL)
    View mNotifyLinewView;
    @BindView(R.id.testLL)
    View mTestLL;
    @BindView(R.id.reportLL)
    View mReportLL;
    @BindView(R.id.exerciseRBT)
    RoundCornerBorderButton mExerciseRBT;
    @BindView(R.id.teacherNameTV)
    TextView mTeacherNameTV;
    /**
     * Last app bar state seen by the offset listener; it starts as IDLE, and the listener compares
     * against it so the collapsing title is toggled on state changes rather than on every scroll
     * pixel.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.IDLE;

    /**
     * No arguments are put into a bundle, so the fragment reads all its state from singletons and
     * the presenter.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the home component with ChapterModule2 wrapping this view, and injects the
        // fields, including the mPresenter that initData and every click handler rely on.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .module(new ChapterModule2(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment machinery, not here.
        return inflater.inflate(R.layout.fragment_home_1, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置小红点位置
        new QBadgeView(getActivity())
                .setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END)
                .bindTarget(mTrainTipTV)
                .setGravityOffset(0, 0, true)
                .setBadgePadding(4, true)
                .setBadgeTextSize(8, true)
                .setOnDragStateChangedListener((Badge.OnDragStateChangedListener) null)
                .setBadgeText("HOT");

        // The toolbar keeps no icon and no title of its own, so the only title ever drawn is the
        // collapsing layout's; the cast requires the host activity to be an AppCompatActivity.
        mToolbar.setNavigationIcon(null);
        mToolbar.setTitle("");//设置主标题
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        // The collapsing title is set but starts disabled; the offset listener below turns it on
        // only when the bar is fully collapsed.
        mCollapsingToolbarLayout.setTitle("学员服务");//设置折叠标题
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mCollapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Head image fades with scroll: with a total scroll range of 300 and an offset of
                // -150 the alpha is 1 - 150/300 = 0.5, at offset 0 it is 1, and at -300 it is 0.
                float alpha = 1 - Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                mHeadView.setAlpha(alpha);
                // Offset 0 means fully expanded, an offset at or past the scroll range means fully
                // collapsed, and anything between is IDLE; the title is visible only in the
                // collapsed state.
                if (verticalOffset == 0) {
                    if (appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        mCollapsingToolbarLayout.setTitleEnabled(false);
                    }
                    appBarState = AppBarStateChangeListener.State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        mCollapsingToolbarLayout.setTitleEnabled(true);
                    }
                    appBarState = AppBarStateChangeListener.State.COLLAPSED;

                } else {
                    if (appBarState != AppBarStateChangeListener.State.IDLE) {
                        //中间状态
                        mCollapsingToolbarLayout.setTitleEnabled(false);
                    }
                    appBarState = AppBarStateChangeListener.State.IDLE;
                }
            }
        });
        mTrainingDSV.setFocusable(false);
        mCourseRV.setFocusable(false);
        // Startup order: request the training carousel, fill the teacher name and the entry
        // visibility from cached state, hook up pull-to-refresh, then load the classrooms and
        // start polling.
        mPresenter.showTrainingList();
        refreshTeacherName();
        refreshTestEntry();
        initSwipeRefresh();
        refreshExerciseEntry();
        mPresenter.loadClassRooms();
        startTimer();
    }

    private void startTimer() {
        // Interval is 30 * 1000 = 30000 ms; each tick reloads only the home info, and the tick
        // count is not used.
        RxTimerUtils.startInterval(30 * 1000, new RxTimerUtils.TickListener() {
            @Override
            public void onTick(long handleCount) {
                mPresenter.loadHomeInfo();
            }
        },this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the polling interval started in startTimer so ticks stop calling the presenter
        // after the fragment is destroyed.
        RxTimerUtils.cancelTimer();
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh reloads the classrooms with the loading dialog, the home info and the
                // user info. Completion is handled in hideLoading().
                mPresenter.loadClassRoomsWithLoading();
                mPresenter.loadHomeInfo();
                UserSession.getInstance().refreshUserInfo();
            }
        });
    }

    /**
     * Exactly one of the two entries is visible: the test entry until the entrance assessment is
     * complete, the report entry afterwards.
     */
    private void refreshTestEntry() {
        boolean isComplete = ExerciseStatusManager.getInstance().getEntranceComplete();
        mTestLL.setVisibility(isComplete ? View.GONE : View.VISIBLE);
        mReportLL.setVisibility(isComplete ? View.VISIBLE : View.GONE);
    }

    private void refreshExerciseEntry() {
        // The exercise button is shown only once the exercise-fetched flag is set;
        // getExerciseEvent calls this again when that flag changes.
        boolean isFetched = ExerciseStatusManager.getInstance().getExerciseFetched();
        mExerciseRBT.setVisibility(isFetched ? View.VISIBLE : View.GONE);
    }

    /**
     * Falls back to the generic label "学管师" when there is no user, no teacher info, or an empty
     * teacher name.
     */
    private void refreshTeacherName() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo == null
                || userInfo.getAdminTeacherInfo() == null
                || TextUtils.isEmpty(userInfo.getAdminTeacherInfo().getAdminTeacherName())) {
            mTeacherNameTV.setText("学管师");
        } else {
            mTeacherNameTV.setText(userInfo.getAdminTeacherInfo().getAdminTeacherName());
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialog.show(getActivity());
    }

    @Override
    public void hideLoading() {
        // Since a pull refresh starts several loads, this may be called more than once; the dialog
        // is dismissed and the refresh ended only when the session's request status is 1,
        // otherwise the spinner keeps running.
        if (UserSession.getInstance().getRequestStatus() == 1) {
            LoadingDialog.dismiss(getActivity());
            // The argument is a delay in milliseconds before the refresh header finishes.
            mSwipeRefreshLayout.finishRefresh(5);
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.makeText(currentActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails the precondition check here instead of reaching startActivity.
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public FragmentActivity currentActivity() {
        return getActivity();
    }

    @OnClick({R.id.learningProgramTV,
            R.id.testConditionsTV,
            R.id.onlineExaminationTV,
            R.id.signTV,
            R.id.notificationLL,
            R.id.testLL,
            R.id.reportLL,
            R.id.exclusiveLL,
            R.id.subjectLL,
            R.id.weaknessLL,
            R.id.vipStudentLL,
            R.id.evaluateTeacherLL,
            R.id.clearanceLL,
            R.id.stageLL,
            R.id.startTestRCB,
            R.id.simLL,
            R.id.moreRCB})
    public void onViewClicked(View view) {
        // The first three tiles go through the presenter with a mode number (1, 2 or 3) so it can
        // pick the course list to open.
        switch (view.getId()) {
            case R.id.learningProgramTV: {//学习规划
                mPresenter.openCourseList(1);
                break;
            }
            case R.id.testConditionsTV: {//测试
                mPresenter.openCourseList(2);
                break;
            }
            case R.id.onlineExaminationTV: {//考、模考
                mPresenter.openCourseList(3);
                break;
            }
            case R.id.signTV: {
                // Sign-in is started for a result with request code 111 through the host activity.
                com.jess.arms.utils.ArmsUtils.startActivityForResult(getActivity(), new Intent(getActivity(), SignInActivity.class),111);
                break;
            }
            case R.id.notificationLL: {
                // Opens the latest message from HIFragment's static cache; when nothing is cached
                // the tap does nothing. The extra key must match the one HIMessageDetailActivity
                // reads.
                if (HIFragment.cachedEntity != null && HIFragment.cachedEntity.lastest != null) {
                    Intent intent = new Intent(mActivity, HIMessageDetailActivity.class);
                    intent.putExtra("exra_listBean", HIFragment.cachedEntity.lastest);
                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                }

                break;
            }
            // The test entry, the start-test button and the report entry all route to
            // openReportOrTest, which picks the target from the stored completion flag rather than
            // from which entry was tapped.
            case R.id.testLL:
            case R.id.startTestRCB:
                openReportOrTest();
                break;
            case R.id.reportLL:
                openReportOrTest();
                break;
            case R.id.exclusiveLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), ClassExerciseActivity.class);
                break;
            case R.id.subjectLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), QuestionExerciseActivity.class);
                break;
            case R.id.weaknessLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), WeaknessesAscensionActivity.class);
                break;
            case R.id.vipStudentLL:
                // Without teacher info there is no number to dial, so the tap is ignored and no
                // dialog is shown.
                UserInfo teacherUserInfo = UserSession.getInstance().getUserInfo();
                if (teacherUserInfo == null || teacherUserInfo.getAdminTeacherInfo() == null) {
                    break;
                }
                final String tel = teacherUserInfo.getAdminTeacherInfo().getAdminTeacherTel();
                new MaterialDialog.Builder(getActivity())
                        .title((CharSequence) ("是否拨打学管师电话\n" + tel + "？"))
                        .negativeText("取消")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //确定
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                // NEW_TASK is set on the dial intent before it is started.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // If no app can handle the dial intent, the exception is caught
                                // and the dialog simply closes.
                                try {
                                    com.jess.arms.utils.ArmsUtils.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        })
                        .build().show();
                break;
            case R.id.evaluateTeacherLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), SatisfactionActivity.class);
                break;
            case R.id.clearanceLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), SpecialTrainingActivity.class);
                break;
            case R.id.stageLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), FormativeTestActivity.class);
                break;
            case R.id.simLL:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), MockExamActivity.class);
                break;
            case R.id.moreRCB:
                com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), ExclusiveClassroomActivity.class);
                break;
        }
    }


    /**
     * Completed entrance assessment opens the study report; otherwise the assessment itself is
     * opened.
     */
    private void openReportOrTest() {
        boolean isComplete = ExerciseStatusManager.getInstance().getEntranceComplete();
        if (isComplete) {
            com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), StudyReportActivity.class);
        } else {
            com.jess.arms.utils.ArmsUtils.startActivity(getActivity(), EntranceAssessmentActivity.class);
        }
    }

    @Override
    public void setCallback(com.jess.arms.base.DefaultAdapter adapter) {
        // The adapter is attached first, then the list gets a vertical LinearLayoutManager through
        // the framework helper.
        mCourseRV.setAdapter(adapter);
        com.jess.arms.utils.ArmsUtils.configRecyclerView(mCourseRV, new LinearLayoutManager(currentActivity()));
    }

    @Override
    public void showErrorMessage(String message) {

        // Null or empty text hides the notice bar; any other text shows the bar with that text, so
        // this also carries ordinary notices.
        if (TextUtils.isEmpty(message)) {
            mNotifyLinewView.setVisibility(View.GONE);
        } else {
            mNotifyLinewView.setVisibility(View.VISIBLE);
            mClassMsgTV.setText(message);
        }
    }

    //刷新消息
    @Subscriber(mode = ThreadMode.MAIN)
    public void getHIMessageComplete(HomeRefreshLabels event) {
        // The "重新刷新" message is ignored here. The "清空" message hides the notice bar. Any other
        // message shows the cached latest HI message, or hides the bar when there is none.
        // The mClassMsgTV null check covers an event arriving while the views are not bound.
        if (mClassMsgTV == null) {
            return;
        }
        // Three cases by message: "重新刷新HI首页消息" does nothing here, "清空并重新刷新HI首页消息" hides the bar,
        // and any other message shows the cached latest info or hides the bar when nothing is
        // cached.
        if (!"重新刷新HI首页消息".equals(event.message)) {
            if ("清空并重新刷新HI首页消息".equals(event.message)) {
                showErrorMessage(null);
            } else {
                if (HIFragment.cachedEntity == null || HIFragment.cachedEntity.lastest == null) {
                    showErrorMessage(null);
                } else {
                    showErrorMessage(HIFragment.cachedEntity.lastest.info);
                }
            }
        }
    }

    /**
     * 交卷完成的事件通知
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void commitAnswerComplete(ExerciseActionLabels event) {
        // Only events with extraInt1 equal to 7 are handled; both the "暂存" and "交卷" labels re-read
        // the entrance flag, and the mTestLL check skips events that arrive while the views are
        // not bound.
        if (event.extraInt1 == 7) {
            if ("暂存".equals(event.label)) {
                //暂存成功
                if (mTestLL != null) {
                    refreshTestEntry();
                }
            } else if ("交卷".equals(event.label)) {
                //交卷成功
                if (mTestLL != null) {
                    refreshTestEntry();
                }
            }
        }
    }

    /**
     * 测试结束
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getEntranceStatusComplete(EntranceCompleteEvent event) {
        // Completion of the entrance test swaps the test entry for the report entry; the null
        // check skips events while the views are unbound.
        if (mTestLL != null) {
            refreshTestEntry();
        }
    }

    /**
     * 更新学管师信息
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getUserInfoEvent(UserInfoEvent event) {
        // A pull refresh also calls refreshUserInfo, so this event can be what finally ends the
        // refresh, subject to the request-status check in hideLoading().
        hideLoading();
        // The teacher name is re-read from the session, which the refreshed user info has just
        // updated.
        refreshTeacherName();
    }

    /**
     * 更新练习获取状态
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getExerciseEvent(ExerciseFetchedEvent event) {
        // Re-reads the exercise-fetched flag so the exercise button appears or hides to match.
        refreshExerciseEntry();
    }


    @Override
    public void setAdapter(RecyclerView.Adapter mAdapter) {
        // Carousel setup: horizontal orientation, 10 spacing between items, and slide-on-fling
        // turned on, then the presenter's adapter is attached.
        mTrainingDSV.setOrientation(Orientation.HORIZONTAL);
        mTrainingDSV.addItemDecoration(new SpacingItemDecoration(10));
        mTrainingDSV.setAdapter(mAdapter);
        mTrainingDSV.setSlideOnFling(true);
    }
}
