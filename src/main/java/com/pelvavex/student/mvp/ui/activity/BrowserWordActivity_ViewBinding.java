/*
 * Wires BrowserWordActivity's title bar and progress bar fields to their views in the layout, and
 * clears them again on unbind.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class BrowserWordActivity_ViewBinding implements Unbinder {
  private BrowserWordActivity activity;

  @UiThread
  public BrowserWordActivity_ViewBinding(BrowserWordActivity activity) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BrowserWordActivity_ViewBinding(BrowserWordActivity activity, View source) {
    this.activity = activity;

    activity.mTitleCTB = Utils.findRequiredViewAsType(source, R.id.titleCTB, "field 'mTitleCTB'", CommonTitleBar.class);
    activity.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserWordActivity activity = this.activity;
    // A second unbind throws, because the activity reference has already been cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTitleCTB = null;
    activity.mProgressbar = null;
  }
}
