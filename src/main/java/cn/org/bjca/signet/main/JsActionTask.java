/*
 * Runnable that the activity posts to the UI thread for any JavaScript action it does not handle
 * itself. It passes the action and data to a new JsBridge bound to the activity's WebView. After
 * either property-setting action it dismisses the current progress dialog. After
 * setUserCertProperty it either returns device info to the page or opens the configured index
 * page. Exceptions are logged and swallowed.
 */
package cn.org.bjca.signet.main;

import android.util.Log;

import app.jsbridge.JsBridge;

import cn.org.bjca.signet.SignetConfig;

import app.net.DialogUtils;
import app.net.JsonMapper;

class JsActionTask implements Runnable {
    final MSSPMainActivity activity;
    private final String action;
    private final String data;

    JsActionTask(MSSPMainActivity activity, String action, String data) {
        this.activity = activity;
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            JsBridge jsBridge = new JsBridge(this.activity, this.activity.webView);
            jsBridge.dispatch(this.action, this.data);
            // The action is compared without regard to case, as in the activity's own dispatch.
            if (this.action.equalsIgnoreCase("setUserCertProperty") || this.action.equalsIgnoreCase("setUserRegProperty")) {
                DialogUtils.dismissProgressDialog(this.activity.progressDialog);
                if (this.action.equalsIgnoreCase("setUserCertProperty")) {
                    // With a non-empty app id, the device-info JSON has the app id appended with
                    // no separator. The whole string is escaped as one single-quoted JavaScript
                    // argument, and the task returns.
                    if (!this.activity.appId.equalsIgnoreCase("")) {
                        this.activity.webView.loadUrl("javascript:getUserDevInfoCallBack('" + jsString(JsonMapper.toJson(this.activity.appStorage.buildDeviceInfo()) + "" + this.activity.appId) + "')");
                        return;
                    }
                    // Otherwise the index URL is loaded and history is cleared both before and
                    // after the load is issued.
                    String url = SignetConfig.lookupConfigValue("MSSP_INDEX_URL");
                    this.activity.webView.clearHistory();
                    this.activity.loadAndClearHistory(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("transmit exception", e.getMessage());
        }
    }

    /**
     * Escapes characters for a single-quoted JavaScript literal as backslash-u plus four hex
     * digits. OR-ing with 0x10000 forces five hex digits, so dropping the first one leaves four
     * zero-padded digits. For example, a quote (0x27) becomes 0x10027, which gives "10027" and
     * then "0027". A null input becomes the text "null".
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
}
