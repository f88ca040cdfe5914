/*
 * Shows an answer card for one exercise set and lets the student submit it or save progress. A
 * static launcher packs the set id, the session's class id, the exam name and two type codes into
 * an ExerciseParamEntity extra, and initData reads it back, closing at once if it is missing.
 * Loading, answers and counts live in the injected AnswerCardPresenter, which calls back into the
 * view methods here to set the list adapter, show exercises, update the done count and report
 * load, save or submit outcomes. The activity reads presenter.exercises and presenter.doneCount
 * directly, so they must be filled before the side bar or commit button is used.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.PopupActionListener;
import com.pelvavex.student.app.manager.UserSession;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.di.component.DaggerAnswerCardComponent;
import com.pelvavex.student.di.module.AnswerCardModule;
import com.pelvavex.student.mvp.contract.answercard.AnswerCardView;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.presenter.AnswerCardPresenter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.CustomDialog;
import com.pelvavex.student.mvp.ui.view.LoadStatusLayout;
import com.pelvavex.student.mvp.ui.view.MaterialRippleLayout;
import com.pelvavex.student.mvp.ui.view.SideLetterBar;

import java.util.ArrayList;

/**
 * Serves as the presenter's view, as a popup listener and as the retry handler of the load-status
 * layout.
 */
