/*
 * Declares an empty model and a view that exposes a BaseActivity and loads a string into a given
 * android WebView.
 */
package com.pelvavex.student.mvp.contract;

import android.webkit.WebView;

public interface WebContract {

    interface WebModel extends com.jess.arms.mvp.IModel {

    }

    interface WebView2 extends com.jess.arms.mvp.IView {
        com.jess.arms.base.BaseActivity provideBaseContext();

        void loadWebPage(WebView webView, String s);
    }
}
