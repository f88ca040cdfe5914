/*
 * Connects SetPhoneActivity's annotated fields to views in its layout. It also routes clicks on
 * both the code button and the next button to the single onViewClicked handler, which branches on
 * the view id. The constructor looks up every required view. unbind clears each field and detaches
 * both click listeners.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;
import com.pelvavex.student.mvp.ui.view.ResultInfoLayout;

public class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  private View viewCodeBtn;

  private View viewNextStepBtn;

  @UiThread
  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    // The activity window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'mPhoneET'", ClearEditText.class);
    target.mCodeET = Utils.findRequiredViewAsType(source, R.id.codeET, "field 'mCodeET'", ClearEditText.class);
    // Each view with a click handler is kept in its own field, because unbind needs the exact View
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = Utils.castView(view, R.id.codeBtn, "field 'mCodeBtn'", Button.class);
    viewCodeBtn = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks sends at most one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button shares onViewClicked with the code button. The handler tells them apart with
    // view.getId().
    view = Utils.findRequiredView(source, R.id.nextStepBtn, "field 'mNextStepBtn' and method 'onViewClicked'");
    target.mNextStepBtn = Utils.castView(view, R.id.nextStepBtn, "field 'mNextStepBtn'", Button.class);
    viewNextStepBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgreeTipTV = Utils.findRequiredViewAsType(source, R.id.agreeTipTV, "field 'mAgreeTipTV'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mMarginTopView = Utils.findRequiredViewAsType(source, R.id.marginTopView, "field 'mMarginTopView'", TextView.class);
    // The layout id is spelled bindPboneTV. It is used here as it stands to fill mBindPhoneTV.
    target.mBindPhoneTV = Utils.findRequiredViewAsType(source, R.id.bindPboneTV, "field 'mBindPhoneTV'", TextView.class);
    // The divider is bound as a plain View with no cast, matching its View-typed field.
    target.mPartingLineView = Utils.findRequiredView(source, R.id.partingLineView, "field 'mPartingLineView'");
    target.mResultInfoLayout = Utils.findRequiredViewAsType(source, R.id.resultRIL, "field 'mResultInfoLayout'", ResultInfoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPhoneActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mPhoneET = null;
    target.mCodeET = null;
    target.mCodeBtn = null;
    target.mNextStepBtn = null;
    target.mAgreeTipTV = null;
    target.mRootLayout = null;
    target.mMarginTopView = null;
    target.mBindPhoneTV = null;
    target.mPartingLineView = null;
    target.mResultInfoLayout = null;

    // Both stored button views lose their listeners, so the anonymous listeners no longer keep the
    // activity reachable.
    viewCodeBtn.setOnClickListener(null);
    viewCodeBtn = null;
    viewNextStepBtn.setOnClickListener(null);
    viewNextStepBtn = null;
  }
}
