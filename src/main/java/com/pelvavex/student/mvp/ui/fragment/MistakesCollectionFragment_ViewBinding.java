/*
 * Binds MistakesCollectionFragment's view fields by id, and routes taps on the load-error view to
 * its onClickView method.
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

public class MistakesCollectionFragment_ViewBinding implements Unbinder {
  private MistakesCollectionFragment target;

  private View loadErrorView;

  /**
   * The error view is kept in a field of this class, so unbind can still remove its click listener
   * after the fragment's fields are cleared. Clicks go through a debouncing listener, so a burst
   * of taps calls onClickView only once.
   */
  @UiThread
  public MistakesCollectionFragment_ViewBinding(final MistakesCollectionFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    View view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view;
    loadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.viewEmptyData = Utils.findRequiredViewAsType(source, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MistakesCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
  }
}
