/*
 * Connects ClassActivity's annotated fields and its onViewClicked handler to views in the activity
 * layout, in the form Butter Knife expects. The constructor looks up each view by id, casting
 * where a field is typed, and keeps every clickable view in a private field so unbind can later
 * remove its listener. All listeners forward to target.onViewClicked with the clicked view, so the
 * activity's switch on view id decides what each tap does. unbind may run only once: it nulls the
 * activity's fields and detaches the listeners.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CircleImageView;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;

public class ClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ClassActivity target;

  /**
   * These ten views are kept only so unbind can clear their listeners; seven of them have no field
   * on the activity, so this is the only reference held to them.
   */
  private View assessmentReportView;

  private View entranceAssessmentView;

  private View moreClassroomView;

  private View onlineExaminationView;

  private View categoryView;

  private View learningProgramView;

  private View classMsgView;

  private View testConditionsView;

  private View exclusiveClassroomView;

  private View teacherPhoneView;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Binds against the window's decor view, so the activity's content view has to be set already
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup so one reference feeds the cast, the saved field and the
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is missing from the layout or the view is not of the given type.
    target.mTitleATV = Utils.findRequiredViewAsType(source, R.id.title1TV, "field 'mTitleATV'", TextView.class);
    target.mTitleBTV = Utils.findRequiredViewAsType(source, R.id.title2TV, "field 'mTitleBTV'", TextView.class);
    target.mTitleCTV = Utils.findRequiredViewAsType(source, R.id.title3TV, "field 'mTitleCTV'", TextView.class);
    target.mGuideATV = Utils.findRequiredViewAsType(source, R.id.guideATV, "field 'mGuideATV'", TextView.class);
    target.mGuideBTV = Utils.findRequiredViewAsType(source, R.id.guideBTV, "field 'mGuideBTV'", TextView.class);
    target.mGuideCTV = Utils.findRequiredViewAsType(source, R.id.guideCTV, "field 'mGuideCTV'", TextView.class);
    target.mTrainingDSV = Utils.findRequiredViewAsType(source, R.id.trainingDSV, "field 'mTrainingDSV'", DiscreteScrollView.class);
    // A view that is both a field and a click target is found once, cast for the field with
    // castView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.categoryTV, "field 'mCategoryTV' and method 'onViewClicked'");
    target.mCategoryTV = Utils.castView(view, R.id.categoryTV, "field 'mCategoryTV'", TextView.class);
    categoryView = view;
    // Butter Knife's debouncing listener drops any bound click, on any view, that arrives before
    // its posted re-enable runs, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mClassNameTV = Utils.findRequiredViewAsType(source, R.id.classNameTV, "field 'mClassNameTV'", TextView.class);
    target.mTeacherAvatarCIV = Utils.findRequiredViewAsType(source, R.id.teacherAvatarCIV, "field 'mTeacherAvatarCIV'", CircleImageView.class);
    target.mTeacherNameTV = Utils.findRequiredViewAsType(source, R.id.teacherNameTV, "field 'mTeacherNameTV'", TextView.class);
    target.mTeacherDescrTV = Utils.findRequiredViewAsType(source, R.id.teacherDescrTV, "field 'mTeacherDescrTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teacherPhoneTV, "field 'mTeacherPhoneTV' and method 'onViewClicked'");
    target.mTeacherPhoneTV = Utils.castView(view, R.id.teacherPhoneTV, "field 'mTeacherPhoneTV'", ImageView.class);
    teacherPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classMsgTV, "field 'mClassMsgTV' and method 'onViewClicked'");
    target.mClassMsgTV = Utils.castView(view, R.id.classMsgTV, "field 'mClassMsgTV'", TextView.class);
    classMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCourseRV = Utils.findRequiredViewAsType(source, R.id.courseRV, "field 'mCourseRV'", RecyclerView.class);
    target.mTrainTipTV = Utils.findRequiredViewAsType(source, R.id.trainTipTV, "field 'mTrainTipTV'", TextView.class);
    // No cast here because the field is a plain View.
    target.mNotifyLinewView = Utils.findRequiredView(source, R.id.notifyLineView, "field 'mNotifyLinewView'");
    // From here on the ids are bound only to the click method, so only the saved reference and the
    // listener are set.
    view = Utils.findRequiredView(source, R.id.learningProgramTV, "method 'onViewClicked'");
    learningProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.testConditionsTV, "method 'onViewClicked'");
    testConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineExaminationTV, "method 'onViewClicked'");
    onlineExaminationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclusiveClassroomLayout, "method 'onViewClicked'");
    exclusiveClassroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entranceAssessmentLayout, "method 'onViewClicked'");
    entranceAssessmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assessmentReportLayout, "method 'onViewClicked'");
    assessmentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreClassroomIV, "method 'onViewClicked'");
    moreClassroomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its hold on the views; any later use of them in the
    // activity would meet null.
    target.mTitleATV = null;
    target.mTitleBTV = null;
    target.mTitleCTV = null;
    target.mGuideATV = null;
    target.mGuideBTV = null;
    target.mGuideCTV = null;
    target.mTrainingDSV = null;
    target.mCategoryTV = null;
    target.mClassNameTV = null;
    target.mTeacherAvatarCIV = null;
    target.mTeacherNameTV = null;
    target.mTeacherDescrTV = null;
    target.mTeacherPhoneTV = null;
    target.mClassMsgTV = null;
    target.mCourseRV = null;
    target.mTrainTipTV = null;
    target.mNotifyLinewView = null;

    // Removing each listener also drops the listener's hold on the activity, since every listener
    // refers to target.
    categoryView.setOnClickListener(null);
    categoryView = null;
    teacherPhoneView.setOnClickListener(null);
    teacherPhoneView = null;
    classMsgView.setOnClickListener(null);
    classMsgView = null;
    learningProgramView.setOnClickListener(null);
    learningProgramView = null;
    testConditionsView.setOnClickListener(null);
    testConditionsView = null;
    onlineExaminationView.setOnClickListener(null);
    onlineExaminationView = null;
    exclusiveClassroomView.setOnClickListener(null);
    exclusiveClassroomView = null;
    entranceAssessmentView.setOnClickListener(null);
    entranceAssessmentView = null;
    assessmentReportView.setOnClickListener(null);
    assessmentReportView = null;
    moreClassroomView.setOnClickListener(null);
    moreClassroomView = null;
  }
}
