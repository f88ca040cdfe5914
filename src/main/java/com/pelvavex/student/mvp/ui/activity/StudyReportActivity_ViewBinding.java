/*
 * Binds StudyReportActivity's title bar, refresh layout, list and three status views into its
 * fields; the error and empty views both send clicks to onClickView. Every lookup is required and
 * throws when an id is missing, and the empty view must also be a ResultInfoLayout. unbind may run
 * once and clears the six fields and both listeners.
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
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyReportActivity_ViewBinding implements Unbinder {
  private StudyReportActivity target;

  /**
   * Kept apart from the activity's fields, which unbind nulls first, so the listener can still be
   * detached afterwards.
   */
  private View loadErrorView;

  /**
   * Same role as loadErrorView, for the empty-data view.
   */
  private View emptyDataView;

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyReportActivity_ViewBinding(final StudyReportActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRV, "field 'mRecyclerView'", RecyclerView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view;
    loadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onClickView'");
    // castView checks the class of the view just found, so a wrong class fails here with the field
    // name in the message.
    target.viewEmptyData = Utils.castView(view, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
    emptyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Each listener installed by the constructor is removed, so neither view keeps the activity
    // reachable through it.
    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
    emptyDataView.setOnClickListener(null);
    emptyDataView = null;
  }
}
