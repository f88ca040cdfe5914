/*
 * Binds ReSetPwdActivity's two password fields, confirm button, scroll view and root view to the
 * activity's fields, and sends clicks on the confirm and back buttons to onViewClick, which tells
 * them apart by id. Each required lookup throws, quoting the description, when the view is missing
 * or has the wrong type. unbind() nulls the five fields, detaches both listeners and rejects a
 * second call.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ClearEditText;

public class ReSetPwdActivity_ViewBinding implements Unbinder {
  private ReSetPwdActivity target;

  private View confirmButtonView;

  /**
   * The back button has no field on the activity, so this reference is the only way unbind() can
   * reach it to remove its listener.
   */
  private View backButtonView;

  @UiThread
  public ReSetPwdActivity_ViewBinding(ReSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSetPwdActivity_ViewBinding(final ReSetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mFirstPasswdET = Utils.findRequiredViewAsType(source, R.id.firstPasswdET, "field 'mFirstPasswdET'", ClearEditText.class);
    target.mSecondPasswdET = Utils.findRequiredViewAsType(source, R.id.secondPasswdET, "field 'mSecondPasswdET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.confirmBTN, "field 'mConfirmBTN' and method 'onViewClick'");
    target.mConfirmBTN = Utils.castView(view, R.id.confirmBTN, "field 'mConfirmBTN'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a quick double tap sends register only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainSV, "field 'mScrollView'", ScrollView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.backIB, "method 'onViewClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ReSetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail the check above.
    this.target = null;

    target.mFirstPasswdET = null;
    target.mSecondPasswdET = null;
    target.mConfirmBTN = null;
    target.mScrollView = null;
    target.mRootView = null;

    // The listeners are removed through the saved references, because the activity fields have
    // already been nulled.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
