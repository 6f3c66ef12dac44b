/*
 * Binds an existing CA identity once the user is logged in. It checks that the person's CA id is
 * one of the accounts stored on the device and, if it is, initialises the CA SDK with that id
 * under APP_ID. Every outcome is reported only as a toast, and no listener is notified.
 */
package app.signing;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.bjca.base.CaUtils;
import com.norrotro.app.patient.model.Person;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import util2.ToastUtils;

class BindTask extends LoginRequiredCallback {

    final CaAuthenticator owner;
    final FragmentActivity activity;

    /**
     * The plain activity goes to the login-required base, while the FragmentActivity is kept for
     * the CA utilities that load accounts and start the SDK.
     */
    BindTask(CaAuthenticator owner, Activity activity, FragmentActivity fragmentActivity) {
        super(activity);
        this.owner = owner;
        this.activity = fragmentActivity;
    }

    @Override
    public void onSuccess(Person person, String message) {
        String caId = person.getCaId();
        if (TextUtils.isEmpty(caId)) {
            ToastUtils.showShort(R.string.error_no_ca_id);
        } else {
            // Binding only works when the CA id is among the accounts stored on this device.
            HashMap<String, String> userList = CaUtils.loadUserList(activity);
            if (userList != null) {
                Set<Map.Entry<String, String>> entries = userList.entrySet();
                if (entries.size() > 0) {
                    boolean contains = false;
                    for (Map.Entry<String, String> entry : entries) {
                        if (entry.getKey().equals(caId)) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        CaUtils.initSdk(CaAuthenticator.APP_ID, caId, activity);
                        ToastUtils.showShort(R.string.tip_bind_success);
                        return;
                    }
                }
            }
            // Reached when the stored list is null, empty or lacks the CA id; for example, stored
            // keys A and B with a caId of C fall through to this toast.
            ToastUtils.showShort(R.string.error_no_account_list);
        }
    }
}
