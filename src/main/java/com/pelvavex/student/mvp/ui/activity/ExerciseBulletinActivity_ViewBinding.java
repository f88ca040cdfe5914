/*
 * Connects ExerciseBulletinActivity to its layout. The constructor looks up each view by id under
 * a root view, stores it in the activity's field, and gives the four clickable views listeners
 * that forward to the activity's onClick. unbind reverses this: it clears the fields, detaches
 * those listeners and drops its own references, and it may run only once per instance.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;
import com.pelvavex.student.mvp.ui.view.RoundProgressBar;

public class ExerciseBulletinActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound. unbind uses it as the guard against clearing twice.
	 */
	private ExerciseBulletinActivity target;

	/**
	 * The four views that got click listeners, kept so unbind can detach them. These include
	 * ll_video_analysis, which has no field on the activity.
	 */
	private View errorAnalysisView;
	private View wholeAnalysisView;
	private View loadErrorView;
	private View videoAnalysisView;

	@UiThread
	public ExerciseBulletinActivity_ViewBinding(ExerciseBulletinActivity target) {
		// Uses the window's decor view as the search root, so any id in the activity's content can
		// be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ExerciseBulletinActivity_ViewBinding(final ExerciseBulletinActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field description if the id is missing or
		// the view is not of the given class.
		target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mCommonTitleBar'", CommonTitleBar.class);
		target.mTvExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'mTvExerciseName'", TextView.class);
		target.mTvAssignmentTime = Utils.findRequiredViewAsType(source, R.id.tv_assignment_time, "field 'mTvAssignmentTime'", TextView.class);
		target.mTvDifficult = Utils.findRequiredViewAsType(source, R.id.tv_difficult, "field 'mTvDifficult'", TextView.class);
		target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundPB, "field 'mRoundProgressBar'", RoundProgressBar.class);
		target.mRefenceTV = Utils.findRequiredViewAsType(source, R.id.refenceTV, "field 'mRefenceTV'", TextView.class);
		target.mTvAssessmentTotal = Utils.findRequiredViewAsType(source, R.id.tv_assessment_total, "field 'mTvAssessmentTotal'", TextView.class);
		target.mTvAssessmentCorrect = Utils.findRequiredViewAsType(source, R.id.tv_assessment_correct, "field 'mTvAssessmentCorrect'", TextView.class);
		target.mTvAssessmentTime = Utils.findRequiredViewAsType(source, R.id.tv_assessment_time, "field 'mTvAssessmentTime'", TextView.class);
		target.mGvChoices = Utils.findRequiredViewAsType(source, R.id.gv_choices, "field 'mGvChoices'", RecyclerView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_situation, "field 'mRecyclerView'", RecyclerView.class);
		// Looked up and cast in two steps because the same view both fills a field and receives a
		// listener.
		View view = Utils.findRequiredView(source, R.id.tv_error_analysis, "field 'mTvErrorAnalysis' and method 'onClick'");
		target.mTvErrorAnalysis = Utils.castView(view, R.id.tv_error_analysis, "field 'mTvErrorAnalysis'", RoundCornerBorderButton.class);
		errorAnalysisView = view;
		// Butter Knife's DebouncingOnClickListener drops clicks arriving in quick succession
		// before forwarding to onClick, which applies its own RapidClickGuard as well.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_whole_analysis, "field 'mTvWholeAnalysis' and method 'onClick'");
		target.mTvWholeAnalysis = Utils.castView(view, R.id.tv_whole_analysis, "field 'mTvWholeAnalysis'", RoundCornerBorderButton.class);
		wholeAnalysisView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mTvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'mTvCorrectRate'", TextView.class);
		target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
		target.mTvAverageTime = Utils.findRequiredViewAsType(source, R.id.tv_average_time, "field 'mTvAverageTime'", TextView.class);
		target.mLayoutComprehensive = Utils.findRequiredViewAsType(source, R.id.layout_comprehensive, "field 'mLayoutComprehensive'", LinearLayout.class);
		target.viewLoadStatus = Utils.findRequiredView(source, R.id.view_load_status, "field 'viewLoadStatus'");
		view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
		target.viewLoadError = view;
		loadErrorView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
		// This id is bound only to the click method and fills no field. onClick has no case for
		// it, so a tap on it reaches the switch and matches nothing.
		view = Utils.findRequiredView(source, R.id.ll_video_analysis, "method 'onClick'");
		videoAnalysisView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ExerciseBulletinActivity target = this.target;
		// A second unbind on the same instance throws instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are nulled, so the guard above trips on any
		// later call.
		this.target = null;

		target.mCommonTitleBar = null;
		target.mTvExerciseName = null;
		target.mTvAssignmentTime = null;
		target.mTvDifficult = null;
		target.mRoundProgressBar = null;
		target.mRefenceTV = null;
		target.mTvAssessmentTotal = null;
		target.mTvAssessmentCorrect = null;
		target.mTvAssessmentTime = null;
		target.mGvChoices = null;
		target.mRecyclerView = null;
		target.mTvErrorAnalysis = null;
		target.mTvWholeAnalysis = null;
		target.mTvCorrectRate = null;
		target.mTvAverageScore = null;
		target.mTvAverageTime = null;
		target.mLayoutComprehensive = null;
		target.viewLoadStatus = null;
		target.viewLoadError = null;
		target.viewEmptyData = null;

		// Listeners are removed before the view references are dropped, so the views no longer
		// call into the activity.
		errorAnalysisView.setOnClickListener(null);
		errorAnalysisView = null;
		wholeAnalysisView.setOnClickListener(null);
		wholeAnalysisView = null;
		loadErrorView.setOnClickListener(null);
		loadErrorView = null;
		videoAnalysisView.setOnClickListener(null);
		videoAnalysisView = null;
	}
}
