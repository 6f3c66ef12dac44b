/*
 * After login, parses the caller's certKey into a SignCertInfo and checks the person's data and CA
 * id. It then hands everything to CaAuthenticator.submitSignature. Each early rejection is shown
 * as a toast and the listener is not called.
 */
package app.signing;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.JsonUtils;

import util2.ToastUtils;

class VerifyAndSignTask extends LoginRequiredCallback {

    final CaAuthenticator owner;
    final String certKey;
    final FragmentActivity activity;
    final CaResultListener callback;

    /**
     * hostActivity goes to the login-required base, and activity is used for validation and
     * signing; verifyAndSign passes the same object for both.
     */
    VerifyAndSignTask(CaAuthenticator owner, Activity hostActivity, String certKey, FragmentActivity activity, CaResultListener callback) {
        super(hostActivity);
        this.owner = owner;
        this.certKey = certKey;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Person person, String token) {
        SignCertInfo signCertInfo = JsonUtils.fromJson(certKey, SignCertInfo.class);
        if (signCertInfo == null) {
            ToastUtils.showShort(R.string.error_no_cert_info);
        } else {
            String tip = person.validateAndGetToastString(activity);
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.showShort(tip);
            } else if (TextUtils.isEmpty(person.getCaId())) {
                ToastUtils.showShort(R.string.tip_no_ca_in_hospital_data);
            } else {
                owner.submitSignature(activity, person, signCertInfo, callback);
            }
        }
    }
}
