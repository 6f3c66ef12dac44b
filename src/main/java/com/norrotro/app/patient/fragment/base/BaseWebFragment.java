/*
 * Shows a single WebView as the fragment's whole view and keeps a UriHistory plus the current URL
 * string, which BaseWebViewClient and BackClickListener read and change directly through package
 * access. onCreate builds both the history and the WebView, so openUrl and onCreateView depend on
 * it having run. openUrl and followed links push onto history, and the title bar's left button is
 * wired to BackClickListener, which walks that history back. Subclasses override shouldOverrideUrl
 * to claim links; the base returns false, so every offered link loads in place.
 */
package com.norrotro.app.patient.fragment.base;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import android.support.annotation.NonNull;

import com.norrotro.app.patient.activitys.base.TitleBarView;

/**
 * 封闭内嵌的Web版Fragment，提供标准的返回按钮.
 */

public class BaseWebFragment extends HintTitleBarFragment {
    WebView webView;

    UriHistory history;
    /**
     * May differ from history's top, because push skips URLs already held but currentUrl is still
     * updated.
     */
    String currentUrl;

    /**
     * 获取视图对象.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * 获取Url访问历史.
     */
    public UriHistory getHistory() {
        return history;
    }

    /**
     * 获取当前的Url.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 设置当前的Url.
     */
    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        history = new UriHistory();

        webView = new WebView(getActivity());
        webView.setWebViewClient(new BaseWebViewClient(this));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);

        // 用于支持支持缩放.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Returns the same WebView made in onCreate on every call rather than inflating a layout.
        return webView;
    }

    /**
     * 打开指定URL.
     */
    public void openUrl(String url) {
        webView.loadUrl(url);
        history.push(Uri.parse(url));
        currentUrl = url;
    }

    @Override
    public void setupTitleBar(TitleBarView titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.getLeftButton().setVisibility(View.VISIBLE);
        titleBar.getLeftButton().setOnClickListener(new BackClickListener(this));
    }

    // 为某些特殊的连接使用
    protected boolean shouldOverrideUrl(WebView view, String url) {
        // Returning true makes BaseWebViewClient skip loading, recording and pushing the URL.
        return false;
    }
}
