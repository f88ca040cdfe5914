/*
 * Looks up EntranceAssessmentActivity's nine bound views from a root view and installs debouncing
 * click listeners. The error view calls onClick, and the xingceLL and shenlunLL rows call
 * onViewClicked. Those two rows are not stored on the activity; they are held only here so their
 * listeners can be detached. unbind nulls every activity field, removes all three listeners, and
 * throws if called a second time.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class EntranceAssessmentActivity_ViewBinding implements Unbinder {
  private EntranceAssessmentActivity target;

  private View viewLoadErrorView;

  private View xingceLLView;

  private View shenlunLLView;

  @UiThread
  public EntranceAssessmentActivity_ViewBinding(EntranceAssessmentActivity target) {
    // The decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceAssessmentActivity_ViewBinding(final EntranceAssessmentActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted field text in its message, when the id is absent
    // from the root.
    target.mAssessmentIntroductionRL = Utils.findRequiredView(source, R.id.assessmentIntroductionRL, "field 'mAssessmentIntroductionRL'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXingceLayout = Utils.findRequiredView(source, R.id.xingceLayout, "field 'mXingceLayout'");
    target.mXingceStatusTv = Utils.findRequiredViewAsType(source, R.id.xingceStatusTv, "field 'mXingceStatusTv'", TextView.class);
    target.mShenlunLayout = Utils.findRequiredView(source, R.id.shenlunLayout, "field 'mShenlunLayout'");
    target.mShenlunStatusTv = Utils.findRequiredViewAsType(source, R.id.shenlunStatusTv, "field 'mShenlunStatusTv'", TextView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // The error view is assigned to the activity and to viewLoadErrorView, so unbind can still
    // clear its listener after nulling the activity field.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    viewLoadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    // This row serves only as a click source. No activity field receives it, so xingceLLView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.xingceLL, "method 'onViewClicked'");
    xingceLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the xingce row; the view id alone lets onViewClicked tell the two rows
    // apart.
    view = Utils.findRequiredView(source, R.id.shenlunLL, "method 'onViewClicked'");
    shenlunLLView = view;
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
    EntranceAssessmentActivity target = this.target;
    // The first unbind clears target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssessmentIntroductionRL = null;
    target.mRecyclerView = null;
    target.mXingceLayout = null;
    target.mXingceStatusTv = null;
    target.mShenlunLayout = null;
    target.mShenlunStatusTv = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Listeners are detached through the separately held references, because the activity fields
    // were nulled just above.
    viewLoadErrorView.setOnClickListener(null);
    viewLoadErrorView = null;
    xingceLLView.setOnClickListener(null);
    xingceLLView = null;
    shenlunLLView.setOnClickListener(null);
    shenlunLLView = null;
  }
}
