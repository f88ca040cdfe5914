/*
 * Butter Knife view binding for SingleChoiceFragment: the constructor looks up ten views in the
 * inflated layout, writes them into the fragment's fields, and wires three of them to the
 * fragment's onClick through debouncing listeners, while unbind reverses both steps. The
 * constructor is marked for the UI thread, and unbind succeeds only once per binding.
 */
package com.pelvavex.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.MyListView;
import com.pelvavex.student.mvp.ui.view.ObservableScrollView;

public class SingleChoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private SingleChoiceFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View viewDoubtView;
  private View tvCheckAnalysisView;
  private View tvAssociatedView;

  @UiThread
  public SingleChoiceFragment_ViewBinding(final SingleChoiceFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mLayout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayout_top'");
    target.tvExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tvExerciseName'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    // The description string ends up in the exception message if this id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.view_doubt, "field 'viewDoubt' and method 'onClick'");
    target.viewDoubt = Utils.castView(view, R.id.view_doubt, "field 'viewDoubt'", ImageView.class);
    viewDoubtView = view;
    // The debouncing listener drops taps that come too close together; all three views call the
    // same onClick, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.lvChoices = Utils.findRequiredViewAsType(source, R.id.lv_choices, "field 'lvChoices'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_analysis, "field 'tvCheckAnalysis' and method 'onClick'");
    // Assigned as a plain View without castView, unlike viewDoubt, so the field needs no specific
    // widget type.
    target.tvCheckAnalysis = view;
    tvCheckAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_associated, "field 'tvAssociated' and method 'onClick'");
    target.tvAssociated = view;
    tvAssociatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLayout_top = null;
    target.tvExerciseName = null;
    target.tvCurrentNum = null;
    target.viewDoubt = null;
    target.tvSubjectTitle = null;
    target.llImages = null;
    target.lvChoices = null;
    target.tvCheckAnalysis = null;
    target.tvAssociated = null;

    // Removing the listeners drops the fragment reference that the anonymous listeners captured.
    viewDoubtView.setOnClickListener(null);
    viewDoubtView = null;
    tvCheckAnalysisView.setOnClickListener(null);
    tvCheckAnalysisView = null;
    tvAssociatedView.setOnClickListener(null);
    tvAssociatedView = null;
  }
}
