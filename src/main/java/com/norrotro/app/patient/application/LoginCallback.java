/*
 * Result contract for login and for checks that a user is present.
 */
package com.norrotro.app.patient.application;

import com.norrotro.app.patient.model.Person;

/**
 * The answer of a login or of UserSession.ensureLogin.
 */
public interface LoginCallback {

    /**
     * userKey is the session key later put into request URLs.
     */
    void onSuccess(Person person, String userKey);

    void onFailure();
}
