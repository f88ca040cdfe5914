/*
 * Binds ten views of the special training screen into fields of a SpecialTrainingActivity, and
 * routes clicks on getTotalTaskTV to its onViewClicked method. The constructor must run after the
 * activity's layout is set. Every lookup is required and throws when an id is missing or the view
 * has another type. The binding holds the activity and the clickable view until unbind, which may
 * run once and drops the view fields and the click listener.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.DampView;

public class SpecialTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a second unbind is detected.
   */
  private SpecialTrainingActivity target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  private View getTotalTaskView;

  @UiThread
  public SpecialTrainingActivity_ViewBinding(SpecialTrainingActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTrainingActivity_ViewBinding(final SpecialTrainingActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentGateTV = Utils.findRequiredViewAsType(source, R.id.currentGateTV, "field 'mCurrentGateTV'", TextView.class);
    target.mTotalGateTV = Utils.findRequiredViewAsType(source, R.id.totalGateTV, "field 'mTotalGateTV'", TextView.class);
    target.mCurrentTaskTV = Utils.findRequiredViewAsType(source, R.id.currentTaskTV, "field 'mCurrentTaskTV'", TextView.class);
    target.mTotalTaskTV = Utils.findRequiredViewAsType(source, R.id.totalTaskTV, "field 'mTotalTaskTV'", TextView.class);
    target.mCurrentGateTaskTV = Utils.findRequiredViewAsType(source, R.id.currentGateTaskTV, "field 'mCurrentGateTaskTV'", TextView.class);
    target.mRecomendTimeTV = Utils.findRequiredViewAsType(source, R.id.recomendTimeTV, "field 'mRecomendTimeTV'", TextView.class);
    target.mListFirstRV = Utils.findRequiredViewAsType(source, R.id.listFirstRV, "field 'mListFirstRV'", RecyclerView.class);
    target.mListSecondRV = Utils.findRequiredViewAsType(source, R.id.listSecondRV, "field 'mListSecondRV'", RecyclerView.class);
    target.mDampIV = Utils.findRequiredViewAsType(source, R.id.dampIV, "field 'mDampIV'", ImageView.class);
    target.mDampView = Utils.findRequiredViewAsType(source, R.id.dampView, "field 'mDampView'", DampView.class);
    view = Utils.findRequiredView(source, R.id.getTotalTaskTV, "method 'onViewClicked'");
    getTotalTaskView = view;
    // The debouncing listener drops a click that arrives while another click in the same frame is
    // still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTrainingActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentGateTV = null;
    target.mTotalGateTV = null;
    target.mCurrentTaskTV = null;
    target.mTotalTaskTV = null;
    target.mCurrentGateTaskTV = null;
    target.mRecomendTimeTV = null;
    target.mListFirstRV = null;
    target.mListSecondRV = null;
    target.mDampIV = null;
    target.mDampView = null;

    // Removing the listener stops the view from holding the anonymous listener and, through it,
    // the activity.
    getTotalTaskView.setOnClickListener(null);
    getTotalTaskView = null;
  }
}
