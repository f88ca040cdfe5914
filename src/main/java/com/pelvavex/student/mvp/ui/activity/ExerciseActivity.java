/*
 * Runs a paged exercise session. The static launchers pack an ExerciseParamEntity and a mode
 * number into an Intent, initData reads them back and asks the presenter to load, and the
 * presenter answers through the view callbacks (showExercise, showSubject, showPosition and
 * others), which fill the ViewPager and set the toolbar. In mode 1 a main-thread Handler counts
 * seconds in two counters: a session total and a per-page count. The per-page count is flushed to
 * the presenter on each page change, on stop and on pause, and the session pauses itself after 900
 * seconds on one page. The fields currentPosition, dataLoaded, paused and foreground are shared by
 * the lifecycle callbacks, the click handler and the Handler, and they decide which actions go
 * through.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.RapidClickGuard;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.ExerciseComponent;
import com.pelvavex.student.di.module.ProfileModule;
import com.pelvavex.student.mvp.contract.ExerciseContract;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.PointEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.presenter.ExercisePresenter;
import com.pelvavex.student.mvp.ui.adapter.ExercisePagerAdapter;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment;
import com.pelvavex.student.mvp.ui.fragment.SingleChoiceFragment;
import com.pelvavex.student.mvp.ui.view.FixedSpeedScroller;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.MoreMenuPopup;
import com.pelvavex.student.mvp.ui.view.selectableTextView.SelectionActionListener;
import com.pelvavex.student.mvp.ui.view.selectableTextView.TextNoteSelector;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.simple.eventbus.EventBus;

/**
 * Implements the presenter's view contract and the listener interfaces of the report-card
 * fragment, the single-choice fragment and the selectable text view, so both the presenter and the
 * pages call back into this activity.
 */
public class ExerciseActivity extends BaseActivity<ExercisePresenter> implements AppConstants, ExerciseContract.ExerciseView, ReportCardFragment.ChoiceSelectedListener, SingleChoiceFragment.ExerciseActionListener, SelectionActionListener {

    /**
     * MSG_TICK adds one second to both counters and reschedules itself every 1000 ms;
     * MSG_SAVE_TIME hands the per-page seconds to the presenter and zeroes them.
     */
    private static final int MSG_TICK = 1;
    private static final int MSG_SAVE_TIME = 2;
    /**
     * These request codes let onActivityResult tell report-card results from scratch results;
     * results with any other code are forwarded to UMShareAPI.
     */
    private static final int REQUEST_REPORT_CARD = 0x3e9;
    private static final int REQUEST_SCRATCH = 0x3ea;
    /**
     * Seconds allowed on one page before the tick handler pauses the session, so 900 means 15
     * minutes.
     */
    private static final int PAGE_TIME_LIMIT = 900;

