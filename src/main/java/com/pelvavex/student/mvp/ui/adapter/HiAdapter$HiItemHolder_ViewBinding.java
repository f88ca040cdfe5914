/*
 * Connects the five views of a contact row to the holder's fields and clears them again. Each view
 * is found by id in the row; every view except contentMRL is cast to its expected type, and
 * contentMRL stays a plain View. A missing view fails at once, and unbind nulls all five fields.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class HiAdapter$HiItemHolder_ViewBinding implements Unbinder {
  private HiAdapter.HiItemHolder target;

  @UiThread
  public HiAdapter$HiItemHolder_ViewBinding(HiAdapter.HiItemHolder target, View source) {
    this.target = target;

    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiAdapter.HiItemHolder target = this.target;
    // Throws if called twice, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
