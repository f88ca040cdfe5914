/*
 * A fragment whose whole view is a web view that loads the "url" argument. A new view is built and
 * loaded on every onCreateView, so returning from the back stack reloads the page. onDestroyView
 * destroys the view, and resume and pause are passed on to it in between.
 */
package com.pelvavex.library.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavex.library.utils.X5WebView;

/**
 * 显示一个网页的Fragment，网址取自参数"url"
 */
public class WebFragment extends Fragment {
    private X5WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = new X5WebView(inflater.getContext(), null);
        // No arguments, or no "url" entry, give an empty page.
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
