/*
 * After login, validates the person. When validation yields no tip, it asks the CA SDK through
 * FetchCaInterface to apply for a certificate under APP_ID.
 */
package app.signing;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import util2.ToastUtils;

class FetchCertificateTask extends LoginRequiredCallback {

    final CaAuthenticator owner;
    final FragmentActivity activity;
    final CaResultListener callback;

    FetchCertificateTask(CaAuthenticator owner, Activity activity, FragmentActivity fragmentActivity, CaResultListener callback) {
        super(activity);
        this.owner = owner;
        this.activity = fragmentActivity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Person person, String message) {
        String tip = person.validateAndGetToastString(activity);
        // A non-empty tip is shown as a toast and the callback is not notified, unlike LoginTask,
        // which passes the tip to onFailure.
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showShort(tip);
        } else {
            new FetchCaInterface(this, person).applyCertificate(CaAuthenticator.APP_ID);
        }
    }
}
