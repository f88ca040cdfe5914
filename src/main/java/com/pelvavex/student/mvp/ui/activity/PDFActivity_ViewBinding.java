/*
 * Wires PDFActivity's mWebView field to the webView view in its layout. When no source view is
 * given, the lookup searches the window's decor view, and it fails at once if the id is missing or
 * the view has another type. unbind clears the field and may run only once.
 */
package com.pelvavex.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavex.student.R;
import com.tencent.smtt.sdk.WebView;

public class PDFActivity_ViewBinding implements Unbinder {
  private PDFActivity target;

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFActivity_ViewBinding(PDFActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
