/*
 * Looks up commonTB, recyclerView and emptyTV by id under a root view and stores them in
 * SwitchCourseActivity's fields. unbind clears those fields and this binder's own reference.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

/**
 * Binds SwitchCourseActivity's title bar, course list and empty text. unbind undoes this.
 */
public class SwitchCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind uses it as the flag for having already run.
   */
  private SwitchCourseActivity target;

  @UiThread
  public SwitchCourseActivity_ViewBinding(SwitchCourseActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCourseActivity_ViewBinding(SwitchCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field 'mEmptyTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCourseActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mRecyclerView = null;
    target.mEmptyTV = null;
  }
}
