/*
 * Connects LeaveActivity's views to its fields and click handler. The constructor looks up each
 * view by id in the source view and casts the typed ones into the activity's fields. It gives the
 * four date and time fields, the four RL views and the commit button a debouncing listener that
 * forwards to target.onViewClicked. Every view with a listener is also kept in a field here so
 * unbind can detach it. unbind is meant to run once after construction: it nulls the activity's
 * fields, removes every listener and throws on a second call.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private LeaveActivity target;

  /**
   * The listened views are held here, not only on the activity, because the four RL views have no
   * activity field and unbind still needs them to clear their listeners.
   */
  private View startDateView;

  private View startTimeView;

  private View endDateView;

  private View endTimeView;

  private View commitView;

  private View startDateLayout;

  private View startTimeLayout;

  private View endDateLayout;

  private View endTimeLayout;

  @UiThread
  public LeaveActivity_ViewBinding(LeaveActivity target) {
    // Looks views up under the window's decor view, so the activity's content layout must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted text only names the field in that error.
    target.mTitleBarCTB = Utils.findRequiredViewAsType(source, R.id.titleBarCTB, "field 'mTitleBarCTB'", CommonTitleBar.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.startDateTV, "field 'mStartDateTV' and method 'onViewClicked'");
    target.mStartDateTV = Utils.castView(view, R.id.startDateTV, "field 'mStartDateTV'", EditText.class);
    startDateView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listened views call the same method, so only the View passed in tells them
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeTV, "field 'mStartTimeTV' and method 'onViewClicked'");
    target.mStartTimeTV = Utils.castView(view, R.id.startTimeTV, "field 'mStartTimeTV'", EditText.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateTV, "field 'mEndDateTV' and method 'onViewClicked'");
    target.mEndDateTV = Utils.castView(view, R.id.endDateTV, "field 'mEndDateTV'", EditText.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeTV, "field 'mEndTimeTV' and method 'onViewClicked'");
    target.mEndTimeTV = Utils.castView(view, R.id.endTimeTV, "field 'mEndTimeTV'", EditText.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two get no listener, so they need no field of their own for unbind.
    target.mPlaceHolderTV = Utils.findRequiredViewAsType(source, R.id.placeHolderTV, "field 'mPlaceHolderTV'", TextView.class);
    target.mLeaveReasonET = Utils.findRequiredViewAsType(source, R.id.leaveReasonET, "field 'mLeaveReasonET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.commitBtn, "field 'mCommitBtn'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RL ids map to no activity field; they are bound only to forward clicks.
    view = Utils.findRequiredView(source, R.id.startDateRL, "method 'onViewClicked'");
    startDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeRL, "method 'onViewClicked'");
    startTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endDateRL, "method 'onViewClicked'");
    endDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeRL, "method 'onViewClicked'");
    endTimeLayout = view;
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
    LeaveActivity target = this.target;
    // A second call finds target null and throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released even if the activity
    // object is still held elsewhere.
    target.mTitleBarCTB = null;
    target.mStartDateTV = null;
    target.mStartTimeTV = null;
    target.mEndDateTV = null;
    target.mEndTimeTV = null;
    target.mPlaceHolderTV = null;
    target.mLeaveReasonET = null;
    target.mCommitBtn = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference path from
    // the views back to the activity.
    startDateView.setOnClickListener(null);
    startDateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    startDateLayout.setOnClickListener(null);
    startDateLayout = null;
    startTimeLayout.setOnClickListener(null);
    startTimeLayout = null;
    endDateLayout.setOnClickListener(null);
    endDateLayout = null;
    endTimeLayout.setOnClickListener(null);
    endTimeLayout = null;
  }
}
