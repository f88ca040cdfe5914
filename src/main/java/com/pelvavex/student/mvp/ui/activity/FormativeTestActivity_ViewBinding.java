/*
 * Butter Knife binding for FormativeTestActivity that fills its five view fields from the layout.
 * Clicks on the error and empty views are sent to onClickView. unbind nulls the fields and
 * detaches both listeners, and it may run only once.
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

public class FormativeTestActivity_ViewBinding implements Unbinder {
  private FormativeTestActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View loadErrorView;

  private View emptyDataView;

  @UiThread
  public FormativeTestActivity_ViewBinding(FormativeTestActivity target) {
    // Uses the decor view as the lookup root for the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormativeTestActivity_ViewBinding(final FormativeTestActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    // viewLoadStatus, viewLoadError and viewEmptyData are declared as plain Views, so they are
    // assigned without a cast.
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view;
    loadErrorView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the error view sends
    // only one onClickView call.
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
    FormativeTestActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // Removing both listeners stops taps from reaching onClickView after the fields have been
    // nulled.
    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
    emptyDataView.setOnClickListener(null);
    emptyDataView = null;
  }
}
