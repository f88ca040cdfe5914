/*
 * Binds the list, refresh layout, status views and title bar into SimulationActivity and routes
 * error-view taps to its onClick. loadErrorView keeps the tapped view separately, so unbind can
 * detach its listener after the target's fields are nulled.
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

public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  private View loadErrorView;

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationActivity_ViewBinding(final SimulationActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // The description names the field and the click method together, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    loadErrorView = view;
    // Debouncing ignores a tap while the previous one is still being handled, so a quick double
    // tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    target.mTitleCTB = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mTitleCTB'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;
    target.mTitleCTB = null;

    // The listener captures the activity through target, so it is detached as well as the fields
    // being nulled.
    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
  }
}
