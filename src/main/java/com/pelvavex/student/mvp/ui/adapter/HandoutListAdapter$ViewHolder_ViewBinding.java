/*
 * Wires the two views of a handout list row into the holder's fields and clears them again. The
 * constructor finds each view by id in the row view and casts it to its expected type, failing at
 * once if a view is absent. unbind sets both fields to null and may run only once per binding.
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

public class HandoutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandoutListAdapter.ViewHolder target;

  @UiThread
  public HandoutListAdapter$ViewHolder_ViewBinding(HandoutListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'nameTV'", TextView.class);
    target.watchBTN = Utils.findRequiredViewAsType(source, R.id.watchRCBTN, "field 'watchBTN'", RoundCornerBorderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoutListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.watchBTN = null;
  }
}
