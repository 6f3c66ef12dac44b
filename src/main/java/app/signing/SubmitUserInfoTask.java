/*
 * Submits the CA-verified person's info once login is confirmed. The session's person must equal
 * the one from the CA result. A JSON body with the login token and that person under userInfo is
 * then posted, and ConfirmCallback watches the status field of the reply.
 */
package app.signing;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.JsonUtils;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

import util2.ToastUtils;

class SubmitUserInfoTask extends LoginRequiredCallback {

    final ActivityCaListener listener;

    final Person person;

    SubmitUserInfoTask(ActivityCaListener listener, Activity activity, Person person) {
        super(activity);
        this.listener = listener;
        this.person = person;
    }

    @Override
    public void onSuccess(Person person, String token) {
        // Only the person the CA result belongs to may be submitted.
        if (person.equals(this.person)) {
            String body = JsonUtils.buildJsonBody(new String[]{"userKey", "checkParams"}, new String[]{token, "aaa"}, "userInfo", this.person);
            // The endpoint comes from a formatted string resource, with the base address passed as
            // its format argument.
            String url = MyApplication.getInstance().getString(R.string.api_base, "http://www.api-server.example/app");
            HttpRequests.postJson(url, body, ResponseHandlers.createDefault(listener.host).addInterceptor(ResponseKey.STATUS.path, new ConfirmCallback(this)));
        } else {
            ToastUtils.showShort(R.string.error_not_same_person);
        }
    }
}
