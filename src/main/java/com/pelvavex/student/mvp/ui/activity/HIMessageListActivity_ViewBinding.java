/*
 * Binds HIMessageListActivity's title bar, list, refresh layout and three overlays to its layout,
 * and sends error-panel clicks to onClick. unbind sets the fields back to null and removes that
 * listener. The one-argument constructor searches under the activity's decor view, and the
 * two-argument one accepts any root view.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HIMessageListActivity_ViewBinding implements Unbinder {
  private HIMessageListActivity target;

  /**
   * Holds the clickable error view so unbind can detach its listener after the field is cleared.
   */
  private View view2131821242;

  @UiThread
  public HIMessageListActivity_ViewBinding(HIMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HIMessageListActivity_ViewBinding(final HIMessageListActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // One lookup serves both the field and the click wiring, so a missing id reports both names.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    // No cast is needed because the field is a plain View.
    target.viewLoadError = view;
    view2131821242 = view;
    // A debouncing listener passes rapid repeated taps to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HIMessageListActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    view2131821242.setOnClickListener(null);
    view2131821242 = null;
  }
}
