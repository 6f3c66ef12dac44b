/*
 * Shows a progress dialog, then parses the user JSON into ContactInfo on a background thread. It
 * keeps the phone, email and fax fields in private fields and reads a secure value keyed by the
 * fax value. The result handed to onPostExecute is null, and onUserInfoResult passes it only to
 * AsyncTask's default handler.
 */
package app.sign.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.model.ContactInfo;

import app.net.DialogUtils;

import app.net.JsonMapper;

import cn.org.bjca.signet.DeviceStore;

public class UserInfoTask extends
        AsyncTask<Void, Integer, Boolean>
{

    private Activity activity;
    private String mobile;
    private String userAlias;
    private String userToken;
    private String userSecret;
    private String userMobile;
    private String userName;
    private String userCert;
    private ProgressDialog progressDialog;

    public UserInfoTask(String userAlias, Activity activity)
    {
        this.userAlias = userAlias;
        this.activity = activity;
    }

    @Override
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
        // userAlias must be ContactInfo JSON; userName gets the phone field, userCert the email
        // field and userMobile the fax field.
        ContactInfo ci = JsonMapper.fromJson(userAlias, ContactInfo.class);
        userName = ci.getPhone();
        userCert = ci.getEmail();
        userMobile = ci.getFax();
        DeviceStore.getSecureValue(activity, "KEY_USER_MOBILE"
                + userMobile);
        return null;
    }

    @Override
    protected void onPostExecute(Boolean signResult)
    {
        onUserInfoResult(signResult);
    }

    protected void onUserInfoResult(Boolean result)
    {
        super.onPostExecute(result);
    }

}
