/*
 * Finds the nickname field, the result panel and the confirm button of a ModifyNicknameActivity by
 * id, stores them in its fields, and sends confirm clicks to onClick through a debouncing
 * listener. The button is also held here so unbind can remove its listener after the fields are
 * cleared. A second unbind throws.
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

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View sureView;

  @UiThread
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mNikenameCET = Utils.findRequiredViewAsType(source, R.id.nikenameCET, "field 'mNikenameCET'", ClearEditText.class);
    target.mResultInfoLayout = Utils.findRequiredViewAsType(source, R.id.resultRIL, "field 'mResultInfoLayout'", ResultInfoLayout.class);
    view = Utils.findRequiredView(source, R.id.sureBTN, "field 'mSureBTN' and method 'onClick'");
    target.mSureBTN = Utils.castView(view, R.id.sureBTN, "field 'mSureBTN'", Button.class);
    sureView = view;
    // The debouncing listener ignores a click that comes in before the main thread has run the
    // re-enable step queued by the previous one, which limits repeated update requests.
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
    ModifyNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNikenameCET = null;
    target.mResultInfoLayout = null;
    target.mSureBTN = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
