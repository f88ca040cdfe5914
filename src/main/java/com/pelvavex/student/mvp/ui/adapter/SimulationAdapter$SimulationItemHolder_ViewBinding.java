/*
 * Binds the five views of one simulation row into SimulationAdapter.SimulationItemHolder, and
 * clears them on unbind. Each lookup is by id under source and fails with the field name if the
 * view is missing. Four lookups also check the view's type. A second unbind throws.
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

public class SimulationAdapter$SimulationItemHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SimulationAdapter.SimulationItemHolder target;

  @UiThread
  public SimulationAdapter$SimulationItemHolder_ViewBinding(SimulationAdapter.SimulationItemHolder target, View source) {
    this.target = target;

    // contentMRL is stored as a plain View, so this lookup does no type check, unlike the other
    // four.
    target.contentMRL = Utils.findRequiredView(source, R.id.contentMRL, "field 'contentMRL'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tvDifficulty'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imagIV, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationAdapter.SimulationItemHolder target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentMRL = null;
    target.tvName = null;
    target.tvDifficulty = null;
    target.tvContinue = null;
    target.mImageView = null;
  }
}
