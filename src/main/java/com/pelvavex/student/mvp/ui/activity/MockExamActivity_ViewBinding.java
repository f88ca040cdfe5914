/*
 * Finds the list, the refresh layout and three status views of a MockExamActivity by id, stores
 * them in its fields, and sends clicks on the error and empty-data views to onClickView through
 * debouncing listeners. Those two views are also held here so unbind can detach their listeners
 * after clearing the activity's fields. Unbind succeeds once per instance.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MockExamActivity_ViewBinding implements Unbinder {
  private MockExamActivity target;

  private View loadErrorView;

  private View emptyDataView;

  @UiThread
  public MockExamActivity_ViewBinding(MockExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamActivity_ViewBinding(final MockExamActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    // The result layout is bound as a plain View, so no type cast is checked for it.
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view;
    loadErrorView = view;
    // This view and the empty-data view both call onClickView, which treats the two ids the same
    // way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onClickView'");
    target.viewEmptyData = view;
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
    MockExamActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    // Once mRecyclerView is null, MockExamActivity.commitAnswerComplete stops passing events to
    // the presenter.
    target.viewEmptyData = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
    emptyDataView.setOnClickListener(null);
    emptyDataView = null;
  }
}
