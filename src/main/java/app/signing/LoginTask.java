/*
 * Starts a CA login once the user session is ready. It rejects people who produce a validation tip
 * or have no CA id. Otherwise it posts a login request, and LoginRequestCallback turns the reply
 * into an SDK sign.
 */
package app.signing;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import org.json.JSONException;
import org.json.JSONObject;

import net.HttpRequests;

class LoginTask extends LoginRequiredCallback {

    final CaAuthenticator owner;
    final FragmentActivity activity;
    final CaResultListener callback;
    /**
     * Kept only so it can be encrypted with the user info after the server returns a token.
     */
    final String pin;

    LoginTask(CaAuthenticator owner, Activity activity, FragmentActivity fragmentActivity, CaResultListener callback, String pin) {
        super(activity);
        this.owner = owner;
        this.activity = fragmentActivity;
        this.callback = callback;
        this.pin = pin;
    }

    @Override
    public void onSuccess(Person person, String message) {
        String tip = person.validateAndGetToastString(activity);
        if (!TextUtils.isEmpty(tip)) {
            // Unlike the fetch and register tasks, validation tips go to the listener rather than
            // to a toast.
            callback.onFailure(person, tip);
        } else if (TextUtils.isEmpty(person.getCaId())) {
            callback.onFailure(person, owner.resources.getString(R.string.tip_no_ca_in_hospital_data));
        } else {
            JSONObject json = new JSONObject();
            try {
                // A fixed description string, sent as the only field of the request.
                json.put("des", "深圳卫生健康档案系统登录");
                HttpRequests.postJson("https://192.168.250.15:8090/Platform/g/loginRequest", json.toString(), new LoginRequestCallback(this, person));
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure(person, owner.resources.getString(R.string.error_json));
            }
        }
    }
}
