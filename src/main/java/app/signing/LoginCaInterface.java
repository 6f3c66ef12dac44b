/*
 * Adapts a LoginRequestCallback to MyCAInterface. The authenticator, listener and activity come
 * from its LoginTask, and the person comes from the callback itself.
 */
package app.signing;

import android.support.v4.app.FragmentActivity;

import com.norrotro.app.patient.bjca.base.CaResultHandler;
import com.norrotro.app.patient.bjca.base.MyCAInterface;
import com.norrotro.app.patient.model.Person;

class LoginCaInterface extends MyCAInterface {

    /**
     * Through task.task this reaches the LoginTask that created the request callback.
     */
    final LoginRequestCallback task;

    LoginCaInterface(LoginRequestCallback task) {
        super();
        this.task = task;
    }

    @Override
    protected CaResultHandler createListener() {
        return task.task.owner;
    }

    @Override
    protected app.signing.CaResultListener createProvider() {
        return task.task.callback;
    }

    @Override
    protected Person createPerson() {
        return task.person;
    }

    @Override
    protected FragmentActivity createActivity() {
        return task.task.activity;
    }
}
