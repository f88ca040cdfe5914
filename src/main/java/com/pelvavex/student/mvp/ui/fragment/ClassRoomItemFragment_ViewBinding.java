/*
 * Connects ClassRoomItemFragment's annotated fields to views in its inflated layout, and sends
 * clicks on the error and empty views to onClickView. The constructor assigns the fields and
 * listeners, and unbind clears them; unbind may run only once.
 */
package com.pelvavex.student.mvp.ui.fragment;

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

public class ClassRoomItemFragment_ViewBinding implements Unbinder {
  private ClassRoomItemFragment target;

  /**
   * These references are kept only so that unbind can remove the click listeners after the
   * fragment's fields are nulled.
   */
  private View viewLoadErrorView;
  private View viewEmptyDataView;

  @UiThread
  public ClassRoomItemFragment_ViewBinding(final ClassRoomItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // text names the field in that failure message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRV, "field 'mRecyclerView'", RecyclerView.class);

    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    View view_load_error = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view_load_error;
    this.viewLoadErrorView = view_load_error;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap calls onClickView once.
    view_load_error.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    View view_empty_data = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onClickView'");
    // The same view is first found as a plain View, then cast to ResultInfoLayout for the field.
    // The uncast reference is kept for the listener cleanup.
    target.viewEmptyData = Utils.castView(view_empty_data, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
    this.viewEmptyDataView = view_empty_data;
    view_empty_data.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomItemFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of failing on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Removing the listeners stops the views from holding references to the fragment through the
    // anonymous listeners.
    this.viewLoadErrorView.setOnClickListener(null);
    this.viewLoadErrorView = null;
    this.viewEmptyDataView.setOnClickListener(null);
    this.viewEmptyDataView = null;
  }
}
