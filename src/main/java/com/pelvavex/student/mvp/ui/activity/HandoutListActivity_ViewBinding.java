/*
 * Binds HandoutListActivity's title bar, refresh layout, list and three overlays to its layout.
 * Clicks on both the error panel and the empty panel go to onClickView, which tells them apart by
 * id. unbind clears the fields and removes both listeners, and may run only once.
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

public class HandoutListActivity_ViewBinding implements Unbinder {
  private HandoutListActivity target;

  /**
   * One stored view per clickable panel, so unbind can detach each listener.
   */
  private View view2131821242;

  private View view2131821243;

  @UiThread
  public HandoutListActivity_ViewBinding(HandoutListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandoutListActivity_ViewBinding(final HandoutListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleCTB = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mTitleCTB'", CommonTitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRV, "field 'mRecyclerView'", RecyclerView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // Throws if the layout lacks the id, with a message that names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClickView'");
    target.viewLoadError = view;
    view2131821242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData' and method 'onClickView'");
    // castView checks that the empty panel is a ResultInfoLayout, as its field requires, while the
    // error panel stays a plain View.
    target.viewEmptyData = Utils.castView(view, R.id.view_empty_data, "field 'viewEmptyData'", ResultInfoLayout.class);
    view2131821243 = view;
    // Each panel gets its own debouncing listener, but both call the same onClickView.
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
    HandoutListActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCTB = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // The stored views still hold the references needed to remove the listeners after the
    // activity's fields are set to null.
    view2131821242.setOnClickListener(null);
    view2131821242 = null;
    view2131821243.setOnClickListener(null);
    view2131821243 = null;
  }
}
