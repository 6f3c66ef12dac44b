/*
 * Signs a prepared OperationRequest with a PIN on a background thread while a progress dialog is
 * shown, then reacts on the UI thread. On success it clears the stored no-cert flag and temporary
 * PIN, then either shows a toast or hands the signature to ResultSender. On failure it opens a
 * popup with retry and back buttons. Both button listeners keep a reference to this task and read
 * its package-private fields after it has finished.
 */
package app.sign.async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Toast;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.SignetException;

import app.model.OperationRequest;

import app.net.DialogUtils;
import app.net.StringUtil;

import cn.org.bjca.signet.main.ResultSender;

import signet.client.SignetFacade;

@SuppressLint("NewApi")
public class CertSignTask extends
        AsyncTask<Void, Integer, Boolean>
{

    private String pin;
    /**
     * Package-private, like activity, signParams, authType, webView, bizId and requestCode,
     * because SignRetryClickListener and SignBackClickListener read them; SignInTask passes its
     * certName here and its certAlias as bizId.
     */
    String appId;
    Activity activity;
    OperationRequest signParams;
    private String signResult;
    private String errorMessage;
    private ProgressDialog progressDialog;
    String authType;
    WebView webView;
    String bizId;
    int requestCode;

    public CertSignTask()
    {

    }

    public CertSignTask(String appId, WebView webView, Activity activity,
            OperationRequest signParams, String bizId, int requestCode,
            String pin)
    {
        this.appId = appId;
        this.signParams = signParams;
        this.webView = webView;
        this.bizId = bizId;
        this.pin = pin;
        this.requestCode = requestCode;
        this.activity = activity;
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
        try
        {
            // An empty PIN fails before any signing call, and the stored message becomes the
            // failure popup's text.
            if (StringUtil.isEmpty(pin))
            {
                errorMessage = "请输入6-12位口令";
                return false;
            }
            // Kept for SignRetryClickListener, which opens the PIN confirm popup for AUTH and the
            // PIN input popup otherwise.
            authType = signParams.getAuthMode();
            signResult = SignetFacade.signData(appId, bizId,
                    signParams.getDeviceId(),
                    signParams.getUserId(),
                    signParams.getDocumentId(),
                    pin,
                    signParams.getOperation(),
                    signParams.getAuthMode());
        }
        catch (SignetException e)
        {
            // A SignetException's message becomes the popup text; other exception types are not
            // caught here.
            errorMessage = e.getMessage();
            return false;
        }
        return true;
    }

    protected void onCertSignResult(Boolean result)
    {
        super.onPostExecute(result);
        DialogUtils.dismissProgressDialog(progressDialog);

        if (result)
        {
            // SignInTask skips its PIN prompts and signs with KEY_TMP_PIN only while
            // KEY_NO_CERT_FLAG reads NO_CERT, so after one success the next sign-in goes back to
            // the normal prompts.
            DeviceStore.setPreference(
                    activity,
                    "KEY_NO_CERT_FLAG",
                    "");
            DeviceStore.setPreference(activity, "KEY_TMP_PIN", "");

            // With no user id, or a requestCode of -1, only a toast is shown; otherwise the
            // signature, device id, auth mode and user id are sent back under the same
            // requestCode.
            if (StringUtil.isEmpty(signParams.getUserId())
                    || requestCode == -1)
            {
                Toast.makeText(this.activity, "签名成功", Toast.LENGTH_SHORT).show();
            }
            else
            {
                new ResultSender(activity).sendCertResult(
                        appId,
                        requestCode,
                        signParams.getDeviceId(),
                        signResult,
                        signParams.getAuthMode(),
                        signParams.getUserId());
            }
        }
        else
        {
            SignRetryClickListener rc = new SignRetryClickListener(
                    this);
            SignBackClickListener bc = new SignBackClickListener(
                    this);
            DialogUtils.showConfirmPopup(
                    activity,
                    "提示",
                    errorMessage,
                    "重试",
                    rc,
                    "返回",
                    bc);
        }
    }

    @Override
    protected void onPostExecute(Boolean signResult)
    {
        onCertSignResult(signResult);
    }

}
