/*
 * Connects EvaluateActivity to its layout: it finds the refresh layout, the list, the load-status
 * container and the error and empty-data views by id and stores them in the activity's fields.
 * Taps on the error and empty-data views are passed to the activity's onClickView. The
 * one-argument constructor uses the window's decor view as the search root. unbind clears the
 * activity's fields and removes both listeners, and it may be called only once.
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
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View viewLoadErrorView;

  private View viewEmptyDataView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRV, "field 'mRecyclerView'", RecyclerView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // findRequiredView throws if the id is missing from the layout, and the field name in the
    // message points to the binding that failed.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view;
    // This reference is kept because unbind still has to remove the listener after the activity's
    // field has been set to null.
    viewLoadErrorView = view;
    // The debouncing listener ignores a repeated tap until the first one has been handled, so a
    // quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onClickView'");
    // castView checks that the view found is a ResultInfoLayout before the typed field is set.
    target.viewEmptyData = Utils.castView(view, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
    viewEmptyDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // The target is set to null before the fields are cleared, so a second call to unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    viewLoadErrorView.setOnClickListener(null);
    viewLoadErrorView = null;
    viewEmptyDataView.setOnClickListener(null);
    viewEmptyDataView = null;
  }
}
