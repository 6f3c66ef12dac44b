package com.norrotro.app.patient.bjca.base;

import cn.org.bjca.signet.sdk.k_2;

import com.norrotro.app.patient.model.Person;

import app.signing.CaResultListener;

public interface CaResultHandler {
    void onCertificateResult(Person person, CaResultListener provider, k_2 result);
    void onActivationResult(Person person, CaResultListener provider, k_2 result);
    void onSignResult(Person person, CaResultListener provider, k_2 result);
}
