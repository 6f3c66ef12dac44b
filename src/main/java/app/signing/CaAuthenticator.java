/*
 * Entry point for CA operations. Each public method wraps its work in a task that UserSession runs
 * after ensuring login, and that task later drives the CA SDK or a server call. The class also
 * implements CaResultHandler, and the SDK adapters return it as their result handler. Certificate
 * and activation results are parsed here from the certificate subject and forwarded to the
 * caller's CaResultListener. Sign results are also posted to the server for verification, and
 * LoginVerifyCallback handles the reply.
 */
package app.signing;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import android.support.annotation.NonNull;

import cn.org.bjca.signet.sdk.SignetResult;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.application.UserSession;
import com.norrotro.app.patient.bjca.base.CaResultHandler;
import com.norrotro.app.patient.bjca.base.CaUtils;
import com.norrotro.app.patient.model.Person;

import java.util.HashMap;

import net.HttpRequests;

import org.json.JSONException;
import org.json.JSONObject;

import util2.ToastUtils;

public class CaAuthenticator implements CaResultHandler {

    /**
     * A mutable static read by every task and SDK call, so changing it affects all later
     * operations.
     */
    public static String APP_ID = "YOUR_APP_ID";

    /**
     * Resolved from the application when the object is built, so failure strings never depend on a
     * live activity.
     */
    final Resources resources = MyApplication.getInstance().getResources();

    public void verifyAndSign(@NonNull FragmentActivity activity, @NonNull String certKey, @NonNull CaResultListener callback) {
        UserSession.getInstance().ensureLogin(new VerifyAndSignTask(this, activity, certKey, activity, callback));
    }

    public void registerCa(@NonNull FragmentActivity activity, @NonNull CaResultListener callback) {
        UserSession.getInstance().ensureLogin(new RegisterTask(this, activity, activity, callback));
    }

    /**
     * The pin stays in LoginTask until the server returns a token; it is then encrypted together
     * with the user info before signing.
     */
    public void loginCa(@NonNull FragmentActivity activity, @NonNull CaResultListener callback, String pin) {
        UserSession.getInstance().ensureLogin(new LoginTask(this, activity, activity, callback, pin));
    }

    /**
     * Starts the SDK sign step with the person's user name, card number and CA id plus the
     * certificate. Without a certificate only a toast is shown and the callback is not called.
     */
    final void submitSignature(FragmentActivity activity, Person person, SignCertInfo signCertInfo, CaResultListener callback) {
        if (signCertInfo.getCertificate() != null) {
            new SubmitCaInterface(this, callback, person, activity).startSign(person.getUserName(), person.getCardNum(), APP_ID, person.getCaId(),
                    signCertInfo.getCertificate());
        } else {
            ToastUtils.showLong(R.string.tip_fail_to_get_cert);
        }
    }

    public void bindExistingCa(@NonNull FragmentActivity activity) {
        UserSession.getInstance().ensureLogin(new BindTask(this, activity, activity));
    }

    public void fetchCertificate(@NonNull FragmentActivity activity, @NonNull CaResultListener callback) {
        UserSession.getInstance().ensureLogin(new FetchCertificateTask(this, activity, activity, callback));
    }

    @Override
    public void onCertificateResult(Person person, CaResultListener callback, SignetResult result) {
        if (result == null) {
            callback.onFailure(person, resources.getString(R.string.error_server));
        } else {
            String subject = result.getCert();
            HashMap<String, String> subjectMap = CaUtils.parseCertSubject(subject);
            String cn = subjectMap.get("CN");
            String caId = subjectMap.get("UID");
            // The certificate is accepted only when it has a UID and its CN equals the person's
            // user name; for example, a subject with CN=X and UID=7 for user name X sets caId to
            // 7.
            if (caId != null && person != null && person.getUserName().equals(cn)) {
                person.setCaId(caId);
                callback.onSuccess(person);
            } else if (!TextUtils.isEmpty(result.getMessage())) {
                callback.onFailure(person, result.getMessage());
            }
        }
    }

    @Override
    public void onActivationResult(Person person, CaResultListener task, SignetResult result) {
        if (result == null) {
            task.onFailure(person, resources.getString(R.string.error_server));
        } else {
            String subject = result.getCert();
            HashMap<String, String> subjectMap = CaUtils.parseCertSubject(subject);
            String caId = subjectMap.get("UID");
            // Unlike onCertificateResult, activation does not compare the CN with the user name;
            // any UID found is stored as the CA id.
            if (caId != null && person != null) {
                person.setCaId(caId);
                task.onSuccess(person);
            } else if (!TextUtils.isEmpty(result.getMessage())) {
                task.onFailure(person, result.getMessage());
            }
        }
    }

    @Override
    public void onSignResult(Person person, CaResultListener callback, SignetResult result) {
        // Cert, signature and sign job id are all needed for the verify request, and any one of
        // them missing is reported as a server error.
        if (result == null || TextUtils.isEmpty(result.getCert()) || TextUtils.isEmpty(result.getSignature()) || TextUtils.isEmpty(result.getSignJobId())) {
            callback.onFailure(person, resources.getString(R.string.error_server));
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("cert", result.getCert());
                json.put("signature", result.getSignature());
                json.put("signtoken", result.getSignJobId());
                HttpRequests.postJson("https://192.168.250.15:8090/Platform/g/loginverifyApp", json.toString(), new LoginVerifyCallback(this, callback, person));
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFailure(person, resources.getString(R.string.error_json));
            }
        }
    }
}
