/*
 * Binds the back image, tab switch button and pager of OverYearAnalogueActivity under a source
 * view, and forwards back-image clicks to onClick. unbind clears the three fields and the
 * listener, and it can succeed only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.SwitchMultiButton;

public class OverYearAnalogueActivity_ViewBinding implements Unbinder {
  private OverYearAnalogueActivity target;

  private View backView;

  @UiThread
  public OverYearAnalogueActivity_ViewBinding(OverYearAnalogueActivity target) {
    // The decor view is the search root for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverYearAnalogueActivity_ViewBinding(final OverYearAnalogueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent, and castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // Debouncing filters rapid repeat taps so that finish is requested once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwitchmultibutton = Utils.findRequiredViewAsType(source, R.id.switchmultibutton, "field 'mSwitchmultibutton'", SwitchMultiButton.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverYearAnalogueActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mSwitchmultibutton = null;
    target.mViewpager = null;

    // Removing the listener drops the view's reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
