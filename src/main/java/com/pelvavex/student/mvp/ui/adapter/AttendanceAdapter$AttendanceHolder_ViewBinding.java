/*
 * Butter Knife binding for AttendanceAdapter.AttendanceHolder. The constructor looks up three
 * views in source and casts them into the holder's fields. unbind clears those fields and drops
 * the held target.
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

public class AttendanceAdapter$AttendanceHolder_ViewBinding implements Unbinder {
  private AttendanceAdapter.AttendanceHolder target;

  @UiThread
  public AttendanceAdapter$AttendanceHolder_ViewBinding(AttendanceAdapter.AttendanceHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has a
    // different type; the quoted field name goes into that message.
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
    target.mRightRCBTN = Utils.findRequiredViewAsType(source, R.id.rightRCBTN, "field 'mRightRCBTN'", RoundCornerBorderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceAdapter.AttendanceHolder target = this.target;
    // A second unbind call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTV = null;
    target.mNameTV = null;
    target.mRightRCBTN = null;
  }
}
