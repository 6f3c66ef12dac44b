/*
 * Handles the user-registration reply. A "0" code with a user id starts SDK activation of that id
 * under APP_ID. Any other reply goes to the RegisterTask's listener as a failure.
 */
package app.signing;

import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.Person;

import net.JsonUtils;
import net.ResultListener;

class RegisterCallback implements ResultListener {

    final RegisterTask task;
    final Person person;

    RegisterCallback(RegisterTask task, Person person) {
        this.task = task;
        this.person = person;
    }

    @Override
    public void onSuccess(String message) {
        RegisterResponse response = JsonUtils.fromJson(message, RegisterResponse.class);
        // Success needs both the code and a non-empty userId; for example, code "0" with an empty
        // userId reports the reply's resultMessage instead.
        if (response != null && "0".equals(response.getResultCode()) && !TextUtils.isEmpty(response.getUserId())) {
            new RegisterCaInterface(this).activate(CaAuthenticator.APP_ID, response.getUserId());
        } else if (response != null) {
            task.callback.onFailure(person, response.getResultMessage());
        } else {
            task.callback.onFailure(person, task.owner.resources.getString(R.string.server_unavailable));
        }
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
        task.callback.onFailure(person, task.owner.resources.getString(R.string.network_unavialble));
    }
}
