/*
 * Receives the server's answer to the signed-login verification posted by
 * CaAuthenticator.onSignResult. It converts that answer into a success or a failure for the
 * listener.
 */
package app.signing;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.Person;

import net.JsonUtils;
import net.ResultListener;

class LoginVerifyCallback implements ResultListener {

    final CaAuthenticator owner;

    final CaResultListener callback;

    final Person person;

    LoginVerifyCallback(CaAuthenticator owner, CaResultListener callback, Person person) {
        this.owner = owner;
        this.callback = callback;
        this.person = person;
    }

    @Override
    public void onSuccess(String message) {
        BaseResponse response = JsonUtils.fromJson(message, BaseResponse.class);
        // Only a parsed reply with code "0" succeeds. Any other code, or text that cannot be
        // parsed, becomes the generic server-unavailable message, and the reply's resultMessage is
        // not used.
        if (response != null && "0".equals(response.getResultCode())) {
            callback.onSuccess(person);
        } else {
            callback.onFailure(person, owner.resources.getString(R.string.server_unavailable));
        }
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
        callback.onFailure(person, owner.resources.getString(R.string.network_unavialble));
    }
}
