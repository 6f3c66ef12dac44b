/*
 * Turns successful JsApi results into JavaScript calls on the WebView. Each method shares its
 * JsApi counterpart's name and reads a handler function name from SignetConfig. Server-facing ones
 * also append a configured path to SERVICE_URL. Each then loads a javascript: URL whose arguments
 * are single-quoted strings, with the result JSON escaped by MSSPMainActivity.jsString.
 */
package app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import app.net.DialogUtils;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.SignetConfig;
import cn.org.bjca.signet.main.MSSPMainActivity;

public class JsCallbacks {

    /**
     * These constants are configuration keys passed to SignetConfig.lookupConfigValue, not the
     * handler names or paths themselves, so they are used exactly as spelled.
     */
    private static final String USER_REG = "USERREG";

    private static final String USER_ACTIVE = "USERACTIVE";

    private static final String USER_REQ_CERT = "USERREQCERT";

    private static final String USER_REACTIVE = "USERREACTIVE";

    private static final String GET_DEVICE_LIST = "GETDEVICELIST";

    private static final String REGISTER_CALLBACK = "REGIESTCALLBACK";

    private static final String ACTIVE_CALLBACK = "ACTIVECALLBACK";

    private static final String REQ_CERT_CALLBACK = "REQCERTCALLBACK";

    private static final String REACTIVE_CALLBACK = "REACTIVECALLBACK";

    private static final String INIT_METHOD = "INITMETHOD";

    private static final String GET_DEVICE_LIST_CALLBACK = "GETDEVICELISTCALLBACK";

    private static final String GET_USER_BASE_INFO_CALLBACK = "GETUSERBASEINFOCALLBACK";

    private static final String GET_USER_DEV_INFO_CALLBACK = "GETUSERDEVINFOCALLBACK";

    private static final String USER_ENC_PIN_CALLBACK = "USERENCPINCALLBACK";

    /**
     * Uses the result only for logging and calls the configured init handler with the literal
     * argument 1.
     */
    public void init(Context context, WebView webView, Object result) {
        String handlerName = SignetConfig.lookupConfigValue(INIT_METHOD);
        Log.d("sign", result.toString());
        webView.loadUrl("javascript:" + handlerName + "(1)");
    }

    public void userRegiest(Context context, WebView webView, Object result) {
        String jsonParam = ((JsResult) result).getResult().toString();
        String url = SignetConfig.lookupConfigValue("SERVICE_URL");
        String intfaceStr = SignetConfig.lookupConfigValue(USER_REG);
        // The path is appended with no separator added, so a base "S" and a path "P" give "SP".
        url += intfaceStr;
        String handlerName = SignetConfig.lookupConfigValue(REGISTER_CALLBACK);
        // The handler gets two arguments: the escaped JSON, then the unescaped URL.
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "','" + url + "')");
    }

    /**
     * Follows the userRegiest pattern, using the USERACTIVE path and the ACTIVECALLBACK handler.
     */
    public void userActive(Context context, WebView webView, Object result) {
        String url = SignetConfig.lookupConfigValue("SERVICE_URL");
        String intfaceStr = SignetConfig.lookupConfigValue(USER_ACTIVE);
        url += intfaceStr;
        String jsonParam = ((JsResult) result).getResult().toString();
        String handlerName = SignetConfig.lookupConfigValue(ACTIVE_CALLBACK);
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "','" + url + "')");
    }

    public void reactivate(Context context, WebView webView, Object result) {
        String url = SignetConfig.lookupConfigValue("SERVICE_URL");
        String intfaceStr = SignetConfig.lookupConfigValue(USER_REACTIVE);
        url += intfaceStr;
        String jsonParam = ((JsResult) result).getResult().toString();
        String handlerName = SignetConfig.lookupConfigValue(REACTIVE_CALLBACK);
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "','" + url + "')");
    }

    public void userRequestCert(Context context, WebView webView, Object result) {
        String url = SignetConfig.lookupConfigValue("SERVICE_URL");
        String intfaceStr = SignetConfig.lookupConfigValue(USER_REQ_CERT);
        url += intfaceStr;
        String jsonParam = ((JsResult) result).getResult().toString();
        String handlerName = SignetConfig.lookupConfigValue(REQ_CERT_CALLBACK);
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "','" + url + "')");
    }

    /**
     * Follows the same pattern; the JSON here is the SignerProfile built by JsApi.getDeviceList.
     */
    public void getDeviceList(Context context, WebView webView, Object result) {
        String url = SignetConfig.lookupConfigValue("SERVICE_URL");
        String intfaceStr = SignetConfig.lookupConfigValue(GET_DEVICE_LIST);
        url += intfaceStr;
        String jsonParam = ((JsResult) result).getResult().toString();
        String handlerName = SignetConfig.lookupConfigValue(GET_DEVICE_LIST_CALLBACK);
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "','" + url + "')");
    }

    /**
     * No server URL is built; the handler receives only the JSON.
     */
    public void getUserBaseInfo(Context context, WebView webView, Object result) {
        String jsonParam = ((JsResult) result).getResult().toString();
        String handlerName = SignetConfig.lookupConfigValue(GET_USER_BASE_INFO_CALLBACK);
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "')");
    }

    public void getUserDevInfo(Context context, WebView webView, Object result) {
        String handlerName = SignetConfig.lookupConfigValue(GET_USER_DEV_INFO_CALLBACK);
        String paramstr = ((JsResult) result).getResult().toString();
        // KEY_APP_ID is read directly through DeviceStore.getSecureValue with the callback's
        // context rather than through SignetApi.
        String props = DeviceStore.getSecureValue(context, "KEY_APP_ID");
        Log.d("ResBuilder", "Load javascript:" + handlerName);
        // Three arguments: the escaped JSON, the literal SZWS, and the app id inserted without
        // escaping.
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(paramstr) + "','SZWS','" + props + "')");
    }

    /**
     * Takes an Activity, so dispatch's lookup with a Context parameter never matches it and it
     * runs only when called directly. The popup's button is wired to BackPwdClickListener for the
     * same WebView.
     */
    public void showUnregisteredDialog(Activity context, WebView webView, Object result) {
        DialogUtils.showNoticePopup(context, "提示", "此设备未注册,请重新登陆系统", "关闭", new BackPwdClickListener(this, webView));
    }

    public void encryptPin(Context context, WebView webView, Object result) {
        String jsonParam = ((JsResult) result).getResult().toString();
        String handlerName = SignetConfig.lookupConfigValue(USER_ENC_PIN_CALLBACK);
        webView.loadUrl("javascript:" + handlerName + "('" + MSSPMainActivity.jsString(jsonParam) + "')");
    }


}
