/*
 * Shows the report for one finished exercise set. The activity reads a set id and an assessment
 * flag from its launching intent and asks the presenter to load the report; the presenter answers
 * through the view callbacks. showBulletin fills the header, score ring and counters, and keeps
 * the entity for later clicks. setReportCardAdapter and setAdapter install the two lists, while
 * onLoadFinished and showLoadError drive a shared status overlay. Analysis buttons and report-card
 * items open ExerciseActivity with the stored report id, and tapping the error view repeats the
 * same load.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.pelvavex.student.R;
import com.pelvavex.student.app.AppConstants;
import com.pelvavex.student.app.utils.DateUtils;
import com.pelvavex.student.app.utils.RapidClickGuard;
import com.pelvavex.student.app.utils.ToastUtils;
import com.pelvavex.student.component.ExerciseBulletinComponent;
import com.pelvavex.student.di.module.NoticeModule;
import com.pelvavex.student.mvp.contract.ExerciseBulletinContract;
import com.pelvavex.student.mvp.presenter.ExerciseBulletinPresenter;
import com.pelvavex.student.mvp.model.entity.ExerciseBulletinEntity;
import com.pelvavex.student.mvp.ui.adapter.ReportCardAdapter;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.LoadingDialog;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;
import com.pelvavex.student.mvp.ui.view.RoundProgressBar;
import com.pelvavex.student.mvp.ui.view.animator.ListItemAnimator;

public class ExerciseBulletinActivity extends com.jess.arms.base.BaseActivity<ExerciseBulletinPresenter> implements AppConstants,
		ExerciseBulletinContract.ExerciseBulletinView {

	@BindView(R.id.titleCTB)
	CommonTitleBar mCommonTitleBar;
	@BindView(R.id.tv_exercise_name)
	TextView mTvExerciseName;
	@BindView(R.id.tv_assignment_time)
	TextView mTvAssignmentTime;
	@BindView(R.id.tv_difficult)
	TextView mTvDifficult;
	@BindView(R.id.roundPB)
	RoundProgressBar mRoundProgressBar;
	@BindView(R.id.refenceTV)
	TextView mRefenceTV;
	@BindView(R.id.tv_assessment_total)
	TextView mTvAssessmentTotal;
	@BindView(R.id.tv_assessment_correct)
	TextView mTvAssessmentCorrect;
	@BindView(R.id.tv_assessment_time)
	TextView mTvAssessmentTime;
	@BindView(R.id.gv_choices)
	RecyclerView mGvChoices;
	@BindView(R.id.rv_situation)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_error_analysis)
	RoundCornerBorderButton mTvErrorAnalysis;
	@BindView(R.id.tv_whole_analysis)
	RoundCornerBorderButton mTvWholeAnalysis;
	@BindView(R.id.tv_correct_rate)
	TextView mTvCorrectRate;
	@BindView(R.id.tv_average_score)
	TextView mTvAverageScore;
	@BindView(R.id.tv_average_time)
	TextView mTvAverageTime;
	@BindView(R.id.layout_comprehensive)
	LinearLayout mLayoutComprehensive;

	@BindView(R.id.view_load_status)
	View viewLoadStatus;
	@BindView(R.id.view_load_error)
	View viewLoadError;
	@BindView(R.id.view_empty_data)
	View viewEmptyData;

	/**
	 * Last report received. Only showBulletin assigns it, and only with a non-null entity, so once
	 * set it is never reset to null; onLoadFinished reads null as "nothing loaded yet".
	 */
	private ExerciseBulletinEntity bulletin;
	/**
	 * Read from the "setId" extra, defaulting to 0 when absent, and reused unchanged by every
	 * retry.
	 */
	private long setId;
	private boolean isAssessment = false;

	/**
	 * Score drawn by the ring. It stays 0 until a report arrives, so an onResume before loading
	 * draws an empty ring.
	 */
	private int score = 0;

	@Override
	public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
		ExerciseBulletinComponent
				.builder()
				.appComponent(appComponent)
				.noticeModule(new NoticeModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		// initData relies on both values being set here: the flag picks the title and the id
		// drives the load.
		setId = getIntent().getLongExtra("setId", 0);
		isAssessment = getIntent().getBooleanExtra("isAssessment", false);
		return R.layout.activity_exercise_bulletin;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The assessment flag only changes the title text; the load call below is the same either
		// way.
		if (isAssessment) {
			mCommonTitleBar.setTitleText("入学测评报告");
		} else {
			mCommonTitleBar.setTitleText("练习报告");
		}
		mCommonTitleBar.setTitleBarListener(new CommonTitleBar.TitleBarListener() {
			@Override
			public void onLeftClick() {
				finish();
			}

			@Override
			public void onRightClick() {

			}

			@Override
			public void onRightTextClick() {

			}

			@Override
			public void onTitleClick() {

			}
		});
		mGvChoices.setFocusable(false);
		mRecyclerView.setFocusable(false);

		// The second argument 6 is passed through unchanged here and on retry. The presenter
		// replies via showBulletin, the adapter setters, onLoadFinished or showLoadError.
		mPresenter.loadExerciseBulletin(setId, 6, this);

	}

	@Override
	public void showBulletin(ExerciseBulletinEntity bulletin, boolean showErrorAnalysis) {
		// A null report is ignored, leaving any earlier report and the views as they were.
		if (bulletin == null) return;
		this.bulletin = bulletin;
		if (showErrorAnalysis) {
			mTvErrorAnalysis.setVisibility(View.VISIBLE);
		} else {
			mTvErrorAnalysis.setVisibility(View.GONE);
		}

		score = bulletin.obtainScore;
		mTvExerciseName.setText(bulletin.titleName);
		mTvAssignmentTime.setText("交卷时间：" + DateUtils.formatUnixSeconds(bulletin.assignTime));
		mTvDifficult.setText("难度" + bulletin.difficult);

		// The score goes to the ring unscaled. Example: obtainScore 85 sets progress 85 and the
		// label "85%".
		mRoundProgressBar.setProgress(score);
		mRefenceTV.setText(score + "%");
		mTvAssessmentTotal.setText("共" + bulletin.allNumber + "题");
		mTvAssessmentCorrect.setText("正确" + bulletin.rightNumber + "题");
		mTvAssessmentTime.setText("用时" + DateUtils.formatDuration(bulletin.totalTime));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applies the last stored score whenever the screen returns to the foreground, so the
		// ring matches the score after a pause.
		mRoundProgressBar.setProgress(score);
	}

	@Override
	public void onLoadFinished() {
		// The status overlay stays up with the empty view when no report was ever stored;
		// otherwise the whole overlay is hidden, including any error view left from a failed
		// attempt.
		if (bulletin == null) {
			viewLoadStatus.setVisibility(View.VISIBLE);
			viewEmptyData.setVisibility(View.VISIBLE);
		} else {
			viewLoadStatus.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoadError() {
		// Both the overlay and the error view are shown. The overlay stays up until a later
		// onLoadFinished with a stored report hides it.
		viewLoadStatus.setVisibility(View.VISIBLE);
		viewLoadError.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLoading() {
		LoadingDialog.showLoading(this, "加载中");
	}

	@Override
	public void hideLoading() {
		LoadingDialog.dismissLoading(this);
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

	@OnClick({R.id.tv_error_analysis, R.id.tv_whole_analysis, R.id.view_load_error, R.id.ll_video_analysis})
	public void onClick(View view) {
		// Shared guard for every id below; a rapid second tap returns before any branch runs.
		if (RapidClickGuard.isDoubleClick()) return;
		switch (view.getId()) {
			case R.id.view_load_error:
				// Only the error view is hidden before retrying; the overlay itself waits for
				// onLoadFinished.
				viewLoadError.setVisibility(View.GONE);
				mPresenter.loadExerciseBulletin(setId, 6, this);
				break;
			case R.id.tv_whole_analysis:
				// The whole-analysis button passes 1 and the error button passes 2, each with
				// question id 0. The item click in setReportCardAdapter passes 1 with the tapped
				// question's id. All three read reportId from the stored bulletin.
				ExerciseActivity.launchByQuestionId(this, 1, bulletin.reportId, 0, "全部解析");
				break;
			case R.id.tv_error_analysis:
				ExerciseActivity.launchByQuestionId(this, 2, bulletin.reportId, 0, "错题解析");

				break;
		}
	}

	@Override
	public void setReportCardAdapter(ReportCardAdapter adapter) {
		mGvChoices.setFocusable(false);
		// Five columns, filled row by row. Example: 12 questions give rows of 5, 5 and 2.
		GridLayoutManager gridManager = new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false);
		mGvChoices.setLayoutManager(gridManager);
		mGvChoices.setHasFixedSize(true);
		mGvChoices.setAdapter(adapter);
		adapter.setListener(new ReportCardAdapter.QuestionSelectListener() {
			@Override
			public void onQuestionSelected(long questionId) {
				// Item taps go through the same rapid-click guard as the buttons.
				if (RapidClickGuard.isDoubleClick()) return;
				ExerciseActivity.launchByQuestionId(ExerciseBulletinActivity.this, 1, bulletin.reportId, questionId, "全部解析");
			}
		});
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// The situation list is a plain vertical list whose item changes animate through
		// ListItemAnimator.
		mRecyclerView.setAdapter(adapter);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setItemAnimator(new ListItemAnimator());
	}
}
