/*
 * Supplies MyCAInterface with an authenticator, listener, person and activity passed in directly.
 * CaAuthenticator.submitSignature uses it to start a sign with an existing certificate. Unlike the
 * other adapters it holds its own references instead of reading them from a task.
 */
package app.signing;

import android.support.v4.app.FragmentActivity;

import com.norrotro.app.patient.bjca.base.MyCAInterface;
import com.norrotro.app.patient.model.Person;

class SubmitCaInterface extends MyCAInterface {

    final CaAuthenticator owner;

    final CaResultListener callback;

    final Person person;

    final FragmentActivity activity;

    SubmitCaInterface(CaAuthenticator owner, CaResultListener callback, Person person, FragmentActivity activity) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.person = person;
        this.activity = activity;
    }

    @Override
    protected com.norrotro.app.patient.bjca.base.CaResultHandler createListener() {
        return owner;
    }

    @Override
    protected app.signing.CaResultListener createProvider() {
        return callback;
    }

    @Override
    protected com.norrotro.app.patient.model.Person createPerson() {
        return person;
    }

    @Override
    protected android.support.v4.app.FragmentActivity createActivity() {
        return activity;
    }
}
