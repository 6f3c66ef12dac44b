/*
 * Builds the activity result for a signing outcome and ends the hosting activity. The context must
 * be an MSSPMainActivity, because sendResult casts it. sendCertResult picks a stored certificate
 * by algorithm and auth mode, then delegates to sendResult, which sets the result and finishes.
 */
package cn.org.bjca.signet.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import cn.org.bjca.signet.DeviceStore;

public class ResultSender {
    private Context context;

    public ResultSender(Context context) {
        this.context = context;
    }

    @SuppressLint({"NewApi"})
    public void sendResult(String signDataResult, String cert, String signId, String resultCode, int requestCode) {
        Intent it = new Intent();
        it.putExtra("signData", signDataResult);
        it.putExtra("cert", cert);
        it.putExtra("resultCode", resultCode);
        it.putExtra("signId", signId);
        String rc = resultCode;
        // resultMsg is filled only when the result code matches one of the checked values.
        if (rc.equalsIgnoreCase("0000")) {
            it.putExtra("resultMsg", "");
        }
        if (rc.equalsIgnoreCase("")) {
            it.putExtra("resultMsg", "");
        }
        if (rc.equalsIgnoreCase("")) {
            it.putExtra("resultMsg", "");
        }
        if (rc.equalsIgnoreCase("")) {
            it.putExtra("resultMsg", "");
        }
        ((MSSPMainActivity) this.context).setResult(requestCode, it);
        ((MSSPMainActivity) this.context).finish();
    }

    public void sendCertResult(String accountKey, int requestCode, String algorithm, String signDataResult, String authMode, String signId) {
        String cert = "";
        // The algorithm is lowercased with the default locale and checked for "rsa" as a
        // substring, so "SHA256withRSA" selects RSA certificates. AUTH mode picks the login
        // certificate; any other mode picks the signing one.
        if (algorithm.toLowerCase(Locale.getDefault()).contains("rsa")) {
            if (authMode.equalsIgnoreCase("AUTH")) {
                cert = DeviceStore.getSecureValue(this.context, "RSA_LOGIN_CERT" + accountKey);
            } else {
                cert = DeviceStore.getSecureValue(this.context, "RSA_SIGN_CERT" + accountKey);
            }
        } else if (algorithm.toLowerCase(Locale.getDefault()).contains("")) {
            if (authMode.equalsIgnoreCase("AUTH")) {
                cert = DeviceStore.getSecureValue(this.context, "SM2_LOGIN_CERT" + accountKey);
            } else {
                cert = DeviceStore.getSecureValue(this.context, "SM2_SIGN_CERT" + accountKey);
            }
        }
        sendResult(signDataResult, cert, signId, "", requestCode);
    }
}
