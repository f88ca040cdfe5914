/*
 * Fills the name label and right-hand button fields of a TaskDetailListAdapter row from its item
 * view, and nulls them on unbind. A second unbind throws IllegalStateException, because the first
 * one clears the target reference.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.RoundCornerBorderButton;

public class TaskDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDetailListAdapter.ViewHolder target;

  @UiThread
  public TaskDetailListAdapter$ViewHolder_ViewBinding(TaskDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
    // The view at rightRCBTN must be a RoundCornerBorderButton, or the lookup fails with the
    // quoted field name in its message.
    target.mRightRCBTN = Utils.findRequiredViewAsType(source, R.id.rightRCBTN, "field 'mRightRCBTN'", RoundCornerBorderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mRightRCBTN = null;
  }
}
