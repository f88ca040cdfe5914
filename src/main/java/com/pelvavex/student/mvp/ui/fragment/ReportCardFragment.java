/*
 * Shows the answer sheet for one exercise: a title, a five-column grid of questions and a submit
 * button, backed by ExamSubmitPresenter. initView takes the exercise id from the arguments and
 * looks up the exercise and its subjects in ExerciseActivity's static caches. It hands them to the
 * presenter, which calls back setReportAdapter. Tapping a question forwards its id to the host
 * activity through ChoiceSelectedListener. Submitting asks for confirmation unless every question
 * is answered, reads the elapsed time from the host activity, and refreshReportCard returns
 * RESULT_OK and opens the bulletin screen. The root view is kept across view recreation and
 * rebound each time.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.event.ExerciseActionLabels;
import com.pelvavex.student.app.utils.RapidClickGuard;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.ReportCardFragmentComponent;
import com.pelvavex.student.di.module.ReportCardModule;
import com.pelvavex.student.mvp.contract.ReportCardContract;
import com.pelvavex.student.mvp.presenter.ExamSubmitPresenter;
import com.pelvavex.student.mvp.model.entity.ExerciseEntity;
import com.pelvavex.student.mvp.model.entity.ExerciseParamEntity;
import com.pelvavex.student.mvp.model.entity.SubjectEntity;
import com.pelvavex.student.mvp.ui.activity.ExerciseActivity;
import com.pelvavex.student.mvp.ui.activity.ExerciseBulletinActivity;
import com.pelvavex.student.mvp.ui.activity.ReportCardActivity;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ReportCardFragment extends com.jess.arms.base.BaseFragment<ExamSubmitPresenter> implements AppConstants, ReportCardContract.ReportCardView {

    /**
     * 答题卡直接点击试题选项回调
     */
    public interface ChoiceSelectedListener {

        /**
         * Receives the id of the question tapped in the grid. The object in mActivity must implement this
         * interface, or the cast in setReportAdapter throws ClassCastException.
         */
        void onChoiceSelected(long qid);

    }

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.gv_choices)
    RecyclerView mGvChoices;
    @BindView(R.id.commitLL)
    LinearLayout mCommitLL;

    /**
     * Kept across view recreation so the sheet is inflated and handed to the presenter only once.
     */
    private View rootView;
    /**
     * Read from the arguments with a default of 1; any other value hides the commit button in
     * initView.
     */
    private int exerciseType;
    private ExerciseParamEntity paramEntity;
    private ExerciseEntity exercise;
    private List<SubjectEntity> subjects;

    /**
     * Only the cache key travels in the arguments; initView fetches the exercise from
     * ExerciseActivity.exerciseCache with it.
     */
    public static ReportCardFragment newInstance(int type,
                                                 long cacheId,
                                                 ExerciseParamEntity entity) {
        ReportCardFragment reportCardFragment = new ReportCardFragment();
        Bundle args = new Bundle();
        args.putInt("exerciseType", type);
        // The long is stored boxed as a Serializable; getLong in initView reads it back and falls
        // back to 0 if it is missing.
        args.putSerializable("examId", cacheId);
        args.putSerializable("exerciseParamEntity", entity);
        reportCardFragment.setArguments(args);
        return reportCardFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        ReportCardFragmentComponent
                .createBuilder()
                .setAppComponent(appComponent)
                .setModule(new ReportCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        exerciseType = getArguments().getInt("exerciseType", 1);
        paramEntity = (ExerciseParamEntity) getArguments().getSerializable("exerciseParamEntity");
        long exerciseId = getArguments().getLong("examId", 0);
        exercise = ExerciseActivity.exerciseCache.get(exerciseId);
        // Subjects are keyed by exercise.reportId; this is null when no exercise was cached.
        subjects = exercise == null ? null : ExerciseActivity.subjectCache.get(exercise.reportId);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_report_card, container, false);
            // With no cached exercise the host is finished and no views are bound, which leaves
            // mCommitLL null; initData checks for that.
            if (exercise == null) {
                getActivity().finish();
                return rootView;
            }
            ButterKnife.bind(this, rootView);
            mGvChoices.setFocusable(false);
            tvTitle.setText(exercise.examName);
            // Runs only on the first inflation; the reuse branch below skips it so the presenter
            // is not initialised twice.
            mPresenter.initReportCard(subjects, exerciseType, exercise, paramEntity, getActivity());
        } else {
            // A view can have only one parent, so it is detached from its previous container
            // before the framework attaches it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            ButterKnife.bind(this, rootView);
            mGvChoices.setFocusable(false);
        }

        return rootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (exerciseType != 1 && mCommitLL != null) {
            // 隐藏交卷按钮
            mCommitLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
        LoadingDialog.showWithText(mActivity, "提交中");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(mActivity);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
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

    @OnClick({R.id.commit})
    public void onClick(View view) {
        // Rapid repeat taps are dropped so one press cannot start two submissions.
        if (RapidClickGuard.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.commit: {
                // A fully answered sheet is submitted at once; otherwise the user must confirm
                // first.
                if (mPresenter.isAllAnswered()) {
                    submitAnswer();
                } else {
                    showCommitDialog();
                }
                break;
            }
        }
    }

    public void submitAnswer() {
        // Stays 0 when the host is neither of the two activity types checked below.
        int timeSpent = 0;
        FragmentActivity activity = getActivity();
        if (activity instanceof ExerciseActivity) {
            timeSpent = ((ExerciseActivity) activity).getElapsedSeconds();
        } else if (activity instanceof ReportCardActivity) {
            timeSpent = ((ReportCardActivity) activity).getTotalTime();
        }
        // 提交答案
        mPresenter.submitAnswers(2, paramEntity.listType, timeSpent);
    }

    private void showCommitDialog() {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(mActivity);
        dialog
                .content((CharSequence) getResources().getString(R.string.commit_answer_tips))
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        submitAnswer();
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
        // Back presses and outside taps cannot close the dialog; only its two buttons do, and only
        // the positive one submits.
        dialog.cancelable(false);
        dialog.build().show();
    }

    @Override
    public void setReportAdapter(final ReportCardAdapter reportAdapter) {
        mGvChoices.setFocusable(false);
        // Five cells per row: for example, 23 questions fill four full rows and a fifth row of 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 5, GridLayoutManager.VERTICAL, false);
        mGvChoices.setLayoutManager(gridLayoutManager);
        mGvChoices.setHasFixedSize(true);
        mGvChoices.setAdapter(reportAdapter);
        reportAdapter.setListener(new ReportCardAdapter.QuestionSelectListener() {
            @Override
            public void onQuestionSelected(long qid) {
                // Rapid repeat taps are dropped before the question id reaches the host activity.
                if (!RapidClickGuard.isDoubleClick()) {
                    ((ChoiceSelectedListener) mActivity).onChoiceSelected(qid);
                }
            }
        });
    }

    @Override
    public void refreshReportCard() {
        // Reuses the host's launch intent with "commit" set to true as its result, so the caller
        // can see that a submission happened.
        Intent intent = mActivity.getIntent();
        intent.putExtra("commit", true);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
        Intent bulletinIntent = new Intent(mActivity, ExerciseBulletinActivity.class);
        // Sends paramEntity.sid to the bulletin screen as "setId".
        bulletinIntent.putExtra("setId", paramEntity.sid);
        com.jess.arms.utils.ArmsUtils.startActivity(bulletinIntent);
    }

    @Override
    public void showEmptyView() {
        // Only shows a toast; the layout is left unchanged.
        ToastUtils.showToast("提交失败");
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void exchangeComplete(ExerciseActionLabels labels) {
        // Runs on the main thread; any label other than this one is ignored.
        if ("选择或排除了选项".equals(labels.label)) {
            // 刷新
            mPresenter.refreshCard();
        }
    }

}
