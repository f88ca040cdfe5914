/*
 * Fills PdfReaderActivity's title bar, progress bar and WebView fields from the layout. When no
 * source view is passed, the window's decor view is the search root. Each lookup fails immediately
 * if the id is absent or the view has another type. unbind clears the three fields and throws if
 * called again, because target is nulled on the first call.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.pelvavex.student.mvp.ui.view.CommonTitleBar;

public class PdfReaderActivity_ViewBinding implements Unbinder {
  private PdfReaderActivity target;

  @UiThread
  public PdfReaderActivity_ViewBinding(PdfReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfReaderActivity_ViewBinding(PdfReaderActivity target, View source) {
    this.target = target;

    target.mTitleBarCTB = Utils.findRequiredViewAsType(source, R.id.titleBarCTB, "field 'mTitleBarCTB'", CommonTitleBar.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBarCTB = null;
    target.mProgressbar = null;
    target.mWeb = null;
  }
}
