/*
 * Callbacks for the three certificate operations, certificate, activation and signing. Each gets
 * the person involved, the listener that produced the result, and the SignetResult.
 */
package com.norrotro.app.patient.bjca.base;

import cn.org.bjca.signet.sdk.SignetResult;

import com.norrotro.app.patient.model.Person;

import app.signing.CaResultListener;

public interface CaResultHandler {
    void onCertificateResult(Person person, CaResultListener provider, SignetResult result);
    void onActivationResult(Person person, CaResultListener provider, SignetResult result);
    void onSignResult(Person person, CaResultListener provider, SignetResult result);
}
