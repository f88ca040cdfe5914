/*
 * Connects a HiItemHolder's four fields to the views with matching ids in its row, and sets them
 * back to null on unbind. Utils.findRequiredView throws when an id is missing, and the typed
 * lookups also check that each view is a TextView, so a mismatched layout fails at binding time.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class HIMessageAdapter$HiItemHolder_ViewBinding implements Unbinder {
  private HIMessageAdapter.HiItemHolder target;

  @UiThread
  public HIMessageAdapter$HiItemHolder_ViewBinding(HIMessageAdapter.HiItemHolder target,
      View source) {
    this.target = target;

    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HIMessageAdapter.HiItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because the first one has already set target to null.
    this.target = null;

    target.tagTv = null;
    target.tvDate = null;
    target.contentMRL = null;
    target.tvContent = null;
  }
}
