/*
 * Binds EntranceGuidanceActivity's title bar and web container by id, searching the window's decor
 * view by default. unbind nulls both fields and throws when repeated. No click listeners are
 * installed.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class EntranceGuidanceActivity_ViewBinding implements Unbinder {
  private EntranceGuidanceActivity target;

  @UiThread
  public EntranceGuidanceActivity_ViewBinding(EntranceGuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceGuidanceActivity_ViewBinding(EntranceGuidanceActivity target, View source) {
    this.target = target;

    // A typed lookup fails when the view is missing or is not of the expected class.
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'mWebLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceGuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mWebLayout = null;
  }
}
