/*
 * Web client for accounts that already hold certificates under request codes 1001 and 1002. When a
 * page whose URL contains "preActive" finishes, it clears the history. It fills a six-field record
 * from stored values (user name, mobile, account key, app id) and sends it to
 * getUserBaseInfoCallBack. It then sends the device info with the app id appended to
 * getUserDevInfoCallBack. SSL errors go to WebViewSecurity.
 */
package cn.org.bjca.signet.main;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.model.SixFieldRecord;

import app.net.JsonMapper;
import app.net.WebViewSecurity;

class UserBaseInfoWebClient extends WebViewClient {
    final MSSPMainActivity activity;

    UserBaseInfoWebClient(MSSPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (url.contains("preActive")) {
            this.activity.webView.clearHistory();
            SixFieldRecord sfr = new SixFieldRecord();
            // Mobile and name are read from storage keys built by appending accountKey. The third
            // field gets a constant, and the sixth field is never set.
            sfr.setSecond(this.activity.appStorage.loadValue("KEY_USER_MOBILE" + this.activity.accountKey));
            sfr.setFirst(this.activity.appStorage.loadValue("KEY_USER_NAME" + this.activity.accountKey));
            sfr.setThird("");
            sfr.setFourth(this.activity.accountKey);
            // This app id is read from appStorage, while the device-info call below uses
            // activity.appId.
            sfr.setFifth(this.activity.appStorage.loadValue("KEY_APP_ID"));
            this.activity.webView.loadUrl("javascript:getUserBaseInfoCallBack('" + jsString(JsonMapper.toJson(sfr)) + "')");
            // Issued after the base-info call, so the page receives the two callbacks in this
            // order.
            this.activity.webView.loadUrl("javascript:getUserDevInfoCallBack('" + jsString(JsonMapper.toJson(this.activity.appStorage.buildDeviceInfo()) + "" + this.activity.appId) + "')");
        }
    }

    /**
     * Escapes characters for a single-quoted JavaScript literal. For example, a double quote
     * (0x22) becomes 0x10022, which gives "10022" and then "0022" after backslash-u. Null becomes
     * "null".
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
