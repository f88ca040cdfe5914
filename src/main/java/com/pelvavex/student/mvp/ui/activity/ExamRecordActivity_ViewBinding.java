/*
 * Finds the ViewPager and the MyTabLayout for ExamRecordActivity by id, checks that each has the
 * expected type, and stores them in the activity's fields. No click listeners are attached. unbind
 * sets both fields to null and throws if it is called a second time.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.MyTabLayout;

public class ExamRecordActivity_ViewBinding implements Unbinder {
  private ExamRecordActivity target;

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
    // The window's decor view serves as the root view for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamRecordActivity_ViewBinding(ExamRecordActivity target, View source) {
    this.target = target;

    target.mContentVP = Utils.findRequiredViewAsType(source, R.id.contentVP, "field 'mContentVP'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MyTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentVP = null;
    target.mTabLayout = null;
  }
}
