/*
 * Hosts a WebView page flow and bridges it to native signing. onCreate builds the layout,
 * initialises config and storage, and starts NetworkCheckTask. onNetworkAvailable reads the
 * launching intent and, depending on the request code, installs one of the package's WebViewClient
 * subclasses and loads the activation URL. Pages call back through dispatchJsAction, exposed to
 * JavaScript as "signet". That method handles UI actions itself and starts sign-in or
 * certificate-signing tasks. Fields are package-private so the helper clients and tasks here can
 * read them. Results return to the caller through setResult and finish.
 */
package cn.org.bjca.signet.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import app.jsbridge.JsBridgeHandler;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.JsActionListener;
import cn.org.bjca.signet.SignetConfig;

import signet.client.SignetFacade;
import signet.client.SignetProvider;

import app.model.Endpoint;
import app.model.KeyValue;
import app.model.OperationRequest;
import app.model.SignJob;
import app.model.ValidationResponse;

import app.sign.async.CertSignTask;
import app.sign.async.NetworkCheckTask;
import app.sign.async.SignInTask;

import app.net.DialogUtils;
import app.net.JsonMapper;
import app.net.StringUtil;
import app.net.WebViewSecurity;

public class MSSPMainActivity extends Activity implements JsActionListener, JsBridgeHandler {
    /**
     * Set by findWebView from the WebContainer. While it is null, onKeyDown falls back to the
     * default key handling.
     */
    WebView webView;
    /**
     * Replaced each time a progress-showing action arrives. JsActionTask and the
     * stopProgressDialog action dismiss whichever instance is current.
     */
    ProgressDialog progressDialog;
    SignetProvider appStorage;
    String accountKey;
    String userName;
    String idCardNumber;
    String appId = null;
    private String signJobId = null;
    /**
     * Stays -1 when the intent has no requestCode extra. It selects the page flow in
     * onNetworkAvailable, and later drives back-key handling, login type and result behaviour.
     */
    int requestCode = -1;
    boolean activePageLoaded = false;
    /**
     * Set when a 1001, 1002 or 1008 launch finds the account lacks certificates. It is passed on
     * to SignInTask.
     */
    private boolean identityInvalid = false;
    /**
     * Only read from the intent for request code 1005. It is also what ActiveCodeWebClient hands
     * to handleActiveCode.
     */
    String activeCode = null;
    /**
     * Only replaced from the USER_PIN extra for request code 1008. It is passed to SignInTask and
     * sent to the page by OldUserPinWebClient.
     */
    String userPin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebContainer wc = new WebContainer(this);
        setContentView(wc);
        findWebView(wc);
        SignetConfig.initialize(this);
        SignetFacade.init(this);
        appStorage = new SignetProvider(this);
        new NetworkCheckTask(this, this).execute(new Void[]{null});
    }

    /**
     * Scans only the direct children of the group, so the last WebView found wins. A null group,
     * or a group with no WebView, leaves webView unchanged.
     */
    private void findWebView(ViewGroup vg) {
        if (vg != null) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);
                if (childView instanceof WebView) {
                    webView = (WebView) childView;
                }
            }
            return;
        }
    }

    @Override
    public void onNetworkAvailable() {
        Intent intent = getIntent();
        // When the extra is missing, the value is -1. No case in the switch below matches -1, so
        // no page is loaded.
        requestCode = intent.getIntExtra("requestCode", -1);
        if (requestCode == 1005) {
            activeCode = intent.getStringExtra("ACTIVE_CODE");
        }
        // The bridge is registered after configureWebView under the name "signet". Pages can then
        // call its @JavascriptInterface method as signet.dispatchJsAction.
        WebViewSecurity.configureWebView(webView, this);
        webView.addJavascriptInterface(this, "signet");
        appId = intent.getStringExtra("APP_ID");
        DeviceStore.putSecureValue(this, "KEY_APP_ID", appId);
        accountKey = intent.getStringExtra("");
        userName = intent.getStringExtra("USER_NAME");
        idCardNumber = intent.getStringExtra("ID_CARD_NUMBER");
        if (requestCode != -1) {
            signJobId = intent.getStringExtra("SIGN_JOB_ID");
        }
        DeviceStore.getSecureValue(this, "KEY_ACCESS_TOKEN" + accountKey);
        boolean checkIdNumber;
        switch (requestCode) {
            case -1:
                break;
            case 1001:
            case 1002:
                // If certificates already exist for this account, UserBaseInfoWebClient will send
                // the stored user info once the activation page loads.
                if (DeviceStore.hasAllCerts(accountKey, this)) {
                    webView.setWebViewClient(new UserBaseInfoWebClient(this));
                    webView.loadUrl(SignetConfig.lookupConfigValue("MSSP_ACTIVE_URL"));
                    break;
                }
                identityInvalid = true;
                checkIdNumber = false;
                // Without certificates, the name and id number must pass validation, and the name
                // is capped at 16 characters. For example, a 17-character name fails even if
                // StringUtil would accept it, and the notice then finishes the activity.
                if (userName.length() <= 16 && StringUtil.isValidUserName(userName) && StringUtil.isValidIdCardNumber(idCardNumber)) {
                    checkIdNumber = true;
                }
                if (checkIdNumber == false) {
                    DialogUtils.showNoticePopup(this, "", "身份信息有误", "", new FinishOnClickListener(this));
                    break;
                } else {
                    // History is cleared before the new client is installed and the activation
                    // page is loaded.
                    webView.clearHistory();
                    webView.setWebViewClient(new OldUserCheckWebClient(this));
                    webView.loadUrl(SignetConfig.lookupConfigValue("MSSP_ACTIVE_URL"));
                    break;
                }
            // Activation-code launch. After the page loads, ActiveCodeWebClient calls
            // handleActiveCode with activeCode.
            case 1005:
                webView.setWebViewClient(new ActiveCodeWebClient(this));
                webView.loadUrl(SignetConfig.lookupConfigValue("MSSP_ACTIVE_URL"));
                break;
            case 1007:
                // Loads the page through a posted task. No custom WebViewClient is installed for
                // this code here.
                runOnUiThread(new LoadOldUserUrlTask(this));
                break;
            // Same shape as 1001/1002, with four differences: it reads the PIN first, uses
            // UserInfoWebClient or OldUserPinWebClient, and closes through ExitOnClickListener on
            // invalid identity.
            case 1008:
                userPin = intent.getStringExtra("USER_PIN");
                if (DeviceStore.hasAllCerts(accountKey, this)) {
                    webView.setWebViewClient(new UserInfoWebClient(this));
                    webView.loadUrl(SignetConfig.lookupConfigValue("MSSP_ACTIVE_URL"));
                } else {
                    identityInvalid = true;
                    checkIdNumber = false;
                    if (userName.length() <= 16 && StringUtil.isValidUserName(userName) && StringUtil.isValidIdCardNumber(idCardNumber)) {
                        checkIdNumber = true;
                    }
                    if (checkIdNumber == false) {
                        DialogUtils.showNoticePopup(this, "", "身份信息有误", "", new ExitOnClickListener(this));
                    } else {
                        webView.clearHistory();
                        webView.setWebViewClient(new OldUserPinWebClient(this));
                        webView.loadUrl(SignetConfig.lookupConfigValue("MSSP_ACTIVE_URL"));
                    }
                }
                break;
        }
    }

    /**
     * Parses the code as Endpoint JSON and rejects it if parsing fails or its port is SignData. It
     * then builds a SignJob: the credentials pair the stored app id with the code's UTF-8 bytes as
     * converted by StringUtil, and the task is the device info. The JSON goes to the JavaScript
     * function named by the SCANACTIVECALLBACK config value. Callers are ActiveCodeWebClient and
     * the 304 result path.
     */
    void handleActiveCode(String activeCode) {
        SignJob signJob = new SignJob();
        KeyValue keyValue = new KeyValue();
        try {
            Endpoint endPoint = JsonMapper.fromJson(activeCode, Endpoint.class);
            // A signing code is not accepted where an activation code is expected
            if (endPoint.getPort().equalsIgnoreCase("SignData")) {
                showErrorDialog("激活码不正确");
                return;
            }
            String encodedEndPoint = StringUtil.bytesToString(activeCode.getBytes("utf-8"));
            keyValue.setValue(encodedEndPoint);
            keyValue.setKey(DeviceStore.getSecureValue(this, "KEY_APP_ID"));
        } catch (Exception e) {
            showErrorDialog("激活码不正确");
            return;
        }
        signJob.setCredentials(keyValue);
        signJob.setTask(appStorage.buildDeviceInfo());
        String toJson = JsonMapper.toJson(signJob);
        String ACTIVECALLBACK = SignetConfig.lookupConfigValue("SCANACTIVECALLBACK");
        // The JSON is escaped so it fits inside the single-quoted argument of the javascript: URL.
        webView.loadUrl("javascript:" + ACTIVECALLBACK + "('" + jsString(toJson) + "')");
    }

    /**
     * Same escaping as the private copies in the web clients and JsActionTask. For example, '<'
     * (0x3C) becomes 0x1003C, which gives "1003c" and then "003c" after backslash-u. Characters
     * outside the list pass through unchanged.
     */
    public static String jsString(String s) {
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

    @SuppressLint("NewApi")
    void loadAndClearHistory(String url) {
        webView.loadUrl(url);
        webView.clearHistory();
    }

    /**
     * Reports FAIL and uses the given value as the activity result code. For any value other than
     * 1006, it also attaches the RSA login certificate stored for accountKey. It then finishes.
     */
    public void finishWithFailure(int androidResult) {
        Intent it = new Intent();
        it.putExtra("resultCode", "");
        it.putExtra("resultMsg", "FAIL");
        if (androidResult != 1006) {
            it.putExtra("cert", DeviceStore.getSecureValue(this, "RSA_LOGIN_CERT" + accountKey));
        }
        setResult(androidResult, it);
        finish();
    }

    /**
     * Like finishWithFailure, but reports 0000 and SUCCESS. The certificate key suffix is read
     * from DeviceStore instead of taken from the accountKey field.
     */
    public void finishWithSuccess(int androidResult) {
        Intent it = new Intent();
        it.putExtra("resultCode", "0000");
        it.putExtra("resultMsg", "SUCCESS");
        String result = DeviceStore.getSecureValue(this, "");
        if (androidResult != 1006) {
            it.putExtra("cert", DeviceStore.getSecureValue(this, "RSA_LOGIN_CERT" + result));
        }
        setResult(androidResult, it);
        finish();
    }

    @Override
    @JavascriptInterface
    public void dispatchJsAction(String jsScheme, String action, String msg) {
        if (action.equalsIgnoreCase("pageBack")) {
            runOnUiThread(new PageBackTask(this));
        } else if (action.equalsIgnoreCase("finishActivity")) {
            finish();
        } else if (action.equalsIgnoreCase("clearHistory")) {
            runOnUiThread(() -> webView.clearHistory());
        } else if (action.equalsIgnoreCase("alertError")) {
            runOnUiThread(() -> DialogUtils.showNoticePopup(this, "", msg, "", new HideParentOnClickListener(this)));
        } else {
            // These three actions open a non-cancelable progress dialog, and userRequestCert also
            // gets a download title. None of them matches the chain below, so all three then
            // continue on to JsActionTask.
            if (action.equalsIgnoreCase("userRegiest") || action.equalsIgnoreCase("userActive") || action.equalsIgnoreCase("userRequestCert")) {
                progressDialog = DialogUtils.showProgressDialog(this, "");
                progressDialog.setCancelable(false);
            }
            if (action.equalsIgnoreCase("userRequestCert")) {
                progressDialog.setTitle("正在下载证书,请稍候...");
                progressDialog.setCancelable(false);
            }
            if (action.equalsIgnoreCase("initMethod")) {
                runOnUiThread(() -> webView.loadUrl("javascript:initMethodCallBack('1')"));
            } else if (action.equalsIgnoreCase("showToast")) {
                Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
                toast.show();
            } else if (action.equalsIgnoreCase("showProgressDialog")) {
                progressDialog = DialogUtils.showProgressDialog(this, "");
            } else if (action.equalsIgnoreCase("stopProgressDialog")) {
                DialogUtils.dismissProgressDialog(progressDialog);
            } else if (action.equalsIgnoreCase("setUserAutoLoginResponse")) {
                // The locals userName and activeCode shadow the fields. Here activeCode is the
                // suffix under which the token and user name are stored, and it is passed to
                // SignInTask as the account.
                ValidationResponse vr = JsonMapper.fromJson(msg, ValidationResponse.class);
                String value = vr.getFieldName();
                String userName = vr.getRule();
                String activeCode = vr.getActual();
                appStorage.saveValue("", activeCode);
                appStorage.saveValue("KEY_ACCESS_TOKEN" + activeCode, value);
                appStorage.saveValue("KEY_USER_NAME" + activeCode, userName);
                // With a non-empty app id, launch codes 1001, 1002 and 1008 go on to SignInTask.
                // 1002 and 1008 use CLIENT_APP_LOGIN, and 1001 uses CLIENT_SYS_LOGIN. Any other
                // code finishes with success at once.
                if (!appId.equalsIgnoreCase("")) {
                    if (requestCode == 1002 || requestCode == 1008 || requestCode == 1001) {
                        String transId = "";
                        transId = requestCode == 1002 || requestCode == 1008 ? "CLIENT_APP_LOGIN" : "";
                        if (requestCode == 1001) {
                            transId = "CLIENT_SYS_LOGIN";
                        }
                        new SignInTask(userPin, identityInvalid, activeCode, transId, this, DeviceStore.getSecureValue(this, "KEY_ACCESS_TOKEN" + activeCode), signJobId, requestCode, webView).execute(new Void[]{null});
                        return;
                    }
                    finishWithSuccess(requestCode);
                }
            } else if (action.equalsIgnoreCase("userSignData")) {
                OperationRequest or = JsonMapper.fromJson(msg, OperationRequest.class);
                String token = DeviceStore.getSecureValue(this, "KEY_ACCESS_TOKEN" + accountKey);
                String loginRandom = DeviceStore.getSecureValue(this, "KEY_LOGIN_RANDOM" + accountKey);
                String authFlag = or.getAuthMode();
                String transId = or.getTimezone() + " " + or.getSignerId();
                // In AUTH mode, CertSignTask signs directly with the stored token and login
                // random. Any other mode first shows the PIN input popup on the UI thread.
                if (authFlag.equalsIgnoreCase("AUTH")) {
                    new CertSignTask(accountKey, webView, this, or, token, requestCode, loginRandom).execute(new Void[]{null});
                } else {
                    runOnUiThread(() -> DialogUtils.showPinInputPopup(accountKey, webView, this, or, token, requestCode));
                }
            } else {
                runOnUiThread(new JsActionTask(this, action, msg));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView == null) {
            return super.onKeyDown(keyCode, event);
        }
        boolean rv = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (requestCode == 1007) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    DeviceStore.setPreference(this, "KEY_NO_CERT_FLAG", "");
                    finish();
                }
            } else {
                finish();
            }
        } else {
            rv = super.onKeyDown(keyCode, event);
        }
        return rv;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DeviceStore.getSecureValue(this, "KEY_ACCESS_TOKEN" + accountKey);
        if ((requestCode == 304 || requestCode == 301) && resultCode == 800) {
            finish();
        }
        if (requestCode == 304 && resultCode == 302) {
            handleActiveCode(data.getStringExtra("SIGN_JOB_ID"));
        }
        if (requestCode == 301 && resultCode == 302) {
            String signJobStr = data.getStringExtra("SIGN_JOB_ID");
            String signDataPort = null;
            try {
                Endpoint endPoint = JsonMapper.fromJson(signJobStr, Endpoint.class);
                // A signing code must parse as an Endpoint whose port is not ActiveUser. If the
                // port is SignData, its path becomes the sign-job id for SignInTask; any other
                // port leaves the id null.
                if (endPoint.getPort().equalsIgnoreCase("ActiveUser")) {
                    showErrorDialog("签名码不正确");
                    return;
                } else if (endPoint.getPort().equalsIgnoreCase("SignData")) {
                    signDataPort = endPoint.getPath();
                }
            } catch (Exception e) {
                showErrorDialog("签名码不正确");
                return;
            }
            // Only launch codes 1002 and 1004 get a login type here. All other codes pass an empty
            // one.
            String authFlag = "";
            if (this.requestCode == 1002) {
                authFlag = "CLIENT_APP_LOGIN";
            }
            if (this.requestCode == 1004) {
                authFlag = "CLIENT_SYS_LOGIN";
            }
            new SignInTask(this.userPin, this.identityInvalid, this.accountKey, authFlag, this, DeviceStore.getSecureValue(this, "KEY_ACCESS_TOKEN" + accountKey), signDataPort, this.requestCode, webView).execute(new Void[]{null});
        } else if (requestCode == 301 && resultCode == 303 && this.requestCode != 0) {
            // sendResult uses the parameter value 301 as the activity result code and then
            // finishes.
            new ResultSender(this).sendResult("", "", this.signJobId, "", requestCode);
        }
    }

    /**
     * Error notice whose close button, through DialogCloseListener, finishes the activity unless
     * the request code is -1.
     */
    private void showErrorDialog(String errorMsg) {
        DialogUtils.showNoticePopup(this, "", errorMsg, "", new DialogCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
