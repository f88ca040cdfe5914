/*
 * Looks up the selection marker image and the course name label of a course row, and clears both
 * fields on unbind.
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

public class CourseAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ItemHolder target;

  @UiThread
  public CourseAdapter$ItemHolder_ViewBinding(CourseAdapter.ItemHolder target, View source) {
    this.target = target;

    // The marker is found under selectedIV and stored in the field spelled mSeleectedIV; the error
    // message uses that field name.
    target.mSeleectedIV = Utils.findRequiredViewAsType(source, R.id.selectedIV, "field 'mSeleectedIV'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.itemTV, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw.
    this.target = null;

    target.mSeleectedIV = null;
    target.mName = null;
  }
}
