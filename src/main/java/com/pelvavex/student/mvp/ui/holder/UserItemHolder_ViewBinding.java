/*
 * Fills a UserItemHolder's image and name fields from the row view it is given, using ids
 * iv_avatar and tv_name, and nulls them on unbind. Unlike the activity bindings, the caller must
 * pass the row view. unbind forgets the holder, so calling it twice throws.
 */
package com.pelvavex.student.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

/**
 * Binds mAvater and mName of a user row. Both are required, so a layout lacking either id fails
 * when the binding is built.
 */
public class UserItemHolder_ViewBinding implements Unbinder {
  private UserItemHolder target;

  @UiThread
  public UserItemHolder_ViewBinding(UserItemHolder target, View source) {
    this.target = target;

    target.mAvater = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvater'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvater = null;
    target.mName = null;
  }
}
