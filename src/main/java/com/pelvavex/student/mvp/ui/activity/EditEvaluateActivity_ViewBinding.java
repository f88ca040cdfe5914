/*
 * Binds EditEvaluateActivity's list, status, error, empty-data and commit views from a root view.
 * Clicks on the error view and the commit button go to the activity's onClick through debouncing
 * listeners. The one-argument constructor searches the window's decor view. unbind clears every
 * bound field and both listeners, and can succeed only once.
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

public class EditEvaluateActivity_ViewBinding implements Unbinder {
  private EditEvaluateActivity target;

  private View viewLoadErrorView;

  private View commitBtnView;

  @UiThread
  public EditEvaluateActivity_ViewBinding(EditEvaluateActivity target) {
    // Uses the decor view as the root, so id lookups cover the whole window content, not one
    // sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEvaluateActivity_ViewBinding(final EditEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // The view is kept both on the activity and in viewLoadErrorView. unbind nulls the activity
    // field first and still needs a reference to detach the listener.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    viewLoadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    // Like the error view, the commit button is held twice so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = view;
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEvaluateActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of dereferencing
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;
    target.mCommitBtn = null;

    viewLoadErrorView.setOnClickListener(null);
    viewLoadErrorView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
