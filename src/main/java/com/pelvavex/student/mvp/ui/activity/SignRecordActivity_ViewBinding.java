/*
 * Binds the carousel and the three status views of SignRecordActivity and routes taps on the error
 * view to its onClick. The error view is also kept in loadErrorView, so unbind can still detach
 * its listener after the activity's fields have been nulled.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.horiScrollView.DiscreteScrollView;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  private View loadErrorView;

  @UiThread
  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // The decor view serves as the root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRecordActivity_ViewBinding(final SignRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mSubClassDSV = Utils.findRequiredViewAsType(source, R.id.subClassDSV, "field 'mSubClassDSV'", DiscreteScrollView.class);
    target.viewLoadStatus = Utils.findRequiredView(source, R.id.resultLayout, "field 'viewLoadStatus'");
    // The description names both the field and the click method, so a missing view's error reports
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.view_load_error, "field 'viewLoadError' and method 'onClick'");
    target.viewLoadError = view;
    loadErrorView = view;
    // DebouncingOnClickListener ignores a tap that arrives while a previous tap is still being
    // handled, so a quick double tap starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewEmptyData = Utils.findRequiredView(source, R.id.view_empty_data, "field 'viewEmptyData'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubClassDSV = null;
    target.viewLoadStatus = null;
    target.viewLoadError = null;
    target.viewEmptyData = null;

    // The anonymous listener captures the activity through target, so it is detached here along
    // with the field references.
    loadErrorView.setOnClickListener(null);
    loadErrorView = null;
  }
}
