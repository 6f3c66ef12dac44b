/*
 * Callback that receives the outcome of a CA operation together with the person it concerns.
 */
package app.signing;

import com.norrotro.app.patient.model.Person;

public interface CaResultListener {
    void onSuccess(Person person);

    void onFailure(Person person, String message);
}
