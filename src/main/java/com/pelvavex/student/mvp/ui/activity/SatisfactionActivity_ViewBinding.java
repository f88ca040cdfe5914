/*
 * Connects SatisfactionActivity's annotated fields and its click handler to the views in its
 * layout. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id, assigns the view fields, and routes clicks on the no, yes and
 * commit views to onViewClicked through debouncing listeners. Three view references are kept only
 * so that unbind can detach those listeners.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class SatisfactionActivity_ViewBinding implements Unbinder {
  private SatisfactionActivity target;

  private View noTVView;
  private View yesTVView;
  /**
   * The commit button has no field in the activity; this reference exists only so unbind can
   * remove its listener.
   */
  private View commitBtnView;

  @UiThread
  public SatisfactionActivity_ViewBinding(SatisfactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionActivity_ViewBinding(final SatisfactionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a renamed
    // id shows up at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.noTV, "field 'mNoTV' and method 'onViewClicked'");
    target.mNoTV = Utils.castView(view, R.id.noTV, "field 'mNoTV'", TextView.class);
    noTVView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesTV, "field 'mYesTV' and method 'onViewClicked'");
    target.mYesTV = Utils.castView(view, R.id.yesTV, "field 'mYesTV'", TextView.class);
    yesTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReasonLL = Utils.findRequiredView(source, R.id.reasonLL, "field 'mReasonLL'");
    target.mReasonET = Utils.findRequiredViewAsType(source, R.id.reasonET, "field 'mReasonET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionActivity target = this.target;
    // A second unbind throws. Target is set to null before the fields are cleared, so the guard
    // catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoTV = null;
    target.mYesTV = null;
    target.mReasonLL = null;
    target.mReasonET = null;

    noTVView.setOnClickListener(null);
    noTVView = null;
    yesTVView.setOnClickListener(null);
    yesTVView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
