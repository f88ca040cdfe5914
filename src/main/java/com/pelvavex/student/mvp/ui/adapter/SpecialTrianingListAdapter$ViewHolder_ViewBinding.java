/*
 * Binds the name text and the round-corner button of a special training row into
 * SpecialTrianingListAdapter.ViewHolder, and nulls them on unbind. Each view is found by id and
 * cast, and a missing or mistyped view fails with the field name.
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

public class SpecialTrianingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialTrianingListAdapter.ViewHolder target;

  @UiThread
  public SpecialTrianingListAdapter$ViewHolder_ViewBinding(SpecialTrianingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
    target.mRightRCBTN = Utils.findRequiredViewAsType(source, R.id.rightRCBTN, "field 'mRightRCBTN'", RoundCornerBorderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTrianingListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTV = null;
    target.mRightRCBTN = null;
  }
}
