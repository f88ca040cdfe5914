/*
 * Binds the six views of one sub-class row into the fields of SignSubClassAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by id under source and casts it to the
 * field's type. If a view is missing or has the wrong type, the lookup fails with the field name
 * in its message. unbind may run only once after construction.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class SignSubClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. Null means the bindings were already cleared.
   */
  private SignSubClassAdapter.ViewHolder target;

  @UiThread
  public SignSubClassAdapter$ViewHolder_ViewBinding(SignSubClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTopLL = Utils.findRequiredViewAsType(source, R.id.topLL, "field 'mTopLL'", LinearLayout.class);
    target.mSubTitleTV = Utils.findRequiredViewAsType(source, R.id.subTitleTV, "field 'mSubTitleTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.signRecordRV, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataTV = Utils.findRequiredViewAsType(source, R.id.noDataTV, "field 'mNoDataTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignSubClassAdapter.ViewHolder target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLL = null;
    target.mSubTitleTV = null;
    target.mTimeTV = null;
    target.mAddressTV = null;
    target.mRecyclerView = null;
    target.mNoDataTV = null;
  }
}
