/*
 * Fills HIMessageDetailActivity's three text fields and three overlay views from its layout, and
 * sets all six back to null in unbind. With only the activity given, it looks the views up under
 * the decor view. No click listeners are attached, so unbind has nothing else to release.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class HIMessageDetailActivity_ViewBinding implements Unbinder {
  private HIMessageDetailActivity target;

  @UiThread
  public HIMessageDetailActivity_ViewBinding(HIMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HIMessageDetailActivity_ViewBinding(HIMessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails, using the description string, if the id is missing or the view has the
    // wrong type.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.detailTitleTV, "field 'mTitleTV'", TextView.class);
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.detailDateTV, "field 'mDateTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.detailContentTV, "field 'mContentTV'", TextView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    target.viewLoadError = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError'");
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HIMessageDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mDateTV = null;
    target.mContentTV = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;
  }
}
