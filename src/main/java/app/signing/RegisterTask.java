/*
 * Registers a new CA user after login. A person who passes validation and has no CA id yet is
 * posted to the registration endpoint with name, mobile, id card, card type and APP_ID, and
 * RegisterCallback continues from the reply. People who already have a CA id are told so by a
 * toast, and the callback is not used.
 */
package app.signing;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;

import org.json.JSONException;
import org.json.JSONObject;

import util2.ToastUtils;

class RegisterTask extends LoginRequiredCallback {

    final CaAuthenticator owner;
    final FragmentActivity activity;
    final CaResultListener callback;

    RegisterTask(CaAuthenticator owner, Activity activity, FragmentActivity fragmentActivity, CaResultListener callback) {
        super(activity);
        this.owner = owner;
        this.activity = fragmentActivity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Person person, String message) {
        String tip = person.validateAndGetToastString(activity);
        if (!TextUtils.isEmpty(tip)) {
            ToastUtils.showShort(tip);
        } else if (TextUtils.isEmpty(person.getCaId())) {
            JSONObject json = new JSONObject();
            try {
                json.put("name", person.getUserName());
                json.put("mobile", person.getPhoneNum());
                json.put("idCard", person.getCardNum());
                String cardType = person.getCardType();
                // Only one specific card-type label maps to the code SF; every other type is sent
                // as an empty string.
                json.put("idCardType", (cardType.equals("身份证") ? "SF" : ""));
                json.put("appId", CaAuthenticator.APP_ID);

            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure(person, owner.resources.getString(R.string.error_json));
                // Returning here stops a partly built body from being posted after the listener
                // has already been told of the failure.
                return;
            }
            HttpRequests.postJson("https://192.168.250.15:8090/Platform/g/userregApp", json.toString(), new RegisterCallback(this, person));
        } else {
            ToastUtils.showShort(R.string.error_ca_already_registered);
        }
    }
}
