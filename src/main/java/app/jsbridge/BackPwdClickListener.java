/*
 * Click handler for a popup button: it hides the button's parent layout, runs the page's
 * findBackPwdCallBack() function in the WebView, and then clears the WebView's back history.
 */
package app.jsbridge;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

class BackPwdClickListener implements View.OnClickListener {
    private final WebView webView;

    final JsCallbacks dialogHost;

    BackPwdClickListener(JsCallbacks host, WebView webView) {
        this.dialogHost = host;
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        ((LinearLayout) view.getParent()).setVisibility(View.GONE);
        String url = "javascript:" + "findBackPwdCallBack()";
        Log.d("ResBuilder", "Load url:" + url);
        webView.loadUrl(url);
        webView.clearHistory();
    }

}
