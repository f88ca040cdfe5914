/*
 * Connects a sign record row holder to its date and status text views. Both are looked up by id
 * and type-checked in the inflated row, so a missing or mistyped view fails at construction;
 * unbind nulls both fields and throws when called after the bindings are cleared.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class SignRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignRecordAdapter.ViewHolder target;

  @UiThread
  public SignRecordAdapter$ViewHolder_ViewBinding(SignRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'mDateTV'", TextView.class);
    target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'mStatusTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTV = null;
    target.mStatusTV = null;
  }
}
