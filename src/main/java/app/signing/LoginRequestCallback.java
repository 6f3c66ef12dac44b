/*
 * Handles the server's login-request reply. A "0" code with a token leads it to encrypt the user
 * name, card number, pin and CA id, then ask the CA SDK to sign with that token. Any other reply
 * reports the server message, or a generic error, to the LoginTask's listener.
 */
package app.signing;

import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.bjca.base.CaUtils;
import com.norrotro.app.patient.model.Person;

import net.JsonUtils;
import net.ResultListener;

class LoginRequestCallback implements ResultListener {

    final LoginTask task;

    final Person person;

    LoginRequestCallback(LoginTask task, Person person) {
        this.task = task;

        this.person = person;
    }

    @Override
    public void onSuccess(String message) {
        LoginResponse response = JsonUtils.fromJson(message, LoginResponse.class);
        if (response != null && "0".equals(response.getResultCode()) && !TextUtils.isEmpty(response.getToken())) {
            String userName = person.getUserName();
            String cardNum = person.getCardNum();
            String uid = person.getCaId();
            String encodedUserInfo = CaUtils.encryptUserInfo(userName, cardNum, task.pin, uid);
            new LoginCaInterface(this).sign(person.getCaId(), encodedUserInfo, CaAuthenticator.APP_ID, response.getToken());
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
