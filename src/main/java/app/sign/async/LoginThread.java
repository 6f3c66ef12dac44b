/*
 * Logs a user in and then signs a pending request, all on this thread. The user JSON supplies the
 * PIN, and the login response supplies an access token stored through SignetProvider. That token
 * is used to fetch and sign the request named by requestId. After signing, a certificate stored
 * under a key built from the device id's algorithm, the operation and the mobile number is
 * attached to the result. Each stage that fails sends its error and returns, so a run that reaches
 * a send ends with one message.
 */
package app.sign.async;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.org.bjca.signet.DeviceStore;
import cn.org.bjca.signet.SignetException;
import cn.org.bjca.signet.sdk.SignetResult;

import app.model.ContactInfo;
import app.model.OperationRequest;
import app.model.SignRequestDetails;
import app.model.ValidationResponse;

import app.net.HttpUtil;
import app.net.JsonMapper;

import signet.client.SignetFacade;
import signet.client.SignetProvider;

import java.util.Locale;

/**
 * Runs login, then signing, off the UI thread. Results go to the handler's looper: what 0
 * carries a SignetResult, and what -1 carries an error message.
 */
public class LoginThread extends Thread implements Runnable
{

    private String userAlias;
    private Activity activity;
    private Handler handler;
    private String appKey;
    private String mobile;
    private String requestId;

    public LoginThread(String userAlias, Activity activity, Handler handler,
            String appKey, String mobile, String reqId)
    {
        this.userAlias = userAlias;
        this.activity = activity;
        this.handler = handler;
        this.appKey = appKey;
        this.mobile = mobile;
        this.requestId = reqId;
    }

    @Override
    public void run()
    {
        SignetProvider provider = new SignetProvider(activity);
        ContactInfo contactInfo = JsonMapper.fromJson(
                userAlias,
                ContactInfo.class);
        contactInfo.getPhone();
        contactInfo.getEmail();
        // The signing PIN is taken from the ContactInfo fax field.
        String pin = contactInfo.getFax();
        // Stored per mobile number; it becomes the login request's name, while the mobile number
        // goes in the status field.
        String userMobile = DeviceStore.getSecureValue(activity,
                "KEY_USER_MOBILE" + mobile);
        SignRequestDetails request = new SignRequestDetails();
        request.setRequestStatus(mobile);
        request.setRequestOwner("");
        request.setRequestNote("1.0");
        request.setRequestName(userMobile);

        request.setTask(provider.buildDeviceInfo());
        ValidationResponse vresp = HttpUtil.postWithRetry(
                "userlogin",
                JsonMapper.toJson(request),
                ValidationResponse.class);

        // Any status other than "0", compared ignoring case, stops here and passes on the server's
        // message.
        if (!vresp.getStatus().equalsIgnoreCase("0"))
        {
            Message msg = new Message();
            msg.what = -1;
            msg.obj = vresp.getMessage();
            handler.sendMessage(msg);
            return;
        }
        String token = vresp.getAccessToken();
        String alias = "KEY_ACCESS_TOKEN" + mobile;
        // Later steps read the token back from the provider under this same key rather than using
        // the local value.
        provider.saveValue(alias, token);

        // SignetFacade is initialised only after a successful login, before the first getSignData
        // call.
        SignetFacade.init(this.activity);

        OperationRequest signResult = SignetFacade.getSignData(
                provider.loadValue("KEY_ACCESS_TOKEN" + mobile),
                this.requestId);

        if (!signResult.getStatus().equalsIgnoreCase("0"))
        {
            Message msg = new Message();
            msg.what = -1;
            msg.obj = signResult.getMessage();
            handler.sendMessage(msg);
            return;
        }
        String signObjId = "";
        try
        {
            // The mobile number takes the first argument and the access token the second, where
            // CertSignTask passes its app id and biz id.
            signObjId = SignetFacade.signData(
                    mobile,
                    provider.loadValue("KEY_ACCESS_TOKEN" + mobile),
                    signResult.getDeviceId(),
                    signResult.getUserId(),
                    signResult.getDocumentId(),
                    pin,
                    signResult.getOperation(),
                    signResult.getAuthMode());
            Message msg = new Message();
            msg.what = 0;
            SignetResult sr = new SignetResult();
            sr.setSignJobId(this.requestId);
            sr.setSignature(signObjId);
            String cert = "";
            // The device id is lower-cased before matching. A device id containing "rsa" with
            // operation "auth" reads RSA_LOGIN_CERT plus the mobile number, and with any other
            // operation RSA_SIGN_CERT. "sm2" picks the SM2 keys the same way, and a device id with
            // neither leaves cert empty.
            if (signResult.getDeviceId().toLowerCase(Locale.getDefault())
                    .contains("rsa"))
            {
                if (signResult.getOperation().equalsIgnoreCase("AUTH"))
                {
                    alias = "RSA_LOGIN_CERT" + mobile;
                    cert = DeviceStore.getSecureValue(activity, alias);
                }
                else
                {
                    alias = "RSA_SIGN_CERT" + mobile;
                    cert = DeviceStore.getSecureValue(activity, alias);
                }
            }
            else if (signResult.getDeviceId().toLowerCase(Locale.getDefault())
                    .contains("sm2"))
            {
                if (signResult.getOperation().equalsIgnoreCase("AUTH"))
                {
                    alias = "SM2_LOGIN_CERT" + mobile;
                    cert = DeviceStore.getSecureValue(activity, alias);
                }
                else
                {
                    alias = "SM2_SIGN_CERT" + mobile;
                    cert = DeviceStore.getSecureValue(activity, alias);
                }
            }
            sr.setCert(cert);
            sr.setCode("0000");
            sr.setMessage("操作成功");
            msg.obj = sr;
            handler.sendMessage(msg);

        }
        catch (SignetException e)
        {
            Message msg = new Message();
            msg.what = -1;
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }
    }
}
