/*
 * ButterKnife binding for ClassRoomItemHolder. The constructor looks up the row's four views by ID
 * and assigns them to the holder's fields. unbind nulls those fields and drops the target, so it
 * can run only once.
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

public class ClassRoomItemHolder_ViewBinding implements Unbinder {
  private ClassRoomItemHolder target;

  @UiThread
  public ClassRoomItemHolder_ViewBinding(ClassRoomItemHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the ID is missing from the layout; the AsType variants also check
    // the view's class.
    target.mView = Utils.findRequiredView(source, R.id.contentRL, "field 'mView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.leftIMG, "field 'mImageView'", ImageView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'mContentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomItemHolder target = this.target;
    // A second unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTitle = null;
    target.mImageView = null;
    target.mContentTV = null;
  }
}
