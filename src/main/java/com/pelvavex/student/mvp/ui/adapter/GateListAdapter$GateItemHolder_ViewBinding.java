/*
 * Connects a GateItemHolder's four fields to the views with matching ids in its row, and sets them
 * back to null on unbind. Utils.findRequiredView throws when an id is missing, and the typed
 * lookups also check that each view is a TextView, so a mismatched layout fails at binding time.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class GateListAdapter$GateItemHolder_ViewBinding implements Unbinder {
  private GateListAdapter.GateItemHolder target;

  @UiThread
  public GateListAdapter$GateItemHolder_ViewBinding(GateListAdapter.GateItemHolder target,
      View source) {
    this.target = target;

    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
    target.mTaskNumTV = Utils.findRequiredViewAsType(source, R.id.taskNumTV, "field 'mTaskNumTV'", TextView.class);
    target.mTotalTaskTV = Utils.findRequiredViewAsType(source, R.id.totalTaskTV, "field 'mTotalTaskTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateListAdapter.GateItemHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.mNameTV = null;
    target.mTaskNumTV = null;
    target.mTotalTaskTV = null;
  }
}
