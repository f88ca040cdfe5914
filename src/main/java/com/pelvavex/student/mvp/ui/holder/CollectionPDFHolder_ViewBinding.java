/*
 * ButterKnife binding for CollectionPDFHolder: the constructor assigns the contentTV text view to
 * mName, and unbind clears it once.
 */
package com.pelvavex.student.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class CollectionPDFHolder_ViewBinding implements Unbinder {
  private CollectionPDFHolder target;

  @UiThread
  public CollectionPDFHolder_ViewBinding(CollectionPDFHolder target, View source) {
    this.target = target;

    // Throws if contentTV is absent or is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionPDFHolder target = this.target;
    // Because target is nulled below, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
