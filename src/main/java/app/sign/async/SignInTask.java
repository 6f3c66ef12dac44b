/*
 * Fetches the sign data for a transaction in the background, then on the UI thread chooses how the
 * PIN is obtained and hands off to CertSignTask or a PIN popup. The background step first checks
 * that certAlias is set and all certificates for certName exist. It then checks that transactionId
 * and certName are set, and only then calls getSignData. On success it picks among four routes
 * using skipCertCheck, a stored no-cert flag, the auth mode and the given PIN.
 */
package app.sign.async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.SignetException;

import cn.org.bjca.signet.main.ResultSender;

import app.model.OperationRequest;

import app.net.DialogUtils;
import app.net.StringUtil;

import signet.client.SignetFacade;

@SuppressLint("NewApi")
public class SignInTask extends
        AsyncTask<Void, Integer, Boolean>
{

    private String pin;
    private String certName;
    private String content;
    private String certAlias;
    /**
     * Package-private, like transactionId and requestCode, because SignErrorClickListener reads
     * them.
     */
    Activity activity;
    private WebView webView;
    private OperationRequest signResult;
    private String errorMessage;
    private ProgressDialog progressDialog;
    private String authType;
    private boolean skipCertCheck;
    String transactionId;
    int requestCode;

    public SignInTask()
    {

    }

    public SignInTask(String pin, boolean skipCertCheck, String certName,
            String content, Activity activity, String certAlias,
            String transactionId, int requestCode, WebView webView)
    {
        this.pin = pin;
        this.certName = certName;
        this.content = content;
        this.certAlias = certAlias;
        this.transactionId = transactionId;
        this.requestCode = requestCode;
        this.activity = activity;
        this.webView = webView;
        this.skipCertCheck = skipCertCheck;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = DialogUtils.showProgressDialog(
                activity,
                "请稍候...");
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {

        if (StringUtil.isEmpty(certAlias)
                || !DeviceStore.hasAllCerts(certName, activity))
        {
            // Missing certificates are reported to the caller as E0003 straight from the
            // background thread, with no error message set.
            new ResultSender(activity).sendResult("", "", transactionId, "E0003",
                    requestCode);
            return false;
        }

        // 如果参数错误
        if (StringUtil.isEmpty(transactionId) || StringUtil.isEmpty(certName))
        {
            // Reached only after the certificate check passes, so a request lacking certificates
            // reports E0003 even if these parameters are also empty.
            errorMessage = "参数错误,非法请求";
            return false;
        }
        // certAlias is the id passed to getSignData, where LoginThread passes an access token in
        // the same place.
        String certId = certAlias;
        try
        {
            signResult = SignetFacade.getSignData(certId, transactionId);
            authType = signResult.getAuthMode();
        }
        catch (SignetException e)
        {
            errorMessage = e.getMessage();
            return false;
        }
        return true;

    }

    @Override
    protected void onPostExecute(Boolean signResult)
    {
        onSignResult(signResult);
    }

    protected void onSignResult(Boolean result)
    {
        super.onPostExecute(result);
        DialogUtils.dismissProgressDialog(progressDialog);
        if (result)
        {
            // skipCertCheck true, or KEY_NO_CERT_FLAG equal to NO_CERT in any case, signs at once
            // with the PIN stored under KEY_TMP_PIN. Otherwise AUTH mode opens the PIN confirm
            // popup, and any other mode signs with the given PIN or, when it is empty, opens the
            // PIN input popup.
            if (skipCertCheck
                    || DeviceStore.getPreference(activity, "KEY_NO_CERT_FLAG")
                            .equalsIgnoreCase("NO_CERT"))
            {
                // certName becomes CertSignTask's appId and certAlias its bizId, the same
                // arguments the PIN popups receive.
                new CertSignTask(certName, webView, activity, signResult, certAlias,
                        requestCode, DeviceStore.getSecureValue(activity, "KEY_TMP_PIN")).execute((Void) null);
            }
            else
            {
                if (authType.equalsIgnoreCase("AUTH"))
                {
                    DialogUtils.showPinConfirmPopup(
                            certName,
                            webView,
                            activity,
                            signResult,
                            certAlias,
                            requestCode);
                }
                else
                {
                    if (!StringUtil.isEmpty(pin))
                    {
                        new CertSignTask(certName, webView, activity, signResult,
                                certAlias, requestCode, pin).execute((Void) null);
                    }
                    else
                    {
                        DialogUtils.showPinInputPopup(
                                certName,
                                webView,
                                activity,
                                signResult,
                                certAlias,
                                requestCode);
                    }
                }
            }
        }
        else if (!activity.isFinishing())
        {
            // On failure, unless E0003 has already ended the screen, the notice's confirm button reports
            // E0005 to the caller.
            SignErrorClickListener rc = new SignErrorClickListener(
                    this);
            DialogUtils.showNoticePopup(
                    activity,
                    "提示",
                    errorMessage,
                    "确认",
                    rc);
        }
    }
}
