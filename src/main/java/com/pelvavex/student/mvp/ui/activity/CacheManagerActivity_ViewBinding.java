/*
 * Binds CacheManagerActivity's views and click handling. The constructor looks up each required
 * view, stores it in the activity's fields and attaches debouncing click listeners to the error
 * pane and the two bottom buttons, each forwarding to activity.onClick. The three clickable views
 * are also kept here so unbind can detach their listeners after clearing the activity fields.
 * Binding and unbinding are meant to happen once per instance.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.MySwipeRefreshLayout;

public class CacheManagerActivity_ViewBinding implements Unbinder {
  private CacheManagerActivity activity;

  /**
   * Kept only so unbind can remove the click listener from the error pane.
   */
  private View errorView;

  private View allButtonView;

  private View deleteButtonView;

  @UiThread
  public CacheManagerActivity_ViewBinding(CacheManagerActivity activity) {
    // Uses the activity window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CacheManagerActivity_ViewBinding(final CacheManagerActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
    activity.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mCommonTitleBar'", CommonTitleBar.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRV, "field 'mRecyclerView'", RecyclerView.class);
    activity.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // The same view serves as the viewLoadError field and as a click source. The message names
    // both, in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    activity.viewLoadError = view;
    errorView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before the shared onClick
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    activity.mBottonView = Utils.findRequiredView(source, R.id.bottomLL, "field 'mBottonView'");
    view = Utils.findRequiredView(source, R.id.allBTN, "field 'mAllBTN' and method 'onClick'");
    // castView checks that the view already found is a Button. One lookup serves both the field
    // and the listener.
    activity.mAllBTN = Utils.castView(view, R.id.allBTN, "field 'mAllBTN'", Button.class);
    allButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBTN, "field 'mDeleteBTN' and method 'onClick'");
    activity.mDeleteBTN = Utils.castView(view, R.id.deleteBTN, "field 'mDeleteBTN'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheManagerActivity activity = this.activity;
    // Clearing this.activity first makes any later unbind call fail with this exception.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mSwipeRefreshLayout = null;
    activity.mCommonTitleBar = null;
    activity.mRecyclerView = null;
    activity.viewLoadStatus = null;
    activity.viewLoadError = null;
    activity.viewEmptyData = null;
    activity.mBottonView = null;
    activity.mAllBTN = null;
    activity.mDeleteBTN = null;

    // Listeners are removed from the saved views, which are still held here after the activity
    // fields were nulled above.
    errorView.setOnClickListener(null);
    errorView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
