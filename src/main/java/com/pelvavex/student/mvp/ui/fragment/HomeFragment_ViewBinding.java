/*
 * Connects the views of an inflated home-screen layout to a HomeFragment and later disconnects
 * them. The constructor looks up each view by id in the source view and stores it in the
 * fragment's fields. It gives every clickable view a debouncing listener that forwards to the
 * fragment's single onViewClicked(View) handler. The binding keeps its own reference to each
 * clicked view so that unbind can later remove every listener. The two calls follow a fixed order
 * on one object: construct once, then unbind once.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners; several of these views have no matching
   * field on the fragment.
   */
  private View notificationView;
  private View testView;
  private View reportView;
  private View learningProgramView;
  private View testConditionsView;
  private View onlineExaminationView;
  private View vipStudentView;
  private View evaluateTeacherView;
  private View moreView;
  private View exclusiveView;
  private View weaknessView;
  private View subjectView;
  private View startTestView;
  private View signView;
  private View clearanceView;
  private View stageView;
  private View simView;

  /**
   * Must run on the UI thread after the layout is inflated. Any id listed here must exist in the
   * source view, or construction stops with an exception.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not of the given class; the quoted description
    // names the field in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'mHeadView'", ImageView.class);
    target.mTrainingDSV = Utils.findRequiredViewAsType(source, R.id.trainingDSV, "field 'mTrainingDSV'", DiscreteScrollView.class);
    target.mTeacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacherNameTV, "field 'mTeacherNameTV'", TextView.class);
    target.mClassMsgTV = Utils.findRequiredViewAsType(source, R.id.classMsgTV, "field 'mClassMsgTV'", TextView.class);
    target.mCourseRV = Utils.findRequiredViewAsType(source, R.id.courseRV, "field 'mCourseRV'", RecyclerView.class);
    target.mTrainTipTV = Utils.findRequiredViewAsType(source, R.id.trainTipTV, "field 'mTrainTipTV'", TextView.class);
    // This view is needed both as a fragment field and as a click source, so it is stored on the
    // target and in the local field that unbind clears.
    view = Utils.findRequiredView(source, R.id.notificationLL, "field 'mNotifyLinewView' and method 'onViewClicked'");
    target.mNotifyLinewView = view;
    notificationView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same fragment method, which must tell the clicks apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.testLL, "field 'mTestLL' and method 'onViewClicked'");
    target.mTestLL = view;
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportLL, "field 'mReportLL' and method 'onViewClicked'");
    target.mReportLL = view;
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExerciseRBT = Utils.findRequiredViewAsType(source, R.id.exerciseRBT, "field 'mExerciseRBT'", RoundCornerBorderButton.class);
    // From here on most clickable views are only looked up for their listener and are never
    // assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.learningProgramTV, "method 'onViewClicked'");
    learningProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.testConditionsTV, "method 'onViewClicked'");
    testConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineExaminationTV, "method 'onViewClicked'");
    onlineExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipStudentLL, "method 'onViewClicked'");
    vipStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluateTeacherLL, "method 'onViewClicked'");
    evaluateTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreRCB, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclusiveLL, "method 'onViewClicked'");
    exclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weaknessLL, "method 'onViewClicked'");
    weaknessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subjectLL, "method 'onViewClicked'");
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTestRCB, "method 'onViewClicked'");
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signTV, "method 'onViewClicked'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearanceLL, "method 'onViewClicked'");
    clearanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stageLL, "method 'onViewClicked'");
    stageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simLL, "method 'onViewClicked'");
    simView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super; it clears the fragment's view fields and
   * detaches all 17 click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a second call to unbind fails at the check above
    // even if this call stops part way.
    this.target = null;

    // Nulling the 14 view fields stops the fragment from holding on to views from a destroyed
    // layout.
    target.mSwipeRefreshLayout = null;
    target.mHeadView = null;
    target.mTrainingDSV = null;
    target.mTeacherNameTV = null;
    target.mClassMsgTV = null;
    target.mCourseRV = null;
    target.mTrainTipTV = null;
    target.mNotifyLinewView = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mTestLL = null;
    target.mReportLL = null;
    target.mExerciseRBT = null;

    // Each listener is an inner class that keeps a reference to the target. Removing it lets the
    // view drop that reference.
    notificationView.setOnClickListener(null);
    notificationView = null;
    testView.setOnClickListener(null);
    testView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    learningProgramView.setOnClickListener(null);
    learningProgramView = null;
    testConditionsView.setOnClickListener(null);
    testConditionsView = null;
    onlineExaminationView.setOnClickListener(null);
    onlineExaminationView = null;
    vipStudentView.setOnClickListener(null);
    vipStudentView = null;
    evaluateTeacherView.setOnClickListener(null);
    evaluateTeacherView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    exclusiveView.setOnClickListener(null);
    exclusiveView = null;
    weaknessView.setOnClickListener(null);
    weaknessView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
    signView.setOnClickListener(null);
    signView = null;
    clearanceView.setOnClickListener(null);
    clearanceView = null;
    stageView.setOnClickListener(null);
    stageView = null;
    simView.setOnClickListener(null);
    simView = null;
  }
}
