/*
 * Looks up the seven child views of a SubClassAdapter row by resource id and stores them in the
 * holder's fields, then clears those fields again in unbind. The constructor must run before
 * unbind. Unbind works only once: it nulls the stored target, so a second call throws
 * IllegalStateException.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CircleImageView;

public class SubClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private SubClassAdapter.ViewHolder target;

  @UiThread
  public SubClassAdapter$ViewHolder_ViewBinding(SubClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or has the wrong view class,
    // and the quoted field name appears in the message, so a layout mismatch shows up on the first
    // bind.
    target.mSubTitleTV = Utils.findRequiredViewAsType(source, R.id.subTitleTV, "field 'mSubTitleTV'", TextView.class);
    target.mTimeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'mTimeTV'", TextView.class);
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'mAddressTV'", TextView.class);
    target.mTeacherCIV = Utils.findRequiredViewAsType(source, R.id.teacherCIV, "field 'mTeacherCIV'", CircleImageView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'mNameTV'", TextView.class);
    target.mCallIV = Utils.findRequiredViewAsType(source, R.id.callIV, "field 'mCallIV'", ImageView.class);
    target.mTopLL = Utils.findRequiredViewAsType(source, R.id.topLL, "field 'mTopLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubTitleTV = null;
    target.mTimeTV = null;
    target.mAddressTV = null;
    target.mTeacherCIV = null;
    target.mNameTV = null;
    target.mCallIV = null;
    target.mTopLL = null;
  }
}
