/*
 * Passes each navigation the WebView offers to shouldOverrideUrlLoading through the fragment's
 * shouldOverrideUrl hook. Unless the hook claims it, the client loads the URL, records it as
 * current and pushes it onto history.
 */
package com.norrotro.app.patient.fragment.base;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseWebViewClient extends WebViewClient {
    final BaseWebFragment fragment;

    BaseWebViewClient(BaseWebFragment baseWebFragment) {
        this.fragment = baseWebFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean stopped = fragment.shouldOverrideUrl(view, url);

        if(!stopped) {
            view.loadUrl(url);
            fragment.currentUrl = url;
            fragment.history.push(Uri.parse(url));
        }
        return true;
    }
}
