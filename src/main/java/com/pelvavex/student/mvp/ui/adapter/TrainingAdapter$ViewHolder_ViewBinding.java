/*
 * Wires the five views of a TrainingAdapter card (start button, top image, card, title and
 * content) into the holder's fields by resource id, and clears them in unbind. The stored target
 * also acts as a guard: once unbind has run it is null, and calling unbind again throws
 * IllegalStateException.
 */
package com.pelvavex.student.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.cardview.CardView;

public class TrainingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainingAdapter.ViewHolder target;

  @UiThread
  public TrainingAdapter$ViewHolder_ViewBinding(TrainingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mStartDoBtn = Utils.findRequiredViewAsType(source, R.id.startDoBtn, "field 'mStartDoBtn'", Button.class);
    // The field mTopIMG is filled from id topimg, whose spelling differs from the field name, so
    // renaming either one must keep the pair in step.
    target.mTopIMG = Utils.findRequiredViewAsType(source, R.id.topimg, "field 'mTopIMG'", ImageView.class);
    target.mCustomCV = Utils.findRequiredViewAsType(source, R.id.customCV, "field 'mCustomCV'", CardView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'mTitleTV'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.contentTV, "field 'mContentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartDoBtn = null;
    target.mTopIMG = null;
    target.mCustomCV = null;
    target.mTitleTV = null;
    target.mContentTV = null;
  }
}