public class AnswerCardActivity extends BaseActivity<AnswerCardPresenter> implements PopupActionListener, AnswerCardView, LoadStatusLayout.ErrorClickLisenter {
    @BindView(R.id.commonTB)
    CommonTitleBar mCommonTB;
    @BindView(R.id.commitMR)
    MaterialRippleLayout mCommitMR;
    @BindView(R.id.commitLL)
    RelativeLayout mCommitLL;
    @BindView(R.id.sideLetterBar)
    SideLetterBar mSideLetterBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.doneNumTV)
    TextView mDoneNumTV;
    @BindView(R.id.totalNumTV)
    TextView mTotalNumTV;
    @BindView(R.id.loadStatusLayout)
    LoadStatusLayout mLoadStatusLayout;

    /**
     * Set from the launch intent in initData; the back, retry, save and bulletin paths all read
     * it, and it stays null only when initData found no extra and finished.
     */
    private ExerciseParamEntity exerciseParam;


    /**
     * 打开答题卡界面
     *
     * @param context
     * @param sid     试卷id
     * @param listType   列表类型
     * @param examType   考试类型
     */
    public static void startAnswerCard(Context context, long sid, String examName, int listType, int examType) {
        // classId comes from the current user session rather than a parameter, and exerciseType is
        // fixed to 1, the value handleBackPress checks before offering to save.
        ExerciseParamEntity paramEntity = new ExerciseParamEntity();
        paramEntity.classId = UserSession.getInstance().getClassId();
        paramEntity.sid = sid;
        paramEntity.exerciseType = 1;
        paramEntity.examName = examName;
        paramEntity.listType = listType;
        paramEntity.examType = examType;
        Intent intent = new Intent(context, AnswerCardActivity.class);
        // The key must match the one initData reads back with getSerializableExtra.
        intent.putExtra("exerciseParamEntity", paramEntity);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // mPresenter is null until this injection has run, and initData uses it straight away.
        DaggerAnswerCardComponent.builder()
                .appComponent(appComponent)
                .answerCardModule(new AnswerCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_answer_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        exerciseParam = (ExerciseParamEntity) getIntent().getSerializableExtra("exerciseParamEntity");
        // Finishing and returning here keeps loadExercises and the listeners from running with a
        // null parameter.
        if (exerciseParam == null) {
            finish();
            return;
        }
        // Results arrive later through setAdapter and showExercises, or showLoadError on failure.
        mPresenter.loadExercises(exerciseParam);

        mSideLetterBar.setOnTouchLetterListener(new SideLetterBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // Labels are the 1-based numbers built in initSideLetters, so one is subtracted;
                // with 60 exercises the label "60" gives row 59, and the clamp keeps any label
                // past the end on the last row.
                int itemPosition = Integer.parseInt(letter) - 1;
                if (itemPosition >= mPresenter.exercises.size()) {
                    itemPosition = mPresenter.exercises.size() - 1;
                }

                mRecyclerView.scrollToPosition(itemPosition);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // An offset of 0 puts the chosen row at the top of the list, while
                // scrollToPosition alone only brings it into view; the cast relies on the manager
                // set in setAdapter.
                mLayoutManager.scrollToPositionWithOffset(itemPosition, 0);
            }
        });

        // Only the left button acts, and it goes through onBackPressed so the unsaved-answers
        // check still applies.
        mCommonTB.setDelegate(new CommonTitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });

        // Tapping the error state reloads through onErrorClick.
        mLoadStatusLayout.setErrorClickLisenter(this);
    }

    @Override
    public void showLoading() {
        CustomDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        CustomDialog.closeDialog(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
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

    @OnClick(R.id.commit)
    public void onViewClicked() {
        // Submits with argument 2 only when every exercise is done; otherwise the dialog reports
        // the gap, for example 40 exercises with 35 done asks about 5, and only its positive
        // button submits.
        if (mPresenter.doneCount == mPresenter.exercises.size()) {
            mPresenter.commitAnswers(2);
        } else {
            showUnfinishedDialog(mPresenter.exercises.size() - mPresenter.doneCount);
        }
    }

    private void showUnfinishedDialog(int unfinishedNum) {
        MaterialDialog.Builder builder = new MaterialDialog
                .Builder(this)
                .content("你还有" + unfinishedNum + "道题未做完，确定交卷吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        mPresenter.commitAnswers(2);
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        // Not cancelable, so back or an outside tap cannot dismiss it and the user must pick a
        // button.
        builder.cancelable(false);
        MaterialDialog mDialog = builder.build();
        mDialog.show();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // A vertical, non-reversed manager; onTouchLetter casts the list's manager to this type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void jumpToBulletin() {
        Intent intent = new Intent(this, ExerciseBulletinActivity.class);

        // Only examType 0 or 1 sets isAssessment; any other value leaves the extra out.
        if (exerciseParam.examType == 0 || 1 == exerciseParam.examType) {
            intent.putExtra("isAssessment", true);
        }

        intent.putExtra("setId", exerciseParam.sid);
        intent.putExtra("classId", exerciseParam.classId);
        intent.putExtra("isAnswerCard", true);
        intent.putExtra("exam_type", exerciseParam.examType);
        intent.putExtra("exam_list_type", exerciseParam.listType);
        ArmsUtils.startActivity(intent);
        // Finishing means back from the bulletin screen does not return to this card.
        finish();
    }

    @Override
    public void showSubmitFailed() {
        ToastUtils.show("提交失败");
    }

    @Override
    public void onSubmitDone() {
        finish();
    }

    @Override
    public void showSaveFailed() {
        ToastUtils.show("保存失败");
        // Unlike showSubmitFailed, a failed save also closes the screen after the toast.
        finish();
    }

    private void initSideLetters() {
        // Builds eight labels: "1", then i times step for i from 1 to 6, then 7·step plus the
        // remainder, which always equals the exercise count. With 60 exercises step is 8 and last
        // is 4, giving 1, 8, 16, 24, 32, 40, 48, 60.
        int step = mPresenter.exercises.size() / 7;
        int last = mPresenter.exercises.size() % 7;
        ArrayList<String> sideLetters = new ArrayList<>();
        for (int i = 0; i <= 7; i++) {
            if (i == 0) {
                sideLetters.add("1");
            } else if (i == 7) {
                sideLetters.add((i * step + last) + "");
            } else {
                sideLetters.add((i * step) + "");
            }
        }

        mSideLetterBar.setSideLetter(sideLetters);
    }

    @Override
    public void showExercises(ExerciseEntity data) {
        // An empty list shows the EMPTY state and leaves the commit bar untouched.
        if (mPresenter.exercises.size() > 0) {
            mLoadStatusLayout.setStatus(LoadStatusLayout.State.SUCCESS);
            mCommitLL.setVisibility(View.VISIBLE);

            // The side bar only appears above 50 exercises, so initSideLetters always has a step
            // of at least 7.
            if (mPresenter.exercises.size() > 50) {
                mSideLetterBar.setVisibility(View.VISIBLE);
                initSideLetters();
            }
            mTotalNumTV.setText("(共" + mPresenter.exercises.size() + "题)");
        } else {
            mLoadStatusLayout.setStatus(LoadStatusLayout.State.EMPTY);
        }
    }

    @Override
    public void showLoadError() {
        mLoadStatusLayout.setStatus(LoadStatusLayout.State.ERROR);
    }

    @Override
    public void updateDoneCount(int count) {
        // The text comes from presenter.doneCount, the same counter onViewClicked compares with
        // the exercise count.
        mDoneNumTV.setText("已做" + mPresenter.doneCount + "题");
    }

    @Override
    public void onErrorClick() {
        // Retries with the same parameters the launch intent supplied.
        mPresenter.loadExercises(exerciseParam);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * 处理返回事件
     */
    private void handleBackPress() {
        // Only exerciseType 1 with unsaved answers asks first; every other case closes at once.
        if (exerciseParam.exerciseType == 1) {
            if (mPresenter.hasUnsavedAnswers()) {
                showExitDialog();
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    private void showExitDialog() {
        MaterialDialog.Builder builder = new MaterialDialog
                .Builder(this)
                .content(getResources().getString(R.string.exit_exercise_tips))
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // Nothing here finishes the screen; it closes only when a callback such as
                        // onSubmitDone or showSaveFailed runs.
                        mPresenter.saveAnswers(1, exerciseParam.listType);
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

        // Same non-cancelable rule as the unfinished dialog, forcing an explicit choice.
        builder.cancelable(false);
        MaterialDialog mDialog = builder.build();
        mDialog.show();
    }

    @Override
    public void showLoadingWithMessage(String message) {
        // Same dialog as showLoading, with a caller-supplied message.
        CustomDialog.showLoadingDialog(this, message);
    }
}
