/*
 * Connects a past-exam row holder to its views. It looks up the container and the name, difficulty
 * and continue text views by id in the inflated row, failing on a missing view; unbind nulls those
 * fields and throws if called a second time.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;

public class OverYearListAdapter$OverYearItemHolder_ViewBinding implements Unbinder {
  private OverYearListAdapter.OverYearItemHolder target;

  @UiThread
  public OverYearListAdapter$OverYearItemHolder_ViewBinding(OverYearListAdapter.OverYearItemHolder target,
      View source) {
    this.target = target;

    // contentMRL is taken as a plain View, while the three text fields are type-checked as
    // TextView, so a layout with another widget type fails here rather than later.
    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tvDifficulty'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverYearListAdapter.OverYearItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.tvName = null;
    target.tvDifficulty = null;
    target.tvContinue = null;
  }
}
