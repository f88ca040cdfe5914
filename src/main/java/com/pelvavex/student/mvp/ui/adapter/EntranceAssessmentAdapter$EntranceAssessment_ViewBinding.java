/*
 * Fills the four view fields of an assessment row (clickable container, icon image, name label and
 * status label) and sets them all back to null when unbound. Construction must come before unbind,
 * which works only once.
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

public class EntranceAssessmentAdapter$EntranceAssessment_ViewBinding implements Unbinder {
  private EntranceAssessmentAdapter.EntranceAssessment target;

  @UiThread
  public EntranceAssessmentAdapter$EntranceAssessment_ViewBinding(
      EntranceAssessmentAdapter.EntranceAssessment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if its id is missing from the row.
    // Only the container is left untyped as View.
    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.correctTV = Utils.findRequiredViewAsType(source, R.id.correctTV, "field 'correctTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceAssessmentAdapter.EntranceAssessment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.ivImage = null;
    target.tvName = null;
    target.correctTV = null;
  }
}
