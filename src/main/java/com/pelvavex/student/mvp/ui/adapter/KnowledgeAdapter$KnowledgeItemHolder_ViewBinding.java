/*
 * Connects a knowledge row's root view, label and divider line to the holder's fields and clears
 * them again. Views are found by id in the row; only the label is cast, to TextView, and a missing
 * view fails at once. unbind sets the three fields to null and throws if run twice.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class KnowledgeAdapter$KnowledgeItemHolder_ViewBinding implements Unbinder {
  private KnowledgeAdapter.KnowledgeItemHolder target;

  @UiThread
  public KnowledgeAdapter$KnowledgeItemHolder_ViewBinding(
      KnowledgeAdapter.KnowledgeItemHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.knowledgeTV = Utils.findRequiredViewAsType(source, R.id.knowledgeTV, "field 'knowledgeTV'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeAdapter.KnowledgeItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.knowledgeTV = null;
    target.lineView = null;
  }
}
