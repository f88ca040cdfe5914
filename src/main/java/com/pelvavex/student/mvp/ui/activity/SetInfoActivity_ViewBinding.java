/*
 * Assigns SetInfoActivity's four annotated view fields from its layout, searching the window's
 * decor view when only the activity is passed. No click listeners are bound here, so unbind only
 * has to clear the fields.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.ClearEditText;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class SetInfoActivity_ViewBinding implements Unbinder {
  private SetInfoActivity target;

  @UiThread
  public SetInfoActivity_ViewBinding(SetInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInfoActivity_ViewBinding(SetInfoActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing or the view has
    // a different type.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.editCET, "field 'mClearEditText'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mEditView = Utils.findRequiredView(source, R.id.editTIL, "field 'mEditView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInfoActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.mRecyclerView = null;
    target.mCommonTitleBar = null;
    target.mEditView = null;
  }
}
