/*
 * Connects SetPasswordActivity's annotated fields to views from its layout, and routes
 * confirm-button clicks to its onClick. Construction looks up each view by id and stores it in the
 * matching field. unbind reverses this by nulling the fields and removing the click listener.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View viewConfirmBTN;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // With no source view given, the activity window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mFirstPasswdET = Utils.findRequiredViewAsType(source, R.id.firstPasswdET, "field 'mFirstPasswdET'", ClearEditText.class);
    target.mSecondPasswdET = Utils.findRequiredViewAsType(source, R.id.secondPasswdET, "field 'mSecondPasswdET'", ClearEditText.class);
    // findRequiredView fails if the id is absent, and its quoted description names the field and
    // method in the error. The raw View is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.confirmBTN, "field 'mConfirmBTN' and method 'onClick'");
    target.mConfirmBTN = Utils.castView(view, R.id.confirmBTN, "field 'mConfirmBTN'", Button.class);
    viewConfirmBTN = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so onClick is not run several
    // times for one burst of clicks.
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
    SetPasswordActivity target = this.target;
    // A second unbind call throws instead of silently passing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mFirstPasswdET = null;
    target.mSecondPasswdET = null;
    target.mConfirmBTN = null;

    // The listener is removed from the stored view as well as clearing the field. This is because
    // the listener's anonymous class holds the activity.
    viewConfirmBTN.setOnClickListener(null);
    viewConfirmBTN = null;
  }
}
