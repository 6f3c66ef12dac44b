/*
 * Web client for the no-certificate flow of request codes 1001 and 1002. When a page whose URL
 * contains "preActive" finishes, it clears the history. It then calls the page's
 * checkOldUserCallBack with two escaped arguments: a JSON record of the name and id-card number,
 * and the device-info JSON with the app id appended. SSL errors go to WebViewSecurity.
 */
package cn.org.bjca.signet.main;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.model.TwoFieldRecord;

import app.net.JsonMapper;
import app.net.WebViewSecurity;

class OldUserCheckWebClient extends WebViewClient {
    final MSSPMainActivity activity;

    OldUserCheckWebClient(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Matches on substring, so every finished load whose URL contains the marker sends the
        // callback again.
        if (url.contains("preActive")) {
            this.activity.webView.clearHistory();
            TwoFieldRecord field = new TwoFieldRecord();
            field.setFirst(this.activity.userName);
            field.setSecond(this.activity.idCardNumber);
            // Each argument is escaped separately because each sits in its own single-quoted
            // literal.
            this.activity.webView.loadUrl("javascript:checkOldUserCallBack('" + jsString(JsonMapper.toJson(field)) + "','" + jsString(JsonMapper.toJson(this.activity.appStorage.buildDeviceInfo()) + "" + this.activity.appId) + "')");
        }
    }

    /**
     * Writes each listed character as backslash-u plus four zero-padded hex digits. For example,
     * '>' (0x3E) becomes 0x1003E, which gives "1003e" and then "003e". Null input becomes "null".
     */
    private static String jsString(String s) {
        String value = String.valueOf(s);
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
                sb.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebViewSecurity.handleSslError(this.activity, this.activity.webView, handler, error);
    }
}
