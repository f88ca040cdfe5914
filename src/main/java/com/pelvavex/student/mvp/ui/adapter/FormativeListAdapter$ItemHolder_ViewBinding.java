/*
 * Connects an ItemHolder's three fields to the views with matching ids in its row, and sets them
 * back to null on unbind. Utils.findRequiredView throws when an id is missing, and the typed
 * lookup also checks the view's class, so a mismatched layout fails at binding time instead of
 * later.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class FormativeListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private FormativeListAdapter.ItemHolder target;

  @UiThread
  public FormativeListAdapter$ItemHolder_ViewBinding(FormativeListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.statusTV, "field 'statusTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormativeListAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.nameTV = null;
    target.statusTV = null;
  }
}
