/*
 * ButterKnife binding for FooterHolder. The constructor finds progressBar and tv_tips in the row
 * view and stores them on the holder; unbind clears both fields and the target.
 */
package com.pelvavex.student.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class FooterHolder_ViewBinding implements Unbinder {
  private FooterHolder target;

  @UiThread
  public FooterHolder_ViewBinding(FooterHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterHolder target = this.target;
    // Reached on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvTips = null;
  }
}
