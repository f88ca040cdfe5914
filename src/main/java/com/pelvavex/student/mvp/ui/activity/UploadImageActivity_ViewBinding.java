/*
 * Looks up UploadImageActivity's title bar, grid and upload button by id and stores them in its
 * fields. It also sets a click listener on the button that calls the activity's onClick. unbind
 * reverses all of this: it nulls the three fields and removes the listener from the button.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

/**
 * Binds UploadImageActivity's views and sends upload-button clicks to onClick. unbind undoes this.
 */
public class UploadImageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private UploadImageActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the button.
   */
  private View viewSureBTN;

  @UiThread
  public UploadImageActivity_ViewBinding(UploadImageActivity target) {
    // Searches the window's decor view, which needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageActivity_ViewBinding(final UploadImageActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTB = Utils.findRequiredViewAsType(source, R.id.commonTB, "field 'mCommonTB'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up as a plain View first, because the same view is used both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.sureBTN, "field 'mSureBTN' and method 'onClick'");
    target.mSureBTN = Utils.castView(view, R.id.sureBTN, "field 'mSureBTN'", Button.class);
    viewSureBTN = view;
    // DebouncingOnClickListener lets one click through and ignores others that arrive before it
    // resets, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadImageActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTB = null;
    target.mRecyclerView = null;
    target.mSureBTN = null;

    // The listener is removed before the reference is dropped, so the button no longer reaches the
    // activity through it.
    viewSureBTN.setOnClickListener(null);
    viewSureBTN = null;
  }
}
