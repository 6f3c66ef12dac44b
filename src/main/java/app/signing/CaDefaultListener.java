/*
 * Fallback listener that reports CA outcomes as toasts. On success it records the person in
 * VerificationCache, so a later isRecentlyVerified call for that CA id passes within the validity
 * window.
 */
package app.signing;

import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.Person;

import util2.ToastUtils;

public class CaDefaultListener implements CaResultListener {
    @Override
    public void onSuccess(Person person) {
        ToastUtils.showShort(R.string.tip_ca_res_success);
        VerificationCache.getInstance().markVerified(person);
    }

    @Override
    public void onFailure(Person person, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort(R.string.tip_ca_res_failed);
        } else {
            ToastUtils.showShort(message);
        }
    }
}
