/*
 * Binds NewPasswordLoginActivity's fields to views under a source view and sends clicks on
 * loginBTN and backIB to the activity's onClick. backIB is looked up only for its listener, so it
 * has no field on the activity. unbind clears the five fields and both listeners, and it can
 * succeed only once.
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

public class NewPasswordLoginActivity_ViewBinding implements Unbinder {
  private NewPasswordLoginActivity target;

  private View backView;

  private View loginView;

  @UiThread
  public NewPasswordLoginActivity_ViewBinding(NewPasswordLoginActivity target) {
    // The decor view is the search root, so every bound id must be inside the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPasswordLoginActivity_ViewBinding(final NewPasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainSV, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.loginBTN, "field 'mLoginBTN' and method 'onClick'");
    target.mLoginBTN = Utils.castView(view, R.id.loginBTN, "field 'mLoginBTN'", Button.class);
    loginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on login calls submit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRePasswdET = Utils.findRequiredViewAsType(source, R.id.rePasswdET, "field 'mRePasswdET'", ClearEditText.class);
    target.mPasswdET = Utils.findRequiredViewAsType(source, R.id.passwdET, "field 'mPasswdET'", ClearEditText.class);
    // rootView is kept as a plain View, because the activity only reads its height and its view
    // tree observer.
    target.mRootView = Utils.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    view = Utils.findRequiredView(source, R.id.backIB, "method 'onClick'");
    backView = view;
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
    NewPasswordLoginActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mLoginBTN = null;
    target.mRePasswdET = null;
    target.mPasswdET = null;
    target.mRootView = null;

    // Clearing both listeners drops the views' references back to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
