/*
 * Web client for the activation-code flow. When a page whose URL contains "preActive" finishes
 * loading, it clears the history and marks the activation page as loaded on the activity. It then
 * hands the stored activation code to handleActiveCode. SSL errors are passed to WebViewSecurity.
 */
package cn.org.bjca.signet.main;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.net.WebViewSecurity;

class ActiveCodeWebClient extends WebViewClient {
    final MSSPMainActivity activity;

    ActiveCodeWebClient(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The check is a substring match, so it runs again on every finished load whose URL
        // contains the marker.
        if (url.contains("preActive")) {
            activity.webView.clearHistory();
            activity.activePageLoaded = true;
            activity.handleActiveCode(activity.activeCode);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebViewSecurity.handleSslError(this.activity, this.activity.webView, handler, error);
    }
}
