/*
 * Wires an ImpersonalityFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners to the
 * doubt icon and the next arrow, both of which forward to the fragment's onClick. It keeps its own
 * references to those two clickable views so that unbind can detach their listeners later. unbind
 * clears the fragment's view fields and both listeners, and a second call throws.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ObservableScrollView;

public class ImpersonalityFragment_ViewBinding implements Unbinder {
  private ImpersonalityFragment target;

  /**
   * Kept only so unbind can clear this view's click listener. The fragment holds the same view as
   * viewDoubt.
   */
  private View doubtView;

  /**
   * The next arrow is not stored on the fragment, so this field is the only reference used to
   * detach its listener.
   */
  private View nextView;

  @UiThread
  public ImpersonalityFragment_ViewBinding(final ImpersonalityFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mLayout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayout_top'");
    target.tvExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tvExerciseName'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.view_doubt, "field 'viewDoubt' and method 'onClick'");
    target.viewDoubt = Utils.castView(view, R.id.view_doubt, "field 'viewDoubt'", ImageView.class);
    doubtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    nextView = view;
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
    ImpersonalityFragment target = this.target;
    // The target is set to null right after this check, so any later call to unbind fails here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLayout_top = null;
    target.tvExerciseName = null;
    target.tvCurrentNum = null;
    target.viewDoubt = null;
    target.tvSubjectTitle = null;
    target.etAnswer = null;

    doubtView.setOnClickListener(null);
    doubtView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
