package com.norrotro.app.patient.activitys.base;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A webview with a history stack so that the back button works right.
 */
public class BaseWebActivity extends CommonHintTitleBarFragmentActivity {

    /**
     * Package-private because BaseWebViewClient updates history and currentUrl directly on link
     * clicks.
     */
    UriHistoryStack history;
    String currentUrl;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        history = new UriHistoryStack();

        webView = new WebView(this);
        // This goes through TitleBarFragmentActivity's override, so the WebView sits inside the
        // title-bar content area.
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new BaseWebViewClient(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * Loads the URL, records it, and makes it the current page. An address already in history is
     * not pushed twice.
     */
    public void navigate(String url) {
        webView.loadUrl(url);
        history.push(Uri.parse(url));
        currentUrl=url;
    }

    @Override
    public void onBackPressed() {
        // Drop the current page and every entry above it from the history.
        int historyDistance = history.historyDistance(Uri.parse(currentUrl));
        // A distance of 1 means currentUrl is on top and one pop removes it. A distance of 3 also
        // removes the two entries above it. When currentUrl is not found, nothing is popped.
        if(historyDistance != -1) {
            for (int i=0; i<historyDistance;i++)
                history.pop();
        }
        // Go back to the entry now on top, if any is left.
        if(!history.hasNoHistory()) {
            // The page reloaded here is not pushed again, so it stays the top entry for the next
            // back press.
            Uri uri = history.peek();
            currentUrl = uri.toString();
            webView.loadUrl(uri.toString());
        } else {
            // no more pages to go back to, so just do the default thing.
            super.onBackPressed();
            //history stack should be empty now anyway, so just prophylactically clear it
            history.clear();
        }
    }

    /**
     * This method is called before the URL is loaded and,
     * if true is returned any further processing is skipped
     * and it is assumed the call has been handled.
     */
    protected boolean interceptUrl(WebView view, String url) {
        // By default every URL goes on to load normally.
        return false;
    }
}
