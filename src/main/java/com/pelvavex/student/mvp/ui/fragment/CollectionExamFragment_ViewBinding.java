/*
 * Connects CollectionExamFragment's five annotated fields to views in its layout, and sends clicks
 * on the load-error view to onClick. The empty-data view is bound without a listener. unbind nulls
 * the fields and removes the single listener, and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionExamFragment_ViewBinding implements Unbinder {
  private CollectionExamFragment target;

  /**
   * Only the error view carries a listener, so it is the only view unbind must detach.
   */
  private View loadErrorView;

  @UiThread
  public CollectionExamFragment_ViewBinding(final CollectionExamFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRV, "field 'mRecyclerView'", RecyclerView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // Any id lookup that fails here throws, naming the field and method in the quoted text.
    View view_load_error = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view_load_error;
    this.loadErrorView = view_load_error;
    view_load_error.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty view is bound as a plain View with no click handling.
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionExamFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    this.loadErrorView.setOnClickListener(null);
    this.loadErrorView = null;
  }
}
