/*
 * Connects GetAllTaskActivity's annotated fields to views in its layout and sends error-panel
 * clicks to onClickView; unbind undoes both. The one-argument constructor looks views up under the
 * activity's decor view, and unbind may run only once.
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

public class GetAllTaskActivity_ViewBinding implements Unbinder {
  private GetAllTaskActivity target;

  /**
   * Keeps the clickable error view so unbind can remove the listener set on it.
   */
  private View view2131821242;

  @UiThread
  public GetAllTaskActivity_ViewBinding(GetAllTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetAllTaskActivity_ViewBinding(final GetAllTaskActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup fail, and the description string names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewLoading = Utils.findRequiredView(source, R.id.resultLayout, "field 'mViewLoading'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'mViewLoadError' and method 'onClickView'");
    target.mViewLoadError = Utils.castView(view, R.id.view_load_error, "field 'mViewLoadError'", ResultInfoLayout.class);
    view2131821242 = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap triggers one
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mViewEmptyData = Utils.findRequiredViewAsType(source, R.id.view_empty_data, "field 'mViewEmptyData'", ResultInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetAllTaskActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mViewLoading = null;
    target.mViewLoadError = null;
    target.mViewEmptyData = null;

    view2131821242.setOnClickListener(null);
    view2131821242 = null;
  }
}
