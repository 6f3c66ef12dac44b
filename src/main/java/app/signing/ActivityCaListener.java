/*
 * Reacts to a CA outcome for an activity. On success it makes sure the user is logged in, then
 * submits the person through SubmitUserInfoTask. On failure it shows the given message, or a
 * default one, as a toast.
 */
package app.signing;

import android.app.Activity;
import android.text.TextUtils;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.activitys.base.LoadingIndicator;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.model.Person;

import util2.ToastUtils;

public class ActivityCaListener implements CaResultListener {

    /**
     * Package-visible so that ConfirmCallback can reach it through SubmitUserInfoTask and use it
     * as the loading host when user info is refetched.
     */
    final LoadingIndicator host;

    private final Activity activity;

    public ActivityCaListener(LoadingIndicator host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Person person) {
        UserSession.getInstance().ensureLogin(new SubmitUserInfoTask(this, activity, person));
    }

    @Override
    public void onFailure(Person person, String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort(R.string.tip_set_ca_id_failed);
        } else {
            ToastUtils.showShort(message);
        }
    }
}
