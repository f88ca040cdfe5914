/*
 * Binds StudyGradeActivity's title bar, list, refresh layout and three status views into its
 * fields, and routes clicks on the error view to its onClick method. Every lookup is required and
 * throws when an id is missing or a typed view has the wrong class. unbind may run once; it nulls
 * the six fields and removes the single click listener.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

public class StudyGradeActivity_ViewBinding implements Unbinder {
  private StudyGradeActivity target;

  /**
   * The error view is both a field and a click target; this copy is still set after the activity's
   * field is nulled, so unbind can detach the listener.
   */
  private View loadErrorView;

  @UiThread
  public StudyGradeActivity_ViewBinding(StudyGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyGradeActivity_ViewBinding(final StudyGradeActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    // Looked up as a plain View, so no type check is made for the status views.
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    loadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyGradeActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Removing the listener stops the error view from keeping the activity reachable through it.
    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
  }
}
