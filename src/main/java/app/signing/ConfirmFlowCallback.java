/*
 * Finishes the confirm flow after user info is refetched. On success it marks as verified the
 * person originally submitted, reached through ConfirmCallback and its task, rather than the
 * freshly fetched one. On failure it only shows a toast.
 */
package app.signing;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginCallback;
import com.norrotro.app.patient.model.Person;

import util2.ToastUtils;

class ConfirmFlowCallback implements LoginCallback {

    final ConfirmCallback task;

    ConfirmFlowCallback(ConfirmCallback task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Person person, String token) {
        ToastUtils.showShort(R.string.tip_fetch_person_success);
        VerificationCache.getInstance().markVerified(task.task.person);
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.tip_fetch_person_failed);
    }
}
