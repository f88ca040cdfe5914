/*
 * Binds ReportCardActivity's back icon, title, fragment container, time row, clock text, pause
 * overlay and tip text. It wires the back icon, time row and pause overlay to onClick, which
 * separates them by view id. Each required lookup throws, quoting the description, when the view
 * is missing or has the wrong type. unbind() nulls the seven fields, removes the three listeners
 * and rejects a second call.
 */
package com.pelvavex.student.mvp.ui.activity;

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

public class ReportCardActivity_ViewBinding implements Unbinder {
  private ReportCardActivity target;

  /**
   * The views that carry listeners are kept apart from the activity's fields, so unbind() can
   * still reach them after it clears those fields and target.
   */
  private View timeView;

  private View backView;

  private View pauseView;

  @UiThread
  public ReportCardActivity_ViewBinding(ReportCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCardActivity_ViewBinding(final ReportCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.headname, "field 'tvHeadName'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onClick'");
    // rl_time and ll_pause are declared as plain View on the activity, so they are assigned
    // without a cast.
    target.rl_time = view;
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pause, "field 'll_pause' and method 'onClick'");
    target.ll_pause = view;
    pauseView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so one tap on the overlay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReportCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail the check above.
    this.target = null;

    // Fields are cleared through the local copy of target, because the field itself was nulled
    // just above.
    target.ivBack = null;
    target.tvHeadName = null;
    target.layoutContainer = null;
    target.rl_time = null;
    target.currentTime = null;
    target.ll_pause = null;
    target.tv_tips = null;

    // The three listeners are removed through the saved references, because the activity's fields
    // are already null.
    backView.setOnClickListener(null);
    backView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
  }
}
