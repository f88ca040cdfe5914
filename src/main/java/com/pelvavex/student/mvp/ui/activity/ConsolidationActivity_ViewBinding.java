/*
 * Connects ConsolidationActivity's @BindView fields and its @OnClick handler to views in a layout,
 * and undoes this on unbind. The constructor looks up each view by id under a root view, which is
 * the window's decor view by default, and fails if any view is missing. It wires the back, error
 * and header views to target.onClick through debouncing listeners. The three clicked views are
 * kept in fields so that unbind can detach their listeners after clearing the target's references,
 * and unbind can run only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsolidationActivity_ViewBinding implements Unbinder {
  private ConsolidationActivity target;

  private View viewLoadErrorView;
  private View knowledgeLLView;
  private View backImgView;

  @UiThread
  public ConsolidationActivity_ViewBinding(ConsolidationActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsolidationActivity_ViewBinding(final ConsolidationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and names
    // the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    viewLoadErrorView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // on the error view does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    target.mKnowledgeTV = Utils.findRequiredViewAsType(source, R.id.knowledgeTV, "field 'mKnowledgeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.knowledgeLL, "field 'mKnowledgeLL' and method 'onClick'");
    target.mKnowledgeLL = Utils.castView(view, R.id.knowledgeLL, "field 'mKnowledgeLL'", LinearLayout.class);
    knowledgeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDropIV = Utils.findRequiredViewAsType(source, R.id.dropIV, "field 'mDropIV'", ImageView.class);
    // backImg has no field in the activity, so only its listener is set, and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsolidationActivity target = this.target;
    // Setting target to null here makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;
    target.mKnowledgeTV = null;
    target.mKnowledgeLL = null;
    target.mDropIV = null;

    // Removing the listeners keeps the views from holding anonymous listeners that still reference
    // the activity.
    viewLoadErrorView.setOnClickListener(null);
    viewLoadErrorView = null;
    knowledgeLLView.setOnClickListener(null);
    knowledgeLLView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
