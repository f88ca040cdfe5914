/*
 * Puts the view with id commonTB into the activity's mCommonTB and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind forgets the activity, so a second call throws.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

/**
 * Binds WeaknessesAscensionActivity's title bar. unbind undoes this.
 */
public class WeaknessesAscensionActivity_ViewBinding implements Unbinder {
  private WeaknessesAscensionActivity target;

  @UiThread
  public WeaknessesAscensionActivity_ViewBinding(WeaknessesAscensionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeaknessesAscensionActivity_ViewBinding(WeaknessesAscensionActivity target, View source) {
    this.target = target;

    // A missing commonTB view, or one that is not a CommonTitleBar, throws here.
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeaknessesAscensionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
  }
}
