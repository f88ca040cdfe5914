/*
 * Butter Knife binding for BaseInfoAdapter.ItemHolder. The constructor finds selectedIV and itemTV
 * in source and stores them as mSeleectedIV and mName. unbind nulls both after detaching the
 * target.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class BaseInfoAdapter$ItemHolder_ViewBinding implements Unbinder {
  private BaseInfoAdapter.ItemHolder target;

  @UiThread
  public BaseInfoAdapter$ItemHolder_ViewBinding(BaseInfoAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mSeleectedIV = Utils.findRequiredViewAsType(source, R.id.selectedIV, "field 'mSeleectedIV'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.itemTV, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoAdapter.ItemHolder target = this.target;
    // Clearing this.target before the fields makes unbind one-shot; a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeleectedIV = null;
    target.mName = null;
  }
}
