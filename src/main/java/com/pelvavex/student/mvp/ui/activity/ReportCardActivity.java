/*
 * Hosts a ReportCardFragment for an exercise in progress while keeping its elapsed-time clock
 * running. initData reads the time so far and the exam id from the intent, looks the exercise and
 * its subjects up in ExerciseActivity's static caches, and adds the fragment. A Handler then adds
 * one second per MSG_TICK and posts the next tick. Ticking stops in onStop, when the time row is
 * tapped, or after fifteen minutes without a reset, and it restarts in onStart or from the pause
 * overlay. Leaving by back or by choosing a question returns the updated totalTime as the activity
 * result.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.ReportCardActivityComponent;
import com.pelvavex.student.di.module.PlaceholderModule;
import com.pelvavex.student.mvp.contract.PlaceholderContract;
import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.presenter.PlaceholderPresenter;
import com.pelvavex.student.mvp.ui.fragment.ReportCardFragment;

import java.util.ArrayList;

public class ReportCardActivity extends BaseActivity<PlaceholderPresenter>
        implements PlaceholderContract.PlaceholderView, ReportCardFragment.ChoiceSelectedListener {
    private static final int MSG_TICK = 1;
    private static final int MSG_RESET = 2;
    /**
     * 15 * 60 = 900 one-second ticks; idleSeconds reaching this value triggers the automatic
     * pause.
     */
    private static final int MAX_PAUSE_SECONDS = 15 * 60;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.headname)
    TextView tvHeadName;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @BindView(R.id.currentTime)
    TextView currentTime;

    @BindView(R.id.ll_pause)
    View ll_pause;

    @BindView(R.id.rl_time)
    View rl_time;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private int exerciseType;
    /**
     * Counts ticks since the last MSG_RESET and is zeroed only by that message, which onStop and
     * both pause paths post, not by any input on this screen.
     */
    private int idleSeconds;
    private int totalTime;
    /**
     * While true, onStart does not restart ticking, and the back key resumes the clock instead of
     * leaving.
     */
    private boolean paused = false;
    private ReportCardFragment reportCardFragment;

    private ExerciseParamEntity exerciseParamEntity;
    private ExerciseEntity exerciseEntity;
    private ArrayList<SubjectEntity> subjects;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ReportCardActivityComponent.createBuilder()
                .setAppComponent(appComponent)
                .setModule(new PlaceholderModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_report_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        totalTime = getIntent().getIntExtra("totalTime", 0);
        exerciseType = getIntent().getIntExtra("exerciseType", 1);

        // Without an examId extra the key is 0. A key missing from the cache leaves exerciseEntity
        // null, and the screen finishes with the rest of the setup skipped.
        long id = getIntent().getLongExtra("examId", 0);

        exerciseEntity = ExerciseActivity.exerciseCache.get(id);

        if (exerciseEntity == null) {
            finish();
        }else {
            // subjects is null when no list is cached for the report id; countUnansweredSubjects
            // allows for that.
            subjects = ExerciseActivity.subjectCache.get(exerciseEntity.reportId);

            exerciseParamEntity = (ExerciseParamEntity) getIntent().getSerializableExtra("exerciseParamEntity");

            // Only type 1 shows the time row. For other types the clock still ticks and is still
            // returned, but it cannot be seen or paused by tapping.
            if (exerciseType != 1) {
                rl_time.setVisibility(View.GONE);
            }

            currentTime.setText(DateUtils.formatDuration(totalTime));

            if (reportCardFragment == null) {
                FragmentTransaction questFragmentTransaction = getSupportFragmentManager().beginTransaction();

                reportCardFragment = ReportCardFragment.newInstance(exerciseType, exerciseEntity.reportId, exerciseParamEntity);

                questFragmentTransaction.replace(R.id.layout_container, reportCardFragment);
                questFragmentTransaction.commit();
            }
        }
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


    @Override
    protected void onStart() {
        super.onStart();
        // Restarts ticking one second after the screen becomes visible unless the user paused.
        // Clearing the queue first keeps a second tick chain from starting.
        if (!paused && timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (timerHandler != null) {
            // Removes pending ticks so no time accumulates while the screen is hidden, then queues
            // MSG_RESET, which survives because it is sent after the removal.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessage(MSG_RESET);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            // With the handler nulled, handleMessage stops scheduling ticks and the lifecycle
            // guards skip it.
            timerHandler = null;
        }
    }

    @OnClick({
            R.id.iv_back,
            R.id.ll_pause,
            R.id.rl_time
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pause:
                resumeTimer();
                break;
            case R.id.iv_back:
                saveTotalTime();
                finish();
                break;
            case R.id.rl_time:
                if (timerHandler != null) {
                    paused = true;
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler.sendEmptyMessage(MSG_RESET);
                    // Example: with allNumber 20 and 7 subjects answered, the tip is formatted
                    // with 20 and 13.
                    tv_tips.setText(getString(R.string.exercise_remain_tips, exerciseEntity.allNumber, countUnansweredSubjects()));
                    ll_pause.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * 计算有多少道题没有回答
     */
    public int countUnansweredSubjects() {
        // Starts from the exercise total and subtracts one for each cached subject with at least
        // one recorded answer. With no cached subjects, the whole total counts as unanswered.
        int count = exerciseEntity.allNumber;

        if (subjects != null) {
            for (SubjectEntity subjectEntity : subjects) {
                count = subjectEntity.userAnswer.size() > 0 ? count - 1 : count;
            }
        }

        return count;
    }

    /**
     * resume the exercise
     */
    private void resumeTimer() {
        paused = false;
        ll_pause.setVisibility(View.GONE);

        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    /**
     * Each MSG_TICK schedules the next, and every outside restart removes queued messages first,
     * so only one tick chain runs at a time.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_TICK:
                    // Example: arriving with totalTime 125, the first tick shows the duration for
                    // 126 seconds, and idleSeconds rises in step until a reset.
                    totalTime++;
                    idleSeconds++;
                    if (currentTime != null) {
                        currentTime.setText(DateUtils.formatDuration(totalTime));
                    }
                    if (timerHandler != null) {
                        // After 900 consecutive ticks without a reset, the clock pauses itself:
                        // ticking stops, idleSeconds is queued for zeroing and the overlay shows
                        // the pause tip.
                        if (idleSeconds >= MAX_PAUSE_SECONDS) {
                            paused = true;
                            timerHandler.removeCallbacksAndMessages(null);
                            timerHandler.sendEmptyMessage(MSG_RESET);
                            ll_pause.setVisibility(View.VISIBLE);
                            tv_tips.setText(getString(R.string.exercise_pause_tips));
                        }else {
                            timerHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                        }
                    }
                    break;
                case MSG_RESET:
                    idleSeconds = 0;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key: when paused it only resumes the clock, otherwise it stores the
        // time as the result and closes. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (paused) {
                resumeTimer();
            }else {
                saveTotalTime();
                finish();
            }
        }else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 保存累计时间
     */
    private void saveTotalTime() {
        // Reuses the launching intent as result data, so the caller gets its original extras back
        // with totalTime overwritten.
        Intent intent = getIntent();
        intent.putExtra("totalTime", totalTime);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onChoiceSelected(long id) {
        Intent intent = getIntent();
        intent.putExtra("totalTime", totalTime);
        // Adds the chosen id to the same result intent and closes at once, carrying the time just
        // as the back path does.
        intent.putExtra("questionId", id);
        setResult(RESULT_OK, intent);
        finish();
    }

    public int getTotalTime() {
        return totalTime;
    }
}
