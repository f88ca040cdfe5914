/*
 * Binds the category text and four value texts of a study grade row into
 * StudyGradeAdapter.HiItemHolder, and nulls them on unbind. Each view is looked up by id and cast
 * to TextView. A missing view fails with the field's name in the message. Calling unbind twice
 * throws.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class StudyGradeAdapter$HiItemHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. This is the only state the binding keeps.
   */
  private StudyGradeAdapter.HiItemHolder target;

  @UiThread
  public StudyGradeAdapter$HiItemHolder_ViewBinding(StudyGradeAdapter.HiItemHolder target, View source) {
    this.target = target;

    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvXingceScore = Utils.findRequiredViewAsType(source, R.id.tv_xingce_score, "field 'tvXingceScore'", TextView.class);
    target.tvShenlunScore = Utils.findRequiredViewAsType(source, R.id.tv_shenlun_score, "field 'tvShenlunScore'", TextView.class);
    target.tvXingceRate = Utils.findRequiredViewAsType(source, R.id.tv_xingce_rate, "field 'tvXingceRate'", TextView.class);
    target.tvShenlunRate = Utils.findRequiredViewAsType(source, R.id.tv_shenlun_rate, "field 'tvShenlunRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyGradeAdapter.HiItemHolder target = this.target;
    // A repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.tvXingceScore = null;
    target.tvShenlunScore = null;
    target.tvXingceRate = null;
    target.tvShenlunRate = null;
  }
}
