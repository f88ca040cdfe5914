/*
 * Binds PhoneLoginActivity's login button, phone input and scroll view from a root view, and
 * routes button clicks to the activity's onClick. The one-argument constructor uses the window's
 * decor view as that root. Each required lookup throws, quoting the field description, when the
 * view is missing or has the wrong type. unbind() clears the three fields and the click listener,
 * and it may run only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * Kept apart from target.mButton so that unbind() can still detach the listener after the target
   * reference has been cleared.
   */
  private View loginButtonView;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loginBTN, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.loginBTN, "field 'mButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'mEditText'", ClearEditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mainSV, "field 'mScrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail the check above.
    this.target = null;

    target.mButton = null;
    target.mEditText = null;
    target.mScrollView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
