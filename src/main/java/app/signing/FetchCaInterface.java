/*
 * Adapts a FetchCertificateTask to the MyCAInterface template. Its factory hooks hand back the
 * task's authenticator as result handler, the task's listener, the person and the task's activity.
 */
package app.signing;

import android.support.v4.app.FragmentActivity;

import com.norrotro.app.patient.bjca.base.MyCAInterface;
import com.norrotro.app.patient.model.Person;

class FetchCaInterface extends MyCAInterface {

    final FetchCertificateTask task;

    /**
     * Held here because the task itself does not store the person.
     */
    final Person person;

    FetchCaInterface(FetchCertificateTask task, Person person) {
        super();
        this.task = task;
        this.person = person;
    }

    @Override
    protected com.norrotro.app.patient.bjca.base.CaResultHandler createListener() {
        return task.owner;
    }

    @Override
    protected app.signing.CaResultListener createProvider() {
        return task.callback;
    }

    @Override
    protected com.norrotro.app.patient.model.Person createPerson() {
        return person;
    }

    @Override
    protected android.support.v4.app.FragmentActivity createActivity() {
        return task.activity;
    }
}
