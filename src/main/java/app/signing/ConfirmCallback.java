/*
 * Inspects the status value of the user-info submit response. A value of "1" means the CA id was
 * saved, so user info is refetched with the listener's loading host and finished by
 * ConfirmFlowCallback.
 */
package app.signing;

import app.response.JsonNavigator;
import app.response.JsonSource;

import net.sydalor.ResponseInterceptor;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.UserSession;

import util2.ToastUtils;

class ConfirmCallback implements ResponseInterceptor {

    final SubmitUserInfoTask task;

    ConfirmCallback(SubmitUserInfoTask task) {
        this.task = task;
    }

    @Override
    public boolean intercept(JsonSource source, JsonNavigator navigator) {
        // Compared as the raw JSON text at the status path, so any other value, "0" included, is
        // treated as a failure.
        if (source.getJson().equals("1")) {
            ToastUtils.showShort(R.string.tip_set_ca_id_success);
            UserSession.getInstance().fetchUserInfo(task.listener.host, new ConfirmFlowCallback(this));
        } else {
            ToastUtils.showShort(R.string.tip_set_ca_id_failed);
        }
        return false;
    }
}
