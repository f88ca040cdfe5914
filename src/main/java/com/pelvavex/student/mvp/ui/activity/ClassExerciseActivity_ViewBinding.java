/*
 * Binds ClassExerciseActivity's six view fields and routes taps on the back arrow and the
 * load-error view to its onClick. The load-error view is both a field and a click target, so it is
 * found once and saved in loadErrorView beside backView, both kept only for unbind. unbind may run
 * only once; it nulls the activity's fields and removes both listeners.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.pelvavex.student.R;

public class ClassExerciseActivity_ViewBinding implements Unbinder {
  private ClassExerciseActivity target;

  /**
   * Kept only so unbind can remove the listener on this view.
   */
  private View loadErrorView;

  private View backView;

  @UiThread
  public ClassExerciseActivity_ViewBinding(ClassExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassExerciseActivity_ViewBinding(final ClassExerciseActivity target, View source) {
    this.target = target;

    View view;
    target.mDateTV = Utils.findRequiredViewAsType(source, R.id.selectDateTV, "field 'mDateTV'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // The same view object becomes the activity's viewLoadError field and this binding's saved
    // reference.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    loadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
    // The back arrow has no activity field; only its listener and saved reference exist.
    view = Utils.findRequiredView(source, R.id.backIV, "method 'onClick'");
    backView = view;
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
    ClassExerciseActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTV = null;
    target.mCalendarView = null;
    // After this the activity's commitAnswerComplete sees a null mRecyclerView and skips its
    // presenter calls.
    target.mRecyclerView = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