    /**
     * Public static maps keyed by report id. The only removal here happens in onDestroy after data
     * has loaded, so an entry lives as long as the activity that loaded it.
     */
    public static HashMap<Long, ArrayList<SubjectEntity>> subjectCache = new HashMap<>();
    public static HashMap<Long, ExerciseEntity> exerciseCache = new HashMap<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_load_status)
    View viewLoadStatus;
    @BindView(R.id.view_load_error)
    View viewLoadError;
    @BindView(R.id.view_empty_data)
    View viewEmptyData;
    @BindView(R.id.ll_operate)
    View llOperate;
    @BindView(R.id.iv_draft)
    ImageView ivDraft;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_report_card)
    ImageView ivReportCard;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.ll_pause)
    View ll_pause;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set from the loaded ExerciseEntity. It is sent to the report card as examId and is the key
     * used to clear the static caches.
     */
    private long reportId;

    /**
     * Mode read from the "exercise_type" extra. Mode 1 runs the timer and shows the toolbar, mode
     * 3 shows the toolbar without draft or timer, and the other modes show a title instead of the
     * toolbar.
     */
    private int exerciseType = 1;

    /**
     * Index of the shown page. It is passed to getSubjects().get and getQuestionIdAt, so it must
     * stay inside the subject list.
     */
    private int currentPosition;
    /**
     * Stays false until showExercise receives a non-empty list. Until then only the back and retry
     * views react to clicks, and onStart and onStop leave the timer alone.
     */
    private boolean dataLoaded = false;
    /**
     * Starts from the saved usedTime and counts the whole session, while pageSeconds counts only
     * since the last flush to the presenter.
     */
    private int elapsedSeconds;
    private int pageSeconds;
    /**
     * Set by tapping the timer or by reaching PAGE_TIME_LIMIT. While it is true the pause overlay
     * is up and onStart does not restart ticking.
     */
    private boolean paused = false;
    /**
     * Tracks onStart and onStop so that showExercise starts ticking only while the activity is
     * visible.
     */
    private boolean foreground = false;
    /**
     * The text selection active in a page. It is kept so page scrolls can hide or refresh its
     * popups, and so any click or page change can clear it.
     */
    private TextNoteSelector selectionCallback;
    private ExerciseParamEntity paramEntity;
    /**
     * Scratch strokes per question id, each stroke a list of points. removedLines keeps the
     * strokes removed in the scratch screen, and both lists are sent back to that screen so its
     * state is restored on the next open.
     */
    private HashMap<Long, ArrayList<ArrayList<PointEntity>>> drawnLines = new HashMap<>();
    private HashMap<Long, ArrayList<ArrayList<PointEntity>>> removedLines = new HashMap<>();

    /**
     * Ticks reschedule themselves: each MSG_TICK posts the next one. Every pause path therefore
     * stops the clock with removeCallbacksAndMessages(null) rather than with a flag.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TICK:
                    elapsedSeconds++;
                    pageSeconds++;
                    if (currentTime != null) {
                        currentTime.setText(DateUtils.formatDuration(elapsedSeconds));
                    }
                    // The field is cleared in onDestroy, and this check covers a tick handled
                    // after that.
                    if (timerHandler != null) {
                        // Example: when pageSeconds reaches 900 the session pauses and no further
                        // tick is posted; at 899 the next tick is scheduled.
                        if (pageSeconds >= PAGE_TIME_LIMIT) {
                            paused = true;
                            // Pending ticks are cleared before the save is queued, so the save is
                            // the only message left and the clock stays stopped until resumeTimer.
                            timerHandler.removeCallbacksAndMessages(null);
                            timerHandler.sendEmptyMessage(MSG_SAVE_TIME);
                            ll_pause.setVisibility(View.VISIBLE);
                            tv_tips.setText(getString(R.string.exercise_pause_tips));
                        } else {
                            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                        }
                    }
                    break;
                case MSG_SAVE_TIME:
                    // The seconds are credited to the page index they were spent on. Zeroing
                    // afterwards means each second is reported only once.
                    mPresenter.addUsedTime(pageSeconds, currentPosition);
                    pageSeconds = 0;
                    break;
            }
        }
    };


    /**
     * Opens mode 1 with questionType 1 and no sid. Like every launcher, it takes classId from
     * UserSession and sends the entity plus its exerciseType as two extras.
     */
    public static void launchExam(Context context, String examName) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.examName = examName;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 1;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 1 with questionType 2. Because a sid is set, showExercise resumes at the saved
     * lastPosition instead of looking up a question.
     */
    public static void launchBySid(Context context, long sid, String examName, int listType) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 2;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Same as launchBySid except for questionType 3.
     */
    public static void launchByType3(Context context, long sid, String examName, int listType) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 3;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Same as launchBySid except for questionType 6.
     */
    public static void launchByType6(Context context, long sid, String examName, int listType) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 6;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 1 filtered by qt and level. It sets no sid or questionType.
     */
    public static void launchByLevel(Context context, long qt, int level, String examName, int listType) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.qt = qt;
        paramEntity.level = level;
        paramEntity.exerciseType = 1;
        paramEntity.examName = examName;
        paramEntity.listType = listType;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 1 with questionType 5 and the examType passed in by the caller.
     */
    public static void launchByExamType(Context context, long sid, String examName, int listType, int examType) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 5;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.examType = examType;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Like launchByExamType, but examType is fixed to 5 and currentTask is added.
     */
    public static void launchByTask(Context context, long sid, String examName, int listType, String currentTask) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 5;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.currentTask = currentTask;
        paramEntity.examType = 5;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 1 with questionType 4; it also sets type to 3.
     */
    public static void launchByType4(Context context, long sid, String examName, int listType) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.exerciseType = 1;
        paramEntity.questionType = 4;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.type = 3;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 4, for which initData shows a fixed title and hides the toolbar.
     */
    public static void launchByQt(Context context, long qt, String examName) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.qt = qt;
        paramEntity.examName = examName;
        paramEntity.exerciseType = 4;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 5, which is titled and has no toolbar or timer.
     */
    public static void launchDetail(Context context, long qt, String examName) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.qt = qt;
        paramEntity.examName = examName;
        paramEntity.exerciseType = 5;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 3 with a questionId, so showExercise starts on that question; the toolbar is
     * shown without draft or timer.
     */
    public static void launchByQuestionId(Context context, int type, long sid, long questionId, String examName) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.type = type;
        paramEntity.sid = sid;
        paramEntity.examName = examName;
        paramEntity.questionId = questionId;
        paramEntity.exerciseType = 3;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Opens mode 2, filtered by qid.
     */
    public static void launchByQid(Context context, long qid, String examName) {
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.qid = qid;
        paramEntity.examName = examName;
        paramEntity.exerciseType = 2;

        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra("exerciseParamEntity", paramEntity);
        intent.putExtra("exercise_type", paramEntity.exerciseType);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Builds the Dagger component from the app component and a ProfileModule bound to this view,
     * which injects the mPresenter that initData relies on.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        ExerciseComponent
                .builder()
                .appComponent(appComponent)
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_exercise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The mode defaults to 1 when the extra is absent. A missing entity finishes the activity
        // without loading anything.
        exerciseType = getIntent().getIntExtra("exercise_type", 1);
        paramEntity = (ExerciseParamEntity) getIntent().getSerializableExtra("exerciseParamEntity");
        if (paramEntity == null) {
            finish();
        } else {
            // The load starts before the views are configured. Its result arrives later through
            // showExercise or showLoadFailed.
            mPresenter.loadExercise(paramEntity, exerciseType);
            if (exerciseType == 3 || exerciseType == 1) {
                llOperate.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                if (exerciseType == 3) {
                    ivDraft.setVisibility(View.GONE);
                    rl_time.setVisibility(View.GONE);
                    ivCollect.setVisibility(View.VISIBLE);
                }
            } else {
                llOperate.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                // Each titled mode gets fixed title text; any other titled mode keeps the layout's
                // text.
                if (exerciseType == 4) {
                    tv_title.setText("错题练习");
                } else if (exerciseType == 5) {
                    tv_title.setText("题目详情");
                } else if (exerciseType == 2) {
                    tv_title.setText("举一反三");
                }
            }
            // All four toolbar buttons start disabled and are enabled by updateToolbarState once a
            // page is known.
            ivDraft.setEnabled(false);
            ivCollect.setEnabled(false);
            ivReportCard.setEnabled(false);
            ivMore.setEnabled(false);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void setAdapter(ExercisePagerAdapter mAdapter) {
        // The 200 ms scroller is attached before the adapter is set, so both swipes and
        // setCurrentItem animate at that speed.
        FixedSpeedScroller scroller = new FixedSpeedScroller(this);
        scroller.setDuration(200);
        scroller.attachToViewPager(mViewpager);////设置切换的滚动速度
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (selectionCallback != null) {
                    selectionCallback.hidePopups();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The old page's seconds are flushed against the old index before currentPosition
                // moves. Swapping these lines would credit the time to the new page.
                mPresenter.addUsedTime(pageSeconds, currentPosition);
                currentPosition = position;
                pageSeconds = 0;
                // Clears any text selection left on the page being left.
                onDismiss();
                updateToolbarState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (selectionCallback != null) {
                    selectionCallback.refreshPopups();
                }
            }
        });
    }

    /**
     * Pages with category 100 or 101 disable draft, collect and more; only 101 keeps the report
     * card enabled, and mode 3 also hides collect. For example, a category-101 page in mode 3
     * shows only an enabled report card. Every other category enables all four buttons.
     */
    private void updateToolbarState() {
        SubjectEntity subject = mPresenter.getSubjects().get(currentPosition);
        if (subject.category == 100 || subject.category == 101) {
            ivDraft.setEnabled(false);
            ivCollect.setEnabled(false);
            if (exerciseType == 3) {
                ivCollect.setVisibility(View.INVISIBLE);
            }
            if (subject.category == 101) {
                ivReportCard.setEnabled(true);
            } else {
                ivReportCard.setEnabled(false);
            }
            ivMore.setEnabled(false);
        } else {
            ivDraft.setEnabled(true);
            ivCollect.setEnabled(true);
            if (exerciseType == 3) {
                ivCollect.setVisibility(View.VISIBLE);
            }
            ivReportCard.setEnabled(true);
            ivMore.setEnabled(true);
        }
        // The collect icon always follows the isCollect flag of the subject at currentPosition.
        if (subject.isCollect == 0) {
            ivCollect.setImageResource(R.drawable.ic_resolve_normal);
        } else {
            ivCollect.setImageResource(R.drawable.ic_resolve_selected);
        }
    }

    @Override
    public void showExercise(ExerciseEntity entity) {
        // An empty list shows the empty-data state and leaves dataLoaded false, so the timer never
        // starts.
        if (mPresenter.getSubjects().size() > 0) {
            reportId = entity.reportId;
            elapsedSeconds = entity.usedTime;
            if (currentTime != null) {
                currentTime.setText(DateUtils.formatDuration(elapsedSeconds));
            }
            //获取点击的位置
            if (exerciseType != 1 || paramEntity.sid == 0) {
                currentPosition = mPresenter.indexOfQuestion(paramEntity.questionId);
            } else {
                currentPosition = entity.lastPosition;
            }
            dataLoaded = true;
            // A negative index means the question was not found. In that case the pager's current
            // item is used, so currentPosition remains a valid index.
            if (currentPosition >= 0) {
                mViewpager.setCurrentItem(currentPosition);
            } else {
                currentPosition = mViewpager.getCurrentItem();
            }
            // Ticking starts here only if the activity is visible. Otherwise onStart starts it,
            // because dataLoaded is now true.
            if (exerciseType == 1 && foreground && timerHandler != null) {
                timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
            }
            updateToolbarState();
        } else {
            viewLoadStatus.setVisibility(View.VISIBLE);
            viewEmptyData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    @Override
    public void showLoadFailed() {
        viewLoadStatus.setVisibility(View.VISIBLE);
        viewLoadError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String msg) {
        // Shows the message inside the loading dialog, not as a toast.
        LoadingDialog.show(this, msg);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void showEmpty() {
        finish();
    }

    @Override
    public void onEmptyAction() {

    }

    /**
     * Shows a save-failure toast and then closes the session.
     */
    @Override
    public void showError() {
        ToastUtils.showToast("保存失败");
        finish();
    }

    /**
     * Flips the subject's isCollect in place so that later calls to updateToolbarState draw the
     * same icon.
     */
    @Override
    public void showSubject(SubjectEntity subject, boolean isCollect) {
        if (isCollect) {
            subject.isCollect = 1;
            ToastUtils.showToast("收藏成功");
            ivCollect.setImageResource(R.drawable.ic_resolve_selected);
        } else {
            subject.isCollect = 0;
            ToastUtils.showToast("取消收藏成功");
            ivCollect.setImageResource(R.drawable.ic_resolve_normal);
        }
    }

    @Override
    public void showRetry() {
        ToastUtils.showToast("操作失败");
    }

    @Override
    public void finishLoadMore() {
        // Redraws the collect icon from the current subject's flag.
        SubjectEntity subject = mPresenter.getSubjects().get(currentPosition);
        if (subject.isCollect == 0) {
            ivCollect.setImageResource(R.drawable.ic_resolve_normal);
        } else {
            ivCollect.setImageResource(R.drawable.ic_resolve_selected);
        }
    }

    @Override
    public void finishRefresh() {
        // Posts an ExerciseActionLabels event on the default EventBus for subscribers outside this
        // activity.
        ExerciseActionLabels exerciseActionLabels = new ExerciseActionLabels();
        exerciseActionLabels.label = "查询不会做状态完成";
        EventBus.getDefault().post(exerciseActionLabels);
    }

    @Override
    public void showPosition(int position) {
        // If the position is at or past the end of the list, the previous index is shown instead.
        // For example, size 4 with position 4 gives currentPosition 3.
        if (position >= mPresenter.getSubjects().size()) {
            currentPosition = position - 1;
        }
        if (mPresenter.getSubjects().size() > 0) {
            updateToolbarState();
        } else {
            viewLoadStatus.setVisibility(View.VISIBLE);
            viewEmptyData.setVisibility(View.VISIBLE);
            mViewpager.setVisibility(View.GONE);
            ivMore.setEnabled(false);
        }
    }

    @Override
    public void showErrorDialog(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ToastUtils.showToast(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        foreground = true;
        // The queue is cleared before the tick is posted, so two tick chains never run at once;
        // two chains would count two seconds per real second.
        if (exerciseType == 1 && dataLoaded && !paused && timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        foreground = false;
        // Stopping halts the ticks and flushes the page seconds, so time spent in the background
        // is not counted.
        if (exerciseType == 1 && dataLoaded && timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessage(MSG_SAVE_TIME);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this session's entries from the static caches. Nulling the handler makes later
        // callbacks skip all timer work.
        if (dataLoaded) {
            subjectCache.remove(reportId);
            exerciseCache.remove(reportId);
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    @OnClick({R.id.ll_pause, R.id.iv_back, R.id.iv_collect, R.id.view_load_error, R.id.iv_more, R.id.rl_time, R.id.iv_report_card, R.id.iv_draft})
    public void onClick(View view) {
        // Every click clears the text selection first, then rapid repeat clicks are dropped.
        onDismiss();
        if (RapidClickGuard.isDoubleClick()) {
            return;
        }
        // While paused, a click on any bound view only resumes, whatever view was tapped.
        if (paused) {
            resumeTimer();
            return;
        }
        // Before load, only back and retry get through. After load, back goes straight to the exit
        // check and never reaches the switch.
        if (!dataLoaded) {
            if (view.getId() != R.id.iv_back && view.getId() != R.id.view_load_error) {
                return;
            }
        } else if (view.getId() == R.id.iv_back) {
            handleBackPressed();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_pause:
                resumeTimer();
                break;
            case R.id.iv_back:
                if (paused) {
                    resumeTimer();
                } else if (dataLoaded) {
                    handleBackPressed();
                } else {
                    finish();
                }
                break;
            // A manual pause works like the automatic one, but its tip shows the total and
            // unanswered counts from the presenter.
            case R.id.rl_time:
                if (timerHandler != null) {
                    paused = true;
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler.sendEmptyMessage(MSG_SAVE_TIME);
                    tv_tips.setText(getString(R.string.exercise_remain_tips, mPresenter.getAllNumber(), mPresenter.getUnansweredCount()));
                    ll_pause.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_more:
                new MoreMenuPopup(this, mPresenter.getSubjects().get(currentPosition), exerciseType)
                        .show(ivMore);
                break;
            // Sends the strokes stored for the current question id, or empty lists the first time.
            // The edited strokes come back in onActivityResult under REQUEST_SCRATCH.
            case R.id.iv_draft:
                Intent intent = new Intent(this, ScratchPagerActivity.class);
                ArrayList<ArrayList<PointEntity>> lines = drawnLines.get(mPresenter.getQuestionIdAt(currentPosition));
                ArrayList<ArrayList<PointEntity>> removedDraws = removedLines.get(mPresenter.getQuestionIdAt(currentPosition));
                if (lines == null) {
                    lines = new ArrayList<>();
                }
                if (removedDraws == null) {
                    removedDraws = new ArrayList<>();
                }
                intent.putExtra("lines", lines);
                intent.putExtra("removedLines", removedDraws);
                com.jess.arms.utils.ArmsUtils.startActivityForResult(this, intent, REQUEST_SCRATCH);
                break;
            // Sends elapsed time, mode, report id and params to the report card. Its result can
            // end the session or jump to another question.
            case R.id.iv_report_card:
                Intent intent1 = new Intent(this, ReportCardActivity.class);
                intent1.putExtra("totalTime", elapsedSeconds);
                intent1.putExtra("exerciseType", exerciseType);
                intent1.putExtra("examId", reportId);
                intent1.putExtra("exerciseParamEntity", paramEntity);
                com.jess.arms.utils.ArmsUtils.startActivityForResult(this, intent1, REQUEST_REPORT_CARD);
                break;
            case R.id.iv_collect:
                toggleCollect(mPresenter.getSubjects().get(currentPosition));
                break;
            // Hides the error state and repeats the initial load with the same params.
            case R.id.view_load_error:
                viewLoadStatus.setVisibility(View.GONE);
                viewLoadError.setVisibility(View.GONE);
                mPresenter.loadExercise(paramEntity, exerciseType);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the opposite of the current flag: isCollect 1 asks to uncollect, any other value
     * asks to collect. The icon changes only when showSubject reports the result.
     */
    public void toggleCollect(SubjectEntity subjectEntity) {
        boolean collect = subjectEntity.isCollect != 1;
        mPresenter.collectSubject(subjectEntity, collect);
    }

    public void deleteQuestion(SubjectEntity subject) {
        mPresenter.deleteSubject(subject.questionId);
    }

    /**
     * Only mode 1 with an operated exercise asks for confirmation; everything else finishes at
     * once.
     */
    private void handleBackPressed() {
        if (exerciseType == 1 && mPresenter.getExercise().isOperated) {
            showExitConfirm();
        } else {
            finish();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Confirming asks the
     * presenter to save with the list type and elapsed seconds, but this method does not finish
     * the activity itself.
     */
    private void showExitConfirm() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(getResources().getString(R.string.exit_exercise_tips)).positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        mPresenter.saveExercise(1, paramEntity.listType, elapsedSeconds);
                    }
                }).negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.cancelable(false);
        builder.build().show();
    }

    private void resumeTimer() {
        paused = false;
        ll_pause.setVisibility(View.GONE);
        // Pending messages are cleared before the next tick is scheduled, so only one chain runs.
        // pageSeconds was already zeroed by the save queued at pause, so the 900 s limit starts
        // over.
        if (exerciseType == 1 && timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button: it resumes if paused and runs the exit check once data is
        // loaded; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (paused) {
                resumeTimer();
                return true;
            }
            if (dataLoaded) {
                handleBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_REPORT_CARD && resultCode == Activity.RESULT_OK) {
            // A "commit" flag ends the session. Otherwise mode 1 takes back the report card's
            // totalTime, keeping its own value if the extra is absent.
            if (data.getBooleanExtra("commit", false)) {
                finish();
            } else {
                if (exerciseType == 1) {
                    elapsedSeconds = data.getIntExtra("totalTime", elapsedSeconds);
                }
                // -1 is the default when no question is returned. The pager moves only for a found
                // question other than the current one.
                long questionId = data.getLongExtra("questionId", -1l);
                int position = mPresenter.indexOfQuestion(questionId);
                if (position >= 0 && position != currentPosition) {
                    mViewpager.setCurrentItem(position);
                }
            }
        } else if (requestCode == REQUEST_SCRATCH && resultCode == Activity.RESULT_OK) {
            ArrayList<ArrayList<PointEntity>> lines = (ArrayList<ArrayList<PointEntity>>) data.getSerializableExtra("lines");
            ArrayList<ArrayList<PointEntity>> removedLines = (ArrayList<ArrayList<PointEntity>>) data.getSerializableExtra("removedLines");
            if (lines != null) {
                // Strokes are stored under the question id of the page shown when the scratch
                // screen returns.
                drawnLines.put(mPresenter.getQuestionIdAt(currentPosition), lines);
            }
            if (removedLines != null) {
                this.removedLines.put(mPresenter.getQuestionIdAt(currentPosition), removedLines);
            }
        } else {
            // All other results go to UMShareAPI so its share and login flows receive their
            // callbacks.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDismiss() {
        // Resets the selection and forgets it, so a later scroll does not touch stale popups.
        if (selectionCallback != null) {
            selectionCallback.resetSelection();
            selectionCallback = null;
        }

    }

    @Override
    public void onSelectionAction(TextNoteSelector selector) {
        // Keeps the latest selector reported by a page for later hide, refresh and reset calls.
        selectionCallback = selector;
    }

    @Override
    public void onChoiceSelected(long questionId) {
        // Jumps only to a question that was found and differs from the current one.
        int position = mPresenter.indexOfQuestion(questionId);
        if (position >= 0 && position != currentPosition) {
            mViewpager.setCurrentItem(position);
        }
    }

    @Override
    public void onAnswerComplete() {
        // Moves to the next page. The pager's onPageSelected then flushes the time and refreshes
        // the toolbar.
        mViewpager.setCurrentItem(currentPosition + 1);
    }

    /**
     * Exposes the session total, which already includes the seconds restored from the saved
     * usedTime.
     */
    public int getElapsedSeconds() {
        return elapsedSeconds;
    }
}
