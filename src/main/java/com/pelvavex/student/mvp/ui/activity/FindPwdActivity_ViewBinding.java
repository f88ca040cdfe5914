/*
 * Butter Knife binding for FindPwdActivity that fills its six view fields from the layout. It
 * sends clicks on the code, next and back buttons to onViewClicked, which tells them apart by view
 * id. unbind nulls the fields and detaches all three click listeners, and it may be called only
 * once.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  /**
   * The three clicked views are kept in their own fields so unbind can remove their listeners even
   * after the target's fields are nulled; the back button has no target field at all.
   */
  private View codeBtnView;

  private View nextStepBtnView;

  private View backIBView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the decor view as the lookup root for the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'mPhoneET'", ClearEditText.class);
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'mCodeET'", ClearEditText.class);
    // Each clickable button is found as a plain View, cast for its typed field, then given a
    // debouncing listener that drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = Utils.castView(view, R.id.codeBtn, "field 'mCodeBtn'", Button.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStepBtn, "field 'mNextStepBtn' and method 'onViewClicked'");
    target.mNextStepBtn = Utils.castView(view, R.id.nextStepBtn, "field 'mNextStepBtn'", Button.class);
    nextStepBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainSV, "field 'mScrollView'", ScrollView.class);
    // mRootView is declared as a plain View, so no cast is needed.
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    // The back button is bound only for its click; nothing in the activity holds it as a field.
    view = Utils.findRequiredView(source, R.id.backIB, "method 'onViewClicked'");
    backIBView = view;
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
    FindPwdActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneET = null;
    target.mCodeET = null;
    target.mCodeBtn = null;
    target.mNextStepBtn = null;
    target.mScrollView = null;
    target.mRootView = null;

    // All three listeners are removed so none of them can call onViewClicked after unbinding.
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    nextStepBtnView.setOnClickListener(null);
    nextStepBtnView = null;
    backIBView.setOnClickListener(null);
    backIBView = null;
  }
}
