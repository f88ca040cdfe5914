/*
 * Binds MainUIFragment to its layout. It finds the indicator and the pager as required views and
 * sends debounced clicks on the change-course icon to the fragment's onClick. unbind clears both
 * fields, removes that listener, and throws if it is run again.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainUIFragment_ViewBinding implements Unbinder {
  private MainUIFragment target;

  /**
   * The change-course icon is not a fragment field, so this is the only reference used to remove
   * its listener.
   */
  private View changeCourseView;

  @UiThread
  public MainUIFragment_ViewBinding(final MainUIFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mainVP, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.changeCourseIV, "method 'onClick'");
    changeCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUIFragment target = this.target;
    // The target is cleared right after this check, so a second unbind fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    changeCourseView.setOnClickListener(null);
    changeCourseView = null;
  }
}
