/*
 * Looks up the four views of a cache list row by resource id and stores them in the holder's
 * fields, then sets those fields back to null on unbind. The constructor must run before unbind,
 * and unbind works only once.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class CacheListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CacheListAdapter.ViewHolder target;

  @UiThread
  public CacheListAdapter$ViewHolder_ViewBinding(CacheListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkCB, "field 'checkBox'", CheckBox.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'contentTV'", TextView.class);
    target.sizeTV = Utils.findRequiredViewAsType(source, R.id.sizeTV, "field 'sizeTV'", TextView.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.contentTV = null;
    target.sizeTV = null;
    target.contentLL = null;
  }
}
