/*
 * Binds and releases the two views of a class exercise row: the clickable container as a plain
 * View and the name label as a TextView.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class ClassExerciseAdapter$ClassExerciseHolder_ViewBinding implements Unbinder {
  private ClassExerciseAdapter.ClassExerciseHolder target;

  @UiThread
  public ClassExerciseAdapter$ClassExerciseHolder_ViewBinding(ClassExerciseAdapter.ClassExerciseHolder target,
      View source) {
    this.target = target;

    // contentMRL is fetched without a type check, because the holder declares it only as View.
    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassExerciseAdapter.ClassExerciseHolder target = this.target;
    // Setting target to null before the fields are cleared makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.nameTV = null;
  }
}
