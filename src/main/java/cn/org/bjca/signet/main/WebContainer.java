/*
 * Full-screen LinearLayout that creates one WebView filling it at construction time.
 * MSSPMainActivity finds that WebView by scanning the container's direct children. showProgressBar
 * appends a ProgressBar after the WebView.
 */
package cn.org.bjca.signet.main;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class WebContainer extends LinearLayout {
    public WebContainer(Context context) {
        super(context);
        initWebView(context);
    }

    public void initWebView(Context context) {
        // -1 is LayoutParams.MATCH_PARENT, so the container and the WebView fill both width and
        // height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        WebView webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(webView);
    }

    public void showProgressBar(Context context) {
        // The bar is added after the WebView, which already fills the container.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar);
    }
}
