/*
 * Connects PasswordLoginActivity's annotated fields to their layout views. Clicks on the login
 * button, the forgot-password text and the back button all go to the activity's single onClick,
 * which tells them apart by id. Each clicked view is kept in its own field so unbind can remove
 * its listener again. unbind nulls every field and refuses to run twice.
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

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View viewLoginBTN;

  private View viewForgetPasswordTV;

  private View viewBackIB;

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // loginBTN serves both as the mLoginBTN field and as a click source, so it is looked up once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.loginBTN, "field 'mLoginBTN' and method 'onClick'");
    target.mLoginBTN = Utils.castView(view, R.id.loginBTN, "field 'mLoginBTN'", Button.class);
    viewLoginBTN = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a quick double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPasswdET = Utils.findRequiredViewAsType(source, R.id.passwdET, "field 'mPasswdET'", ClearEditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainSV, "field 'mScrollView'", ScrollView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.forgetPasswordTV, "method 'onClick'");
    viewForgetPasswordTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backIB, "method 'onClick'");
    viewBackIB = view;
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
    PasswordLoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds it null and throws instead of
    // touching fields it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginBTN = null;
    target.mPasswdET = null;
    target.mScrollView = null;
    target.mRootView = null;

    // Listeners are removed so the retained views no longer reference the activity through target.
    viewLoginBTN.setOnClickListener(null);
    viewLoginBTN = null;
    viewForgetPasswordTV.setOnClickListener(null);
    viewForgetPasswordTV = null;
    viewBackIB.setOnClickListener(null);
    viewBackIB = null;
  }
}
