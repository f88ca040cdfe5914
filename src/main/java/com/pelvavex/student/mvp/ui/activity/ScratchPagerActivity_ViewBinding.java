/*
 * Binds ScratchPagerActivity's four toolbar image views and its PaintView from the layout,
 * searching the window's decor view when only the activity is given. Each toolbar view gets a
 * debouncing click listener that forwards to the activity's onClick, which switches on the view
 * id. Four view references are held so that unbind can remove those listeners after clearing the
 * activity's fields.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.PaintView;

public class ScratchPagerActivity_ViewBinding implements Unbinder {
  private ScratchPagerActivity target;

  private View navCancelView;
  private View forwardView;
  private View backoffView;
  private View clearView;

  @UiThread
  public ScratchPagerActivity_ViewBinding(ScratchPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScratchPagerActivity_ViewBinding(final ScratchPagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing, so the layout
    // and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.nav_cancel, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.nav_cancel, "field 'ivBack'", ImageView.class);
    navCancelView = view;
    // Debouncing drops rapid repeat taps before they reach onClick; the same pattern is repeated
    // for redo, undo and clear below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "field 'ivRestore' and method 'onClick'");
    target.ivRestore = Utils.castView(view, R.id.forward, "field 'ivRestore'", ImageView.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backoff, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.backoff, "field 'ivReturn'", ImageView.class);
    backoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.clear, "field 'ivDelete'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The PaintView gets no click listener here, so unbind only needs to clear its field.
    target.mPaintView = Utils.findRequiredViewAsType(source, R.id.paintView, "field 'mPaintView'", PaintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScratchPagerActivity target = this.target;
    // A second unbind throws. Target is set to null before the fields are cleared, so the guard
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRestore = null;
    target.ivReturn = null;
    target.ivDelete = null;
    target.mPaintView = null;

    // Each toolbar view's listener is removed before its reference is dropped, so the views no
    // longer call back into the activity.
    navCancelView.setOnClickListener(null);
    navCancelView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    backoffView.setOnClickListener(null);
    backoffView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
