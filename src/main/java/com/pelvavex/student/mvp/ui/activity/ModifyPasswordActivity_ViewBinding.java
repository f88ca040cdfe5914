/*
 * Connects ModifyPasswordActivity's annotated fields to views found under a source view and routes
 * clicks on sureBTN to the activity's onClick. The constructor fills every field and installs the
 * click listener; unbind reverses both and can succeed only once.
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
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View sureView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mResultInfoLayout = Utils.findRequiredViewAsType(source, R.id.resultRIL, "field 'mResultInfoLayout'", ResultInfoLayout.class);
    target.mOldPwdCET = Utils.findRequiredViewAsType(source, R.id.oldPwdCET, "field 'mOldPwdCET'", ClearEditText.class);
    target.mNewPwd1CET = Utils.findRequiredViewAsType(source, R.id.newPwd1CET, "field 'mNewPwd1CET'", ClearEditText.class);
    target.mRePwdCET = Utils.findRequiredViewAsType(source, R.id.newPwd2CET, "field 'mRePwdCET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.sureBTN, "field 'mSureBTN' and method 'onClick'");
    target.mSureBTN = Utils.castView(view, R.id.sureBTN, "field 'mSureBTN'", Button.class);
    sureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap reaches onClick once.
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
    ModifyPasswordActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultInfoLayout = null;
    target.mOldPwdCET = null;
    target.mNewPwd1CET = null;
    target.mRePwdCET = null;
    target.mSureBTN = null;

    // Removing the listener drops the button's reference back to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
