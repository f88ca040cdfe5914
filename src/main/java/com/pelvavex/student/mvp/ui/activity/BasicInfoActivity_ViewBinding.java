/*
 * Connects a BasicInfoActivity to its layout. The constructor looks up each form widget by
 * resource id under a root view and stores it in the activity's fields. It also gives each of nine
 * row containers a click listener, and every listener calls the activity's single onViewClicked
 * method. The row views are kept in this class because unbind needs them to detach those
 * listeners. The constructor must run after the activity's content view exists, and unbind may run
 * only once; after it, every bound field on the activity is null.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

/**
 * Holds the activity only between construction and unbind; a null target means the bindings were
 * already cleared.
 */
public class BasicInfoActivity_ViewBinding implements Unbinder {
  private BasicInfoActivity target;

  /**
   * These nine fields keep the clickable rows so unbind can remove their listeners; they are never
   * written to the activity.
   */
  private View nativePlaceView;

  private View presentPlaceView;

  private View originView;

  private View graduationView;

  private View isPartyMemberView;

  private View graduationYearsView;

  private View experienceYearsView;

  private View otherExamView;

  private View examItemView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window tree.
   */
  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or the view is not of the
   * requested class, and the quoted string names the field in that error. The layout must
   * therefore contain every id below with a matching widget type.
   */
  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainSV, "field 'mScrollView'", ScrollView.class);
    target.mProvinceTV = Utils.findRequiredViewAsType(source, R.id.provinceTV, "field 'mProvinceTV'", TextView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
    target.mTelTV = Utils.findRequiredViewAsType(source, R.id.telTV, "field 'mTelTV'", TextView.class);
    target.mSignDateTV = Utils.findRequiredViewAsType(source, R.id.signDateTV, "field 'mSignDateTV'", TextView.class);
    target.mClassTV = Utils.findRequiredViewAsType(source, R.id.classTV, "field 'mClassTV'", TextView.class);
    target.mGraduationTV = Utils.findRequiredViewAsType(source, R.id.eduTV, "field 'mGraduationTV'", TextView.class);
    // mSchoolTV, mSpecialtyTV, mContactTV, mContactTelETV, mExamOrganizationTV, mExamStationTV and
    // mScoreTV are cast to EditText, so the activity's matching fields must accept an EditText
    // whatever their names suggest.
    target.mSchoolTV = Utils.findRequiredViewAsType(source, R.id.schoolTV, "field 'mSchoolTV'", EditText.class);
    target.mSpecialtyTV = Utils.findRequiredViewAsType(source, R.id.specialtyTV, "field 'mSpecialtyTV'", EditText.class);
    target.mIsPartyMemberTV = Utils.findRequiredViewAsType(source, R.id.politicalTV, "field 'mIsPartyMemberTV'", TextView.class);
    target.mGraduationYearsTV = Utils.findRequiredViewAsType(source, R.id.graduationDateTV, "field 'mGraduationYearsTV'", TextView.class);
    target.mExperienceYearsTV = Utils.findRequiredViewAsType(source, R.id.yearTV, "field 'mExperienceYearsTV'", TextView.class);
    target.mContactTV = Utils.findRequiredViewAsType(source, R.id.contactTV, "field 'mContactTV'", EditText.class);
    target.mContactTelETV = Utils.findRequiredViewAsType(source, R.id.contactTelTV, "field 'mContactTelETV'", EditText.class);
    target.mTeacherTV = Utils.findRequiredViewAsType(source, R.id.teacherTV, "field 'mTeacherTV'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mTitleBar'", CommonTitleBar.class);
    target.mOriginTV = Utils.findRequiredViewAsType(source, R.id.originTV, "field 'mOriginTV'", TextView.class);
    target.mOtherExamTV = Utils.findRequiredViewAsType(source, R.id.otherExamTV, "field 'mOtherExamTV'", TextView.class);
    // Both radio buttons are bound as separate fields; this class sets no check state or listener
    // on them.
    target.mYesRB = Utils.findRequiredViewAsType(source, R.id.yesRB, "field 'mYesRB'", RadioButton.class);
    target.mNoRB = Utils.findRequiredViewAsType(source, R.id.noRB, "field 'mNoRB'", RadioButton.class);
    target.mExamOrganizationTV = Utils.findRequiredViewAsType(source, R.id.examOrganizationTV, "field 'mExamOrganizationTV'", EditText.class);
    target.mExamItemTV = Utils.findRequiredViewAsType(source, R.id.examItemTV, "field 'mExamItemTV'", TextView.class);
    target.mExamStationTV = Utils.findRequiredViewAsType(source, R.id.examStationTV, "field 'mExamStationTV'", EditText.class);
    target.mScoreTV = Utils.findRequiredViewAsType(source, R.id.scoreTV, "field 'mScoreTV'", EditText.class);
    target.mNativePlaceTV = Utils.findRequiredViewAsType(source, R.id.nativePlaceTV, "field 'mNativePlaceTV'", TextView.class);
    target.mPresentPlaceTV = Utils.findRequiredViewAsType(source, R.id.presentPlaceTV, "field 'mPresentPlaceTV'", TextView.class);
    target.mHidLL = Utils.findRequiredViewAsType(source, R.id.hidLL, "field 'mHidLL'", LinearLayout.class);
    // Each row is found by id, stored in its field, and given a listener that passes the clicked
    // view to onViewClicked, so the activity must tell the rows apart by the view's id.
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // handles its next posted message, so a fast double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.nativePlaceLL, "method 'onViewClicked'");
    nativePlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.presentPlaceLL, "method 'onViewClicked'");
    presentPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.originLL, "method 'onViewClicked'");
    originView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.graduationLL, "method 'onViewClicked'");
    graduationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isPartyMemberLL, "method 'onViewClicked'");
    isPartyMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.graduationYearsLL, "method 'onViewClicked'");
    graduationYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.experienceYearsLL, "method 'onViewClicked'");
    experienceYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherExamLL, "method 'onViewClicked'");
    otherExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.examItemLL, "method 'onViewClicked'");
    examItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target first so a second call throws instead of running twice, then nulls every
   * bound field so the activity no longer references its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mProvinceTV = null;
    target.mNameTV = null;
    target.mTelTV = null;
    target.mSignDateTV = null;
    target.mClassTV = null;
    target.mGraduationTV = null;
    target.mSchoolTV = null;
    target.mSpecialtyTV = null;
    target.mIsPartyMemberTV = null;
    target.mGraduationYearsTV = null;
    target.mExperienceYearsTV = null;
    target.mContactTV = null;
    target.mContactTelETV = null;
    target.mTeacherTV = null;
    target.mTitleBar = null;
    target.mOriginTV = null;
    target.mOtherExamTV = null;
    target.mYesRB = null;
    target.mNoRB = null;
    target.mExamOrganizationTV = null;
    target.mExamItemTV = null;
    target.mExamStationTV = null;
    target.mScoreTV = null;
    target.mNativePlaceTV = null;
    target.mPresentPlaceTV = null;
    target.mHidLL = null;

    // Removing each listener drops the anonymous class that captured target, so the rows stop
    // referencing the activity. These fields are never null here, because the constructor would
    // have thrown had any lookup failed.
    nativePlaceView.setOnClickListener(null);
    nativePlaceView = null;
    presentPlaceView.setOnClickListener(null);
    presentPlaceView = null;
    originView.setOnClickListener(null);
    originView = null;
    graduationView.setOnClickListener(null);
    graduationView = null;
    isPartyMemberView.setOnClickListener(null);
    isPartyMemberView = null;
    graduationYearsView.setOnClickListener(null);
    graduationYearsView = null;
    experienceYearsView.setOnClickListener(null);
    experienceYearsView = null;
    otherExamView.setOnClickListener(null);
    otherExamView = null;
    examItemView.setOnClickListener(null);
    examItemView = null;
  }
}
